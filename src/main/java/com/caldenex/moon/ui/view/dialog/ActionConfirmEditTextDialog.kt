package com.caldenex.moon.ui.view.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.EditText
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.databinding.LayoutDialogConfirmEdittextBinding
import com.caldenex.moon.utils.click

/**
 * A title, a text field and two buttons. Confirm hands the text field to the listener and closes
 * the dialog; cancel only closes it.
 */
class ActionConfirmEditTextDialog(activity: BaseActivity) {
    private val binding = LayoutDialogConfirmEdittextBinding.inflate(LayoutInflater.from(activity))
    private val dialog = Dialog(activity, R.style.ActionCenter)
    private var mOnClickListener: OnClickListener? = null

    init {
        binding.tvCancel.click { dialog.dismiss() }
        binding.tvConfirm.click {
            mOnClickListener?.onClick(binding.etContent)
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
    }

    fun setTitle(title: String) = apply { binding.tvTitle.text = title }

    fun setContentHint(hint: String) = apply { binding.etContent.hint = hint }

    fun setConfirmText(text: String) = apply { binding.tvConfirm.text = text }

    fun setCancelText(text: String) = apply { binding.tvCancel.text = text }

    fun setOnClickListener(mOnClickListener: OnClickListener) = apply { this.mOnClickListener = mOnClickListener }

    fun show() {
        dialog.show()
    }

    interface OnClickListener {
        fun onClick(etContent: EditText)
    }
}
