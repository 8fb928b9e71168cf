package com.caldenex.moon.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * A placeholder image button that draws its contentDescription centred over its colour, in white
 * with a dark outline so that the word reads on any colour; a word wider than the button shrinks.
 */
class WordImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs, 0) {
    private val size = 12 * resources.displayMetrics.scaledDensity
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription?.toString() ?: return
        paint.textSize = size
        paint.textSize = size * minOf(1f, width * 0.9f / paint.measureText(word))
        val y = (height - paint.ascent() - paint.descent()) / 2
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = paint.textSize / 6
        paint.color = Color.BLACK
        canvas.drawText(word, width / 2f, y, paint)
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawText(word, width / 2f, y, paint)
    }
}
