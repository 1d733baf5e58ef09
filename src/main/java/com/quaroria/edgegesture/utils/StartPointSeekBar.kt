package com.quaroria.edgegesture.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seekbar whose value runs both ways from a start point at 0: negative values lie left of it,
 * positive values right of it, and the track is filled from the start point to the thumb.
 */
class StartPointSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var minValue = 0
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#7B9CFF")
        strokeWidth = 4 * resources.displayMetrics.density
    }

    init {
        // The plain fill from the left end is hidden; onDraw fills from the start point instead.
        progressTintList = ColorStateList.valueOf(Color.TRANSPARENT)
    }

    /**
     * Sets the lowest (negative) and highest (positive) value.
     */
    fun setRange(min: Int, max: Int) {
        minValue = min
        this.max = max - min
    }

    /**
     * The value the thumb stands at, from the range's minimum to its maximum.
     */
    var value: Int
        get() = progress + minValue
        set(value) {
            progress = value - minValue
        }

    override fun onDraw(canvas: Canvas) {
        if (max > 0) {
            val trackWidth = (width - paddingLeft - paddingRight).toFloat()
            val startX = paddingLeft + trackWidth * -minValue / max
            val thumbX = paddingLeft + trackWidth * progress / max
            canvas.drawLine(startX, height / 2f, thumbX, height / 2f, fillPaint)
        }
        super.onDraw(canvas)
    }
}
