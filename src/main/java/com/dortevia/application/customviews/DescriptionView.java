/*
 * Inflates a layout holding a description text, a title and an image button into this
 * ConstraintLayout and fills the text from XML attributes. With autoDesmiss set, the button hides
 * this view. dismissDescriptionView instead wires the same button to hide a given DescriptionView,
 * replacing any listener set earlier.
 */
package com.dortevia.application.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortevia.icannetzero.R;

/*
 * Description View
 * title, description
 * xml config nz_description_merge.xml
 */
public class DescriptionView extends ConstraintLayout {
    public ImageButton imageButton;
    private TextView textView;
    private TextView titleView;

    private String textString = "";
    private String titleString = "";
    private Boolean autoDesmiss = false;


    public DescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true the inflated children become children of this view, so the
        // findViewById calls in initViews must run after this line.
        LayoutInflater.from(context).inflate(R.layout.nz_description_merge, this,true);



        initViews(context, attrs);

    }

    private void initViews(Context context, AttributeSet attrs) {
        textView = findViewById(R.id.nz_description_textView);
        imageButton =  findViewById(R.id.nz_description_imgBtn);
        titleView = findViewById(R.id.nz_description_title);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NZDescriptionView);
        if(typedArray != null) {
            textString = typedArray.getString(R.styleable.NZDescriptionView_nz_text);
            titleString = typedArray.getString(R.styleable.NZDescriptionView_nz_title);
            textView.setText(textString);
            if(typedArray.hasValue(R.styleable.NZDescriptionView_autoDesmiss)){
                // autoDesmiss stays false unless the attribute is present in XML.
                autoDesmiss=typedArray.getBoolean(R.styleable.NZDescriptionView_autoDesmiss,false);
            }
        }


        if(autoDesmiss){
            imageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // INVISIBLE keeps the view's space in the layout, unlike GONE.
                    setVisibility(View.INVISIBLE);
                }
            });
        }

    }


    /**
     * Replaces the text taken from the nz_text attribute.
     */
    public void setDescriptionText(String context){
        textView.setText(context);
    }

    public void setDescriptionTitle(String context){
        titleView.setText(context);
    }

    /*
     * when close button clicked, disappear
     * close the description view,     descriptionView.visibility = View.INVISIBLE
     */
    public void dismissDescriptionView(final DescriptionView descriptionView){
        // A view keeps a single click listener, so this overrides the autoDesmiss listener set in
        // initViews.
        imageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                descriptionView.setVisibility(View.INVISIBLE);
            }
        });

    }

}
