/*
 * Both checks use one helper that keeps only the ungranted permissions and requests just those
 * with request code 1. The answer then arrives in that activity's onRequestPermissionsResult.
 */
package com.caldenex.moon.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions: each check asks for what is missing and answers false until all are
 * granted.
 */
object jurisdictionUtil {
    private val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Camera, microphone and storage. */
    fun getAll(activity: Activity?): Boolean {
        // Four permissions in all: camera, microphone, then read and write storage.
        return check(activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) + STORAGE)
    }

    /** Storage only. */
    fun getPermission(activity: Activity?): Boolean {
        return check(activity, STORAGE)
    }

    private fun check(activity: Activity?, permissions: Array<String>): Boolean {
        // A null activity gives false without asking.
        if (activity == null) return false
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // When all are granted, the answer is true and nothing is requested.
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 1)
        return false
    }
}
