package com.caldenex.moon.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Click handlers, short toasts and the non-empty check, each callable as a plain function or as an
 * extension (the JVM names keep the two forms apart).
 */
fun click(view: View, action: (View) -> Unit) {
    view.setOnClickListener(action)
}

@JvmName("clickExt")
fun View.click(action: (View) -> Unit) {
    setOnClickListener(action)
}

fun toast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toastExt")
fun Context.toast(msg: String) {
    toast(this, msg)
}

fun toast(fragment: Fragment, msg: String) {
    fragment.context?.let { toast(it, msg) }
}

@JvmName("toastFragmentExt")
fun Fragment.toast(msg: String) {
    toast(this, msg)
}

/** True when the string is neither null nor empty. */
fun isNotNull(s: String?): Boolean {
    return !s.isNullOrEmpty()
}

@JvmName("isNotNullExt")
fun String?.isNotNull(): Boolean {
    return isNotNull(this)
}
