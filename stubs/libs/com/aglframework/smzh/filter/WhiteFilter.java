package com.aglframework.smzh.filter;

import android.content.Context;

import com.aglframework.smzh.IFilter;

/** Stand-in for AGLFramework's (not served; OpenGL) whitening filter. */
public class WhiteFilter implements IFilter {
    public WhiteFilter(Context context) {
    }
}
