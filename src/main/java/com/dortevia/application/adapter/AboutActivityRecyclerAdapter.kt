/*
 * Shows names[i] beside values[i], one row each, in a RecyclerView. The row count comes from names
 * alone, so the two lists need not be the same length.
 */
package com.dortevia.application.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortevia.icannetzero.databinding.AboutItemBinding

/**
 * Name/value rows of the about and support pages; names[i] is shown beside values[i].
 */
open class AboutActivityRecyclerAdapter(
    private val names: ArrayList<String>,
    private val values: ArrayList<String>,
    private val context: Context
) : RecyclerView.Adapter<AboutActivityRecyclerAdapter.ViewHolder>() {

    class ViewHolder(val binding: AboutItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the listener on the whole row (itemView), not on either text view.
         */
        fun setOnClickListener(listener: View.OnClickListener) {
            itemView.setOnClickListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AboutItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.aboutNameTextView.text = names[position]
        // When values is shorter than names, the missing rows show an empty value instead of
        // throwing. For example, three names and two values leave the third value blank.
        holder.binding.aboutValueTextView.text = values.getOrElse(position) { "" }
    }

    /**
     * Values past names.size are never shown.
     */
    override fun getItemCount(): Int = names.size
}
