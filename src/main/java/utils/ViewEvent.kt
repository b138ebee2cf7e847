package utils

import android.view.View

/** Runs action on each click of the view. */
fun View.event(action: () -> Unit) = setOnClickListener { action() }
