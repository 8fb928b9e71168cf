package com.caldenex.moon.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The picture conversions of ConversionActivity: the picture at path is written again, in the
 * chosen format, as <millis>.<format> under the public Tools directory.
 */
object ImageTools {

    /** png, jpg or webp, through the platform's encoders. */
    fun saveBitmap(path: String, format: String) {
        val compress = when (format) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        FileOutputStream(target(format)).use { BitmapFactory.decodeFile(path).compress(compress, 100, it) }
    }

    /** The platform has no BMP encoder: a 24-bit BMP, rows bottom-up, each padded to 4 bytes. */
    fun convertBitmap2Bmp(path: String) {
        val bitmap = BitmapFactory.decodeFile(path)
        val width = bitmap.width
        val height = bitmap.height
        val row = (width * 3 + 3) / 4 * 4
        val size = 54 + row * height
        val bmp = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
        bmp.put('B'.code.toByte()).put('M'.code.toByte()).putInt(size).putInt(0).putInt(54)
            .putInt(40).putInt(width).putInt(height).putShort(1).putShort(24)
            .putInt(0).putInt(row * height).putInt(2835).putInt(2835).putInt(0).putInt(0)
        val pixels = IntArray(width)
        for (y in height - 1 downTo 0) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1)
            val start = bmp.position()
            for (p in pixels) bmp.put(p.toByte()).put((p shr 8).toByte()).put((p shr 16).toByte())
            bmp.position(start + row)
        }
        target("bmp").writeBytes(bmp.array())
    }

    private fun target(format: String): File {
        val dir = Environment.getExternalStoragePublicDirectory("Tools")
        dir.mkdirs()
        return File(dir, System.currentTimeMillis().toString() + "." + format)
    }
}
