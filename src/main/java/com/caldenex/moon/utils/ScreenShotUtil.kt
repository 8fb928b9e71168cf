/*
 * Turns a granted media projection into one screenshot. A virtual display mirrors the screen into
 * an ImageReader sized to the display metrics that holds one image. On the main thread, the first
 * delivered frame is copied into a bitmap, then the display, projection and reader are released.
 * The bitmap, cropped to the screen width, is written with a name taken from the current
 * milliseconds.
 */
package com.caldenex.moon.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.media.ImageReader
import android.media.projection.MediaProjectionManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream

/**
 * The answer of the screen capture prompt (EVENT_SCREENSHOT in CameraActivity and SetSuspensionActivity):
 * one frame of the screen is saved as a PNG under the public Tools directory.
 */
object ScreenShotUtil {

    fun save(activity: Activity, resultCode: Int, data: Intent) {
        val manager = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // No projection means nothing is captured and the call returns quietly.
        val projection = manager.getMediaProjection(resultCode, data) ?: return
        val metrics = activity.resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
        val display = projection.createVirtualDisplay("screenshot", width, height, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, null)
        reader.setOnImageAvailableListener({
            val image = it.acquireLatestImage() ?: return@setOnImageAvailableListener
            val plane = image.planes[0]
            // Rows may be padded: a row stride of 4352 bytes at 4 bytes per pixel gives a
            // 1088-pixel-wide buffer.
            val rowWidth = plane.rowStride / plane.pixelStride
            val bitmap = Bitmap.createBitmap(rowWidth, height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(plane.buffer)
            image.close()
            display?.release()
            // Releasing here ends capture after one frame, so the listener does not fire again.
            projection.stop()
            it.close()
            val dir = Environment.getExternalStoragePublicDirectory("Tools")
            dir.mkdirs()
            val file = File(dir, System.currentTimeMillis().toString() + ".png")
            // Cropping to width drops the padding columns.
            FileOutputStream(file).use { out ->
                Bitmap.createBitmap(bitmap, 0, 0, width, height).compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }, Handler(Looper.getMainLooper()))
    }
}
