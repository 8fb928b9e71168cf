package com.caldenex.moon.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.caldenex.moon.databinding.BaseDialogBinding

/**
 * A title, a message followed by the progress in percent, and a negative and a positive button.
 * A button tells the listener which one was pressed; the caller decides whether to close.
 */
class PromptDialog : DialogFragment() {
    private var binding: BaseDialogBinding? = null
    private var hasNegativeButton = true
    private var mOnPromptListener: OnPromptListener? = null
    private var progress = 0

    companion object {
        fun newInstance(title: String?, content: String, negative: String?, positive: String?): PromptDialog {
            val dialog = PromptDialog()
            dialog.arguments = bundleOf("title" to title, "content" to content, "negative" to negative, "positive" to positive)
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = BaseDialogBinding.inflate(inflater, container, false)
        val args = requireArguments()
        b.commonDialogTitleTv.text = args.getString("title")
        b.commonDialogCancelTv.text = args.getString("negative")
        b.commonDialogConfirmTv.text = args.getString("positive")
        if (!hasNegativeButton) {
            b.commonDialogCancelTv.visibility = View.GONE
            b.commonDialogVerticalLine.visibility = View.GONE
        }
        b.commonDialogCancelTv.setOnClickListener { mOnPromptListener?.onPrompt(false) }
        b.commonDialogConfirmTv.setOnClickListener { mOnPromptListener?.onPrompt(true) }
        binding = b
        setContent(progress)
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun setHasNegativeButton(hasNegativeButton: Boolean) {
        this.hasNegativeButton = hasNegativeButton
    }

    fun setOnPromptListener(mOnPromptListener: OnPromptListener) {
        this.mOnPromptListener = mOnPromptListener
    }

    /** Shows the progress, 0 to 100, after the message; kept until the view exists. */
    fun setContent(progress: Int) {
        this.progress = progress
        binding?.commonDialogMessageTv?.text = "${requireArguments().getString("content")} $progress%"
    }

    interface OnPromptListener {
        fun onPrompt(isPositive: Boolean)
    }
}
