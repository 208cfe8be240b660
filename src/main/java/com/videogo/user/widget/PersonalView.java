/*
 * Builds a menu row from the my_menu_item layout with an icon, a label, a notice marker and a
 * divider line. The three constructors chain into the last one. It reads signImage, signName and
 * paddingleft from XML attributes, falling back to the Personal_View style, and then calls init,
 * so those fields must be filled before init runs. init also prepares a Glide request with a
 * placeholder icon, and setSignImage reuses that request to load icons by URL.
 */
package com.videogo.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.user.R;

/**
 *自定义
 */
public class PersonalView extends LinearLayout {
    public Drawable signImage;
    public String signName;
    public ImageView image;
    public TextView name;
    public View notice;
    public float paddingLeft;
    public View personalView;
    public RequestBuilder<Drawable> requestBuilder;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.my_menu_item, this);
        image =  findViewById(R.id.menu_image);
        image.setImageDrawable(signImage);
        name =  findViewById(R.id.menu_text);
        name.setText(signName);
        notice =  findViewById(R.id.menu_notice);
        personalView = findViewById(R.id.personal_line);
        // The divider's parent must lay it out with RelativeLayout params for this cast to hold.
        // Its left margin takes the indent truncated to whole pixels, so 16.7 becomes 16.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) personalView.getLayoutParams();
        layoutParams.leftMargin = (int) paddingLeft;
        personalView.setLayoutParams(layoutParams);
        // One request builder is kept per row, so every URL loaded through setSignImage shows the
        // same placeholder until it arrives.
        requestBuilder = Glide.with(getContext()).asDrawable().apply(new RequestOptions()
                .placeholder(R.drawable.activity_ico2x));
    }

    public PersonalView(Context context) {
        this(context, null);
    }

    public PersonalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes not set in XML or by defStyle come from the Personal_View style resource.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PersonalView,
                defStyle, R.style.Personal_View);
        signImage = a.getDrawable(R.styleable.PersonalView_signImage);

        signName = a.getString(R.styleable.PersonalView_signName);
        // A missing paddingleft attribute gives an indent of 0.
        paddingLeft = a.getDimension(R.styleable.PersonalView_paddingleft,0);
        a.recycle();
        init();
    }

    public void setNoticeVisible(int visibleStatus) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
        // notice marker as is.
        this.notice.setVisibility(visibleStatus);
    }
    public void setPaddingLeft(float paddingLeft) {
        // Stores the value and reapplies it to the divider's left margin with the same truncation
        // init uses.
        this.paddingLeft = paddingLeft;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) personalView.getLayoutParams();
        layoutParams.leftMargin = (int) paddingLeft;
        personalView.setLayoutParams(layoutParams);
    }

    public void setSignImage(String signImageUrl) {
        requestBuilder.load(signImageUrl).into(image);
    }


    public void setSignName(String signName) {
        this.name.setText(signName);
    }

}
