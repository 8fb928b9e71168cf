package com.caldenex.moon.http.mvvm.view_model

import androidx.lifecycle.ViewModel

/**
 * The home pages' view model; they keep their state themselves.
 */
class TestViewModel : ViewModel()
