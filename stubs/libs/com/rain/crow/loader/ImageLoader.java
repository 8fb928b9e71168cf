package com.rain.crow.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Stand-in for the PhotoPicker library's (not served) image loader type, which the app's picker
 * settings take and its picker shows the files with.
 */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
