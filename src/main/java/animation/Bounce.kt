package animation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** Pulses the view (grows a little and back) for as long as it is shown, to draw the eye. */
fun View.bounce() {
    ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.06f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.06f, 1f)
    ).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        start()
    }
}
