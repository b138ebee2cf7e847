/*
 * A layout that plays expanding, fading circles behind its children. The constructor reads the
 * styled attributes, creates rb_rippleAmount hidden circle views centred in the layout, and builds
 * one animator set in which each circle grows and fades forever, its start offset by an equal
 * share of the duration. startRipple shows the circles and starts the set, and stopRipple ends it
 * and hides them again. isRippleAnimationRunning makes both calls do nothing when repeated. Every
 * circle draws with the single shared paint, so colour, style and stroke width apply to all.
 */
package com.garrolor.funny.prank.sounds.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.garrolor.funny.prank.sounds.R

/**
 * Circles that grow from the centre and fade, rb_rippleAmount of them spread over rb_duration, while
 * the ripple runs (startRipple .. stopRipple). rb_type 0 fills them, 1 draws their outline.
 */
class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius: Float
    private val duration: Int
    private val scale: Float
    private val rippleViews = ArrayList<View>()
    private val animatorSet = AnimatorSet()

    var isRippleAnimationRunning = false
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground)
        // Each attribute falls back to its default here when the XML leaves it out: 64 radius,
        // 3000 ms, 6 ripples, scale 6.
        paint.color = a.getColor(R.styleable.RippleBackground_rb_color, 0x803F51B5.toInt())
        val strokeWidth = a.getDimension(R.styleable.RippleBackground_rb_strokeWidth, 2f)
        radius = a.getDimension(R.styleable.RippleBackground_rb_radius, 64f)
        duration = a.getInt(R.styleable.RippleBackground_rb_duration, 3000)
        val amount = a.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6)
        scale = a.getFloat(R.styleable.RippleBackground_rb_scale, 6f)
        val type = a.getInt(R.styleable.RippleBackground_rb_type, 0)
        a.recycle()
        // Only type 0 fills; any other value draws an outline.
        paint.style = if (type == 0) Paint.Style.FILL else Paint.Style.STROKE
        paint.strokeWidth = strokeWidth

        // The view covers the radius plus the stroke on each side: 64 + 2 gives 132 px.
        val size = (2 * (radius + strokeWidth)).toInt()
        // 3000 ms over 6 ripples gives 500 ms, so ripple i starts i × 500 ms later; the floor of 1
        // avoids dividing by zero when the amount is 0, and then no ripples are added.
        val delay = duration / amount.coerceAtLeast(1)
        val animators = ArrayList<Animator>()
        for (i in 0 until amount) {
            val ripple = RippleView(context)
            addView(ripple, LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT, TRUE) })
            rippleViews.add(ripple)
            for (property in listOf("ScaleX", "ScaleY")) {
                // Scaling is about the view's centre by default, so each circle grows in place
                // from 1x to scale.
                animators.add(ObjectAnimator.ofFloat(ripple, property, 1f, scale).apply {
                    repeatCount = ValueAnimator.INFINITE
                    startDelay = (i * delay).toLong()
                    this.duration = this@RippleBackground.duration.toLong()
                })
            }
            // The fade has the same delay and duration as the growth, so a circle becomes fully
            // transparent just as it reaches its largest size.
            animators.add(ObjectAnimator.ofFloat(ripple, "Alpha", 1f, 0f).apply {
                repeatCount = ValueAnimator.INFINITE
                startDelay = (i * delay).toLong()
                this.duration = this@RippleBackground.duration.toLong()
            })
        }
        // A start delay applies only to the first run; later repeats follow without a pause, so
        // the stagger stays.
        animatorSet.playTogether(animators)
    }

    fun startRipple() {
        if (!isRippleAnimationRunning) {
            rippleViews.forEach { it.visibility = VISIBLE }
            animatorSet.start()
            isRippleAnimationRunning = true
        }
    }

    fun stopRipple() {
        if (isRippleAnimationRunning) {
            animatorSet.end()
            // Hiding after ending the set keeps the circles from staying on screen at whatever
            // frame they stopped on.
            rippleViews.forEach { it.visibility = INVISIBLE }
            isRippleAnimationRunning = false
        }
    }

    private inner class RippleView(context: Context) : View(context) {
        init {
            // Invisible until startRipple, so nothing shows before the animation runs.
            visibility = INVISIBLE
        }

        override fun onDraw(canvas: Canvas) {
            // Uses the smaller side and insets by the stroke width so that an outline is not cut
            // off at the view's edge.
            val r = minOf(width, height) / 2f
            canvas.drawCircle(r, r, r - paint.strokeWidth, paint)
        }
    }
}
