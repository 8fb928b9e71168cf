/*
 * upload() puts only the file path in the start intent. onStartCommand builds the upload URL with
 * the stored token and the file name as query parameters, then posts the file's bytes as video/mp4
 * through OkHttpUtils. stopSelf(startId) stops the service only when startId is the latest start,
 * so an earlier upload answering does not end the service while a newer start is pending.
 */
package com.caldenex.moon.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

/**
 * Uploads a finished recording for the signed-in user, titled by its file name, so that the video
 * list shows it; each start stops once its upload is answered.
 */
class UploadService : Service() {

    companion object {
        fun upload(context: Context, file: File) {
            context.startService(Intent(context, UploadService::class.java).putExtra("path", file.path))
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The path extra must be present, or !! throws.
        val file = File(intent.getStringExtra("path")!!)
        // toHttpUrl throws IllegalArgumentException when the endpoint is not a valid http or https
        // URL. The builder encodes the token and the title.
        val url = ApiConfig.requestVideoUpload.toHttpUrl().newBuilder()
            .addQueryParameter("token", SaveUtil.token)
            .addQueryParameter("title", file.name)
            .build().toString()
        OkHttpUtils.getInstance().post(url, file.asRequestBody("video/mp4".toMediaType()), object : OkHttpUtils.HttpCallBack {
            override fun onSuccess(data: JSONObject) {
                Logger.d("UploadService", "upload: $data")
                stopSelf(startId)
            }

            override fun onError(meg: String) {
                Logger.e("UploadService", "upload meg:$meg")
                stopSelf(startId)
            }
        })
        // A killed service is not restarted, so an interrupted upload is not retried.
        return START_NOT_STICKY
    }
}
