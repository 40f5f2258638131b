/*
 * A hideable wheel picker: updateStr loads a list of strings with a caller tag, show makes it
 * visible, and the confirm button hides it and reports the chosen string, the tag and its index.
 * Cancel only hides it. Until setSureListener replaces it, the listener just prints the three
 * values.
 */
package com.dortevia.application.customviews

import ando.widget.pickerview.adapter.ArrayWheelAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dortevia.icannetzero.databinding.ViewGridSettingItemChooseBinding

class GridSettingItemChooseView : LinearLayout {

    private lateinit var binding: ViewGridSettingItemChooseBinding
    /**
     * Set by updateStr and passed back unchanged with each confirm.
     */
    private var tag = 0
    /**
     * Changes when the wheel reports a selection; updateStr starts it again at the first entry.
     */
    private var typeSelect = 0
    private var lisenter: ((target: String, tag: Int, selectId: Int) -> Unit) = { target: String, tag1: Int, i: Int ->
        print(target + "\t" + tag1 + "\t" + i)
    }
    private var dataList = ArrayList<String>()

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {

        binding = ViewGridSettingItemChooseBinding.inflate(LayoutInflater.from(context), this, true)
        // Non-cyclic, so the wheel stops at the first and last entries.
        binding.wvType.setCyclic(false)
        binding.wvType.setOnItemSelectedListener { index ->
            typeSelect = index

        }
        binding.tvCancel.setOnClickListener { visibility = GONE }
        binding.tvSure.setOnClickListener {
            visibility = GONE
            // Hidden before the callback runs; throws IndexOutOfBoundsException if the list is
            // empty.
            lisenter.invoke(dataList[typeSelect], tag, typeSelect)
        }
    }


    fun setTitle(topTitle: String) {
        binding.tvTitle.text = topTitle
    }

    fun setSureListener(l: (target: String, tag: Int, selectId: Int) -> Unit) {
        lisenter = l
    }


    fun show() {
        visibility = VISIBLE

    }

    fun updateStr(data: ArrayList<String>, tag: Int) {
        // dataList keeps the caller's list itself, so tvSure indexes whatever that list holds at
        // confirm time.
        dataList = data
        this.tag = tag
        val adapter = ArrayWheelAdapter(dataList)
        binding.wvType.adapter = adapter
        // Resetting the index and the wheel together means a confirm without scrolling returns
        // entry 0.
        typeSelect = 0
        binding.wvType.currentItem = typeSelect
    }

}
