/*
 * Reports the download of a file to the user with toasts and logs, and on success copies it into
 * the device image gallery and asks the media scanner to index it. The target file and host
 * fragment are fixed when the callback is built.
 */
package com.caldenex.moon.ui.activity.home

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

import cn.finalteam.okhttpfinal.FileDownloadCallback

import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.toast

import java.io.File

class DownloadFileCallback(private val fragment: Home2Fragment, private val saveFile:File) :FileDownloadCallback() {
    override fun onFailure() {
        super.onFailure()
        fragment.toast("下载失败")
        Logger.d("Download", "下载失败" )
    }

    override fun onDone() {
        super.onDone()
        fragment.toast("下载成功")
        //下载完成
        Logger.d("Download", "下载成功 " + saveFile.length())
        // decodeFile returns null when the file is not a decodable image, and that null is then
        // passed to insertImage.
        var bitmap = BitmapFactory.decodeFile(saveFile.getAbsolutePath())
        // The gallery entry takes the file's own name; if the fragment has no context, a null
        // resolver is passed.
        MediaStore.Images.Media.insertImage(fragment.context?.getContentResolver(), bitmap, saveFile.name, null);
        //保存图片后发送广播通知更新数据库
        val uri = Uri.fromFile(saveFile)
        // The scan request is skipped when the fragment is detached and has no context.
        fragment.context?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
    }

    override fun onProgress(progress: Int, networkSpeed: Long) {
        super.onProgress(progress, networkSpeed)
        //下载进度
    }

    override fun onStart() {
        super.onStart()
        Logger.d("Download", "开始下载")
    }
}
