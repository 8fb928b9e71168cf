package com.aglframework.smzh.filter;

import android.content.Context;

import com.aglframework.smzh.IFilter;

/** Stand-in for AGLFramework's (not served; OpenGL) skin-smoothing filter: it keeps its level, 0 to 1. */
public class SmoothFilter implements IFilter {
    private float smoothLevel;

    public SmoothFilter(Context context) {
    }

    public void setSmoothLevel(float smoothLevel) {
        this.smoothLevel = smoothLevel;
    }
}
