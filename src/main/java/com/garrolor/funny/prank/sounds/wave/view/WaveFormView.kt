/*
 * Draws loudness bars in one of two modes. When data holds peaks, they are grouped into as many
 * bars as fit the width, and the bars before the playback position use the played colour.
 * Otherwise the latest live amplitudes are drawn from the right edge. clear resets both modes and
 * the position.
 */
package com.garrolor.funny.prank.sounds.wave.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import waveform.WaveformData

/**
 * Loudness bars. With data (setData) it shows a whole sound and marks the part played up to
 * setPosition; while recording (add) it shows the latest amplitudes, newest at the right.
 */
class WaveFormView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * In pixels: 3 dp bars with 2 dp gaps, so bar density follows the screen.
     */
    private val barWidth = resources.displayMetrics.density * 3
    private val space = resources.displayMetrics.density * 2
    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF9800") }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#9E9E9E") }
    private var data: WaveformData? = null
    private var positionMillis = 0
    private val live = ArrayList<Int>()

    fun setData(waveformData: WaveformData) {
        data = waveformData
        // Dropping live bars makes a later clear or a new recording start from empty.
        live.clear()
        invalidate()
    }

    fun setPosition(millis: Int) {
        positionMillis = millis
        invalidate()
    }

    /** One live amplitude (MediaRecorder.getMaxAmplitude, 0..32767) at the recorder's sample rate. */
    fun add(amplitude: Int, sampleRate: Int) {
        live.add(amplitude)
        // Keeps a rolling window of at most 400 amplitudes, dropping the oldest; onDraw shows only
        // as many as fit.
        if (live.size > MAX_LIVE_BARS) live.removeAt(0)
        invalidate()
    }

    fun clear() {
        data = null
        live.clear()
        positionMillis = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Adding one gap to the width accounts for the last bar having none after it; at density 2
        // (bars 6, gaps 4), a 1000 px view gives 1004 / 10 = 100 bars.
        val count = ((width + space) / (barWidth + space)).toInt()
        if (count <= 0) return
        val bars: List<Int>
        var played = 0
        val whole = data
        if (whole != null && whole.peaks.isNotEmpty()) {
            // Each bar takes the loudest of the slices it covers
            val per = Math.ceil(whole.peaks.size / count.toDouble()).toInt().coerceAtLeast(1)
            bars = whole.peaks.toList().chunked(per) { it.maxOrNull() ?: 0 }
            // Integer arithmetic: with 96 bars, 2500 ms into a 10000 ms sound, the first 24 bars
            // are played; a zero duration leaves none played.
            if (whole.durationMillis > 0) played = bars.size * positionMillis / whole.durationMillis
        } else {
            bars = live.takeLast(count)
        }
        val mid = height / 2f
        // In live mode the row ends at the right edge, so each new amplitude appears at the right
        // and pushes older ones left.
        val startX = if (whole == null) width - bars.size * (barWidth + space) else 0f
        bars.forEachIndexed { i, amp ->
            val half = maxOf(barWidth / 2, mid * amp / MAX_AMPLITUDE)
            val x = startX + i * (barWidth + space)
            canvas.drawRect(x, mid - half, x + barWidth, mid + half, if (i < played) playedPaint else barPaint)
        }
    }

    companion object {
        private const val MAX_AMPLITUDE = 32767f
        private const val MAX_LIVE_BARS = 400
    }
}
