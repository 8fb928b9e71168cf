package com.caldenex.moon.http.core

import android.content.Context

/**
 * The app's notifications, made by Home1Fragment; nothing posts one yet.
 */
class Notifications(private val context: Context)
