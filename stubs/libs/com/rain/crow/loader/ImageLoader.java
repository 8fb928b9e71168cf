package com.rain.crow.loader;

import java.io.Serializable;

/**
 * Stand-in for the PhotoPicker library's (not served) image loader type, which the app's picker
 * settings take; the app's present code calls none of its methods.
 */
public interface ImageLoader extends Serializable {
}
