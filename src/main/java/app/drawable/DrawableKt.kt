/*
 * Converts a drawable to a bitmap at its intrinsic width and height. A BitmapDrawable yields its
 * own bitmap, or a scaled copy when the sizes differ. Any other drawable is drawn into a new
 * ARGB_8888 bitmap.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

public fun Drawable.toBitmap(): Bitmap {
    val w: Int = intrinsicWidth
    val h: Int = intrinsicHeight
    val config: Bitmap.Config = Bitmap.Config.ARGB_8888
    if (this is BitmapDrawable) {
        val bitmap: Bitmap? = this.bitmap
        if (bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        }
        // shortcut if bitmap is already what we want
        if (w == bitmap.width && h == bitmap.height) {
            // The caller gets the drawable's own bitmap instance here, not a copy.
            return bitmap
        }

        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }
    val bounds: Rect = this.bounds
    val left: Int = bounds.left
    val top: Int = bounds.top
    val right: Int = bounds.right
    val bottom: Int = bounds.bottom
    val bitmap: Bitmap = Bitmap.createBitmap(w, h, config)
    setBounds(0, 0, w, h)
    draw(Canvas(bitmap))
    setBounds(left, top, right, bottom)
    return bitmap
}
