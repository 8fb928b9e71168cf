package com.caldenex.moon.ui.view.ceamera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.aglframework.smzh.IFilter

/**
 * The camera preview: the camera draws into its holder. The beauty filter it is given is kept for
 * a GL renderer, which is not part of this build; the preview shows the camera's plain picture.
 */
class mALCamera(context: Context, attrs: AttributeSet?) : mAGLView(context, attrs) {
    private var filter: IFilter? = null

    fun setFilter(filter: IFilter) {
        this.filter = filter
    }

    /** Blanks the preview, after the camera has let go of the surface. */
    fun clear() {
        val canvas = holder.lockCanvas() ?: return
        canvas.drawColor(Color.BLACK)
        holder.unlockCanvasAndPost(canvas)
    }
}
