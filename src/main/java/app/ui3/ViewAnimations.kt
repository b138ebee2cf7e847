/*
 * View helpers: scaleDown animates both axes to 0.8 and scaleUp returns them to 1, each over 150
 * ms. hide, makeInvisible and show set visibility, where GONE frees layout space and INVISIBLE
 * keeps it.
 */
package app.ui3

import android.animation.ObjectAnimator
import android.view.View

fun View.scaleUp() {
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f)
    scaleX.duration = 150
    scaleY.duration = 150
    scaleX.start()
    scaleY.start()
}

fun View.scaleDown() {
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.8f)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.8f)
    scaleX.duration = 150
    scaleY.duration = 150
    scaleX.start()
    scaleY.start()
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}
fun View.show() {
    this.visibility = View.VISIBLE
}
