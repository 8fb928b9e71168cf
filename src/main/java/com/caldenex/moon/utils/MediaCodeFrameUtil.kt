package com.caldenex.moon.utils

import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import kotlin.concurrent.thread

/**
 * Takes a frame of the video every intervalUs µs on a worker thread and hands each, with the
 * count so far, to the callback on the main thread; onFrameFinish once done or stopped.
 */
class MediaCodeFrameUtil(private val path: String?, private val callBack: MediaCodeFrameCallBack, private val intervalUs: Int) {
    private val main = Handler(Looper.getMainLooper())

    @Volatile
    private var stopped = false

    fun decode() {
        thread {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                val durationUs = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0) * 1000
                val total = if (intervalUs > 0) (durationUs / intervalUs).toInt() else 0
                for (i in 1..total) {
                    if (stopped) break
                    val frame = retriever.getFrameAtTime((i - 1L) * intervalUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                    main.post {
                        callBack.onFrameBitmap(frame, i)
                        callBack.onProgress(total, i)
                    }
                }
            } catch (e: RuntimeException) {
                Logger.e("MediaCodeFrameUtil", "$path: $e")
            } finally {
                retriever.release()
                main.post { callBack.onFrameFinish() }
            }
        }
    }

    fun stopDecode() {
        stopped = true
    }
}
