package com.rain.crow.impl;

import com.rain.crow.bean.MediaData;

import java.util.ArrayList;

/** Stand-in for the PhotoPicker library's (not served) callback that hears the picked items. */
public interface PhotoSelectCallback {
    void selectResult(ArrayList<MediaData> photos);
}
