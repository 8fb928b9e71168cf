/*
 * Opens VipActivity from the clip activity when any VipDialog item is clicked, ignoring its
 * position and text.
 */
package com.caldenex.moon.ui.activity

import android.content.Intent
import com.caldenex.moon.ui.view.dialog.VipDialog

class VipUpgradeClickListener(private val activity: VideoClipActivity): VipDialog.OnClickItemListener {

    override fun onItemClick(pos: Int, string: String) {
        activity.startActivity(Intent(activity, VipActivity::class.java))
    }
}
