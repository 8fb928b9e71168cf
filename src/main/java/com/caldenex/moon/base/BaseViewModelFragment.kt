/*
 * Besides the layout and init hooks, it offers an optional view model, one reusable loading
 * dialog, window dimming and toasts. The class that providerVMClass() names is fetched through
 * ViewModelProvider before initData and initView run. The dialog and toast helpers take a context
 * and do nothing when it is null, which happens when the caller passes a detached fragment's
 * context.
 */
package com.caldenex.moon.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the home pages: inflates layoutId(), then calls initData and initView once the view
 * exists. Each page calls start() itself.
 */
abstract class BaseViewModelFragment<VM : ViewModel> : Fragment() {
    val TAG: String = javaClass.simpleName
    protected var viewModel: VM? = null
    private var loading: ProgressDialog? = null

    open fun providerVMClass(): Class<VM>? = null

    abstract fun layoutId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun start()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment. When providerVMClass() returns null,
        // viewModel stays null, so pages that use it must override providerVMClass().
        providerVMClass()?.let { viewModel = ViewModelProvider(this)[it] }
        initData()
        initView()
    }

    /** Dims (alpha below 1) or restores the activity's window, behind a popup. */
    fun bgAlpha(alpha: Float) {
        // Returns without change when the fragment has no activity.
        val window = activity?.window ?: return
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }

    fun showLoading(context: Context?) {
        if (context == null) return
        // The first context given builds the dialog, which later calls reuse with the same
        // message.
        if (loading == null) loading = ProgressDialog(context)
        loading?.setMessage("加载中...")
        loading?.show()
    }

    fun hideLoading() {
        // The dismiss is posted to the UI thread, so network callbacks can call this. Nothing
        // happens when the fragment has no activity or no dialog exists.
        activity?.runOnUiThread { loading?.dismiss() }
    }

    fun showToastSuccess(context: Context?, msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    fun showToastFailure(context: Context?, msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
