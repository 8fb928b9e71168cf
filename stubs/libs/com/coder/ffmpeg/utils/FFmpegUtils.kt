/*
 * Every builder goes through ffmpeg(), which puts "ffmpeg" and "-y" ahead of the given pieces and
 * turns each piece into its string, leaving a null as null. The range builders (cutAudio,
 * cutVideo, video2Gif and the ranged video2Image) place -ss and -to after -i, so start 3 and end 8
 * keep seconds 3 to 8 of the source. No argument is checked, and nothing runs until the array
 * reaches runCmd.
 */
package com.coder.ffmpeg.utils

/**
 * Stand-in for FFmpegCommand's (not served) command builders: each gives the ffmpeg command line
 * (argument 0 "ffmpeg", output overwritten) for FFmpegCommand.runCmd. Times are in seconds;
 * start/end pairs choose a range of the source.
 */
object FFmpegUtils {
    private fun ffmpeg(vararg args: Any?): Array<String?> = arrayOf("ffmpeg", "-y", *args.map { it?.toString() }.toTypedArray())

    private fun range(src: String?, start: Int, end: Int, target: String?) = ffmpeg("-i", src, "-ss", start, "-to", end, target)

    fun audio2Amr(src: String?, target: String?) = ffmpeg("-i", src, "-ar", 8000, "-ac", 1, target)
    fun addWaterMark(video: String?, image: String?, target: String?) = ffmpeg("-i", video, "-i", image, "-filter_complex", "overlay=10:10", target)
    fun makeMuteAudio(target: String?) = ffmpeg("-f", "lavfi", "-i", "anullsrc", "-t", 10, target)
    fun transformAudio(src: String?, target: String?) = ffmpeg("-i", src, target)
    fun transformVideo(src: String?, target: String?) = ffmpeg("-i", src, target)
    fun concatAudio(src: String?, append: String?, target: String?) = ffmpeg("-i", src, "-i", append, "-filter_complex", "concat=n=2:v=0:a=1", target)
    fun cutAudio(src: String?, start: Int, end: Int, target: String?) = range(src, start, end, target)
    fun cutVideo(src: String?, start: Int, end: Int, target: String?) = range(src, start, end, target)
    fun extractAudio(src: String?, target: String?) = ffmpeg("-i", src, "-vn", target)
    fun extractVideo(src: String?, target: String?) = ffmpeg("-i", src, "-an", "-c:v", "copy", target)
    fun mixAudioVideo(video: String?, audio: String?, target: String?) = ffmpeg("-i", video, "-i", audio, "-map", "0:v", "-map", "1:a", "-c:v", "copy", target)
    fun screenShot(src: String?, target: String?) = ffmpeg("-i", src, "-frames:v", 1, target)

    /** Every frame into targetDir as 1.format, 2.format, ... */
    fun video2Image(src: String?, targetDir: String?, format: String) = ffmpeg("-i", src, "$targetDir/%d.$format")
    fun video2Image(src: String?, start: Int, end: Int, rate: Int, targetDir: String?, format: String) =
        ffmpeg("-i", src, "-ss", start, "-to", end, "-r", rate, "$targetDir/%d.$format")
    fun video2Gif(src: String?, start: Int, end: Int, target: String?) = range(src, start, end, target)

    /** The pictures of video2Image (1.format, 2.format, ... in dir) as a video. */
    fun image2Video(dir: String?, format: String, target: String?) = ffmpeg("-i", "$dir/%d.$format", target)

    /** direction 1 side by side, otherwise one above the other. */
    fun multiVideo(in1: String?, in2: String?, target: String?, direction: Int) =
        ffmpeg("-i", in1, "-i", in2, "-filter_complex", if (direction == 1) "hstack" else "vstack", target)
    fun reverseVideo(src: String?, target: String?) = ffmpeg("-i", src, "-vf", "reverse", "-af", "areverse", target)
    fun picInPicVideo(in1: String?, in2: String?, x: Int, y: Int, target: String?) =
        ffmpeg("-i", in1, "-i", in2, "-filter_complex", "[1:v]scale=iw/3:-2[p];[0:v][p]overlay=$x:$y", target)
    fun mixAudio(src: String?, mix: String?, target: String?) = ffmpeg("-i", src, "-i", mix, "-filter_complex", "amix=inputs=2", target)
    fun videoDoubleDown(src: String?, target: String?) = ffmpeg("-i", src, "-vf", "scale=iw/2:-2", target)
    fun videoDoubleUp(src: String?, target: String?) = ffmpeg("-i", src, "-vf", "scale=iw*2:-2", target)
    fun videoSpeed2(src: String?, target: String?) = ffmpeg("-i", src, "-vf", "setpts=0.5*PTS", "-af", "atempo=2", target)
    fun denoiseVideo(src: String?, target: String?) = ffmpeg("-i", src, "-vf", "hqdn3d", target)

    /** volume in percent: 100 keeps the sound as it is. */
    fun changeVolume(src: String?, volume: Float, target: String?) = ffmpeg("-i", src, "-af", "volume=${volume / 100}", "-c:v", "copy", target)

    /** brightness -1..1, 0 keeps the picture as it is. */
    fun videoBright(src: String?, target: String?, brightness: Float) = ffmpeg("-i", src, "-vf", "eq=brightness=$brightness", "-c:a", "copy", target)

    /** contrast: 1 keeps the picture as it is. */
    fun videoContrast(src: String?, target: String?, contrast: Float) = ffmpeg("-i", src, "-vf", "eq=contrast=$contrast", "-c:a", "copy", target)

    /** rotation as ffmpeg's transpose: 1 turns a quarter clockwise. */
    fun videoRotation(src: String?, target: String?, rotation: Int) = ffmpeg("-i", src, "-vf", "transpose=$rotation", target)
    fun audioFadeIn(src: String?, target: String?) = ffmpeg("-i", src, "-af", "afade=t=in:d=5", target)
    fun audioFadeOut(src: String?, target: String?, start: Int, duration: Int) = ffmpeg("-i", src, "-af", "afade=t=out:st=$start:d=$duration", target)
    fun videoScale(src: String?, target: String?, width: Int, height: Int) = ffmpeg("-i", src, "-vf", "scale=$width:$height", target)
    fun frame2Image(src: String?, target: String?, time: String) = ffmpeg("-ss", time, "-i", src, "-frames:v", 1, target)
    fun video2HLS(src: String?, target: String?, splitTime: Int) = ffmpeg("-i", src, "-f", "hls", "-hls_time", splitTime, "-hls_list_size", 0, target)
    fun hls2Video(m3u8: String?, target: String?) = ffmpeg("-i", m3u8, "-c", "copy", target)
}
