package com.caldenex.moon.ui.activity.home

import android.widget.EditText

import com.caldenex.moon.ui.view.dialog.ActionConfirmEditTextDialog

//重命名弹窗点击事件
class PopWindowRenameListener(private val fragment: Home2Fragment) : ActionConfirmEditTextDialog.OnClickListener {
    override fun onClick(etContent: EditText) {
        val name = etContent.text.toString().trim()
        // Sends the trimmed name for the video at fragment.videoNum, the row picked before the
        // dialog opened.
        fragment.requestRename(name,fragment.mList[fragment.videoNum].id)
    }
}
