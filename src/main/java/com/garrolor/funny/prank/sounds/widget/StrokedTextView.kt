/*
 * Draws text with an outline by drawing it twice in each frame. The first pass draws only the
 * glyph edges, in the stroke colour and width; the second pass draws the normal fill over it.
 * While the first pass runs, the text colour is switched and then restored, and the invalidate
 * override ignores the redraw requests this would otherwise cause.
 */
package com.garrolor.funny.prank.sounds.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.garrolor.funny.prank.sounds.R
import com.google.android.material.textview.MaterialTextView

/** A text with an outline: textStrokeColor drawn textStrokeWidth wide under the filled text. */
class StrokedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MaterialTextView(context, attrs, defStyleAttr) {

    /**
     * Read only from XML; changing either at runtime does not redraw by itself, so call invalidate
     * afterwards.
     */
    var strokeColor: Int
    var strokeWidth: Float
    private var drawingStroke = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextView)
        strokeColor = a.getColor(R.styleable.StrokedTextView_textStrokeColor, 0)
        strokeWidth = a.getDimension(R.styleable.StrokedTextView_textStrokeWidth, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f) {
            val fill = currentTextColor
            // Set before setTextColor, which requests a redraw; the invalidate override drops that
            // request so the frame does not loop.
            drawingStroke = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)
            // The style and colour must both be restored before the second pass, or the fill would
            // be drawn as an outline in the stroke colour.
            paint.style = Paint.Style.FILL
            setTextColor(fill)
            drawingStroke = false
        }
        // Always runs; with no stroke width this is the only pass.
        super.onDraw(canvas)
    }

    // Changing the colour while drawing must not schedule another draw.
    override fun invalidate() {
        if (!drawingStroke) super.invalidate()
    }
}
