package com.coder.ffmpeg.jni

import com.coder.ffmpeg.call.CommonCallBack

/**
 * Stand-in for FFmpegCommand (not served; JNI): runs the machine's ffmpeg and ffprobe (Debian's
 * ffmpeg package). runCmd returns once the command has ended and the callback has heard it.
 */
object FFmpegCommand {
    private val time = Regex("""(?:Duration: |time=)(\d+):(\d+):(\d+\.\d+)""")

    @Volatile
    private var running: Process? = null

    @Volatile
    private var cancelled = false

    /** The file's duration in microseconds (type 0), or -1 when it can't be read. */
    fun getMediaInfo(path: String?, type: Int): Int {
        val process = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
            "-of", "default=nw=1:nk=1", path.toString()).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText().trim()
        process.waitFor()
        return out.toDoubleOrNull()?.let { (it * 1_000_000).toInt() } ?: -1
    }

    /** Runs the command (argument 0 is "ffmpeg"), reporting progress as ffmpeg prints its time. */
    fun runCmd(cmd: Array<out String?>, callBack: CommonCallBack) {
        cancelled = false
        val process = ProcessBuilder(cmd.map { it.toString() }).redirectErrorStream(true).start()
        running = process
        process.outputStream.close()
        callBack.onStart()
        var total = 0L
        var last = ""
        process.inputStream.bufferedReader().forEachLine { line ->
            last = line
            val found = time.find(line) ?: return@forEachLine
            val (h, m, s) = found.destructured
            val us = ((h.toLong() * 3600 + m.toLong() * 60) * 1_000_000 + (s.toDouble() * 1_000_000)).toLong()
            if (found.value.startsWith("Duration")) {
                if (total == 0L) total = us
            } else if (total > 0) {
                callBack.onProgress((us * 100 / total).toInt(), us)
            }
        }
        val code = process.waitFor()
        running = null
        when {
            cancelled -> callBack.onCancel()
            code == 0 -> callBack.onComplete()
            else -> callBack.onError(code, last)
        }
    }

    /** Stops the running command; its runCmd then reports onCancel. */
    fun cancel() {
        cancelled = true
        running?.destroy()
    }
}
