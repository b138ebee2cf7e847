/*
 * Builds a centred, vertical container holding one centred line of text, filled from the layout's
 * text attribute.
 */
package com.bg.common.emptystate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.garrolor.funny.prank.sounds.R

/** What a list shows while it has nothing: a line of text (android:text, or "Nothing here yet"). */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The one-entry array makes index 0 android:text; a missing attribute reads as null, so
        // the string resource is used instead.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        textView.text = a.getText(0) ?: context.getString(R.string.empty_state_text)
        // The TypedArray must be returned once it has been read.
        a.recycle()
        textView.gravity = Gravity.CENTER
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
