package com.rain.crow.weidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Stand-in for the PhotoPicker library's (not served) gallery cell image: a plain image view. */
public class GalleryImageView extends AppCompatImageView {
    public GalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
