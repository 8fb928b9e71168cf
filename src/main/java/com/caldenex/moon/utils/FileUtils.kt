package com.caldenex.moon.utils

import android.content.Context
import java.io.File

object FileUtils {
    /** Writes ffmpeg's concat list of the files, in order, to the cache and gives its path. */
    fun createInputFile(context: Context, vararg paths: String): String {
        val list = File(context.externalCacheDir ?: context.cacheDir, "inputs.txt")
        list.writeText(paths.joinToString("\n") { "file '$it'" })
        return list.absolutePath
    }
}
