/*
 * Opens VipActivity from the fragment whenever an item in the membership top-up dialog is tapped,
 * whatever the position or text.
 */
package com.caldenex.moon.ui.activity.home

import android.content.Intent

import com.caldenex.moon.ui.activity.VipActivity
import com.caldenex.moon.ui.view.dialog.VipDialog

//充值会员弹窗点击事件
class DownloadVipClickListener(private val fragment: Home2Fragment) : VipDialog.OnClickItemListener {
    override fun onItemClick(pos: Int, string: String) {
        fragment.startActivity(Intent(fragment.activity, VipActivity::class.java))
    }
}
