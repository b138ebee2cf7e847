package com.garrolor.funny.prank.sounds.ui.fakecall

import android.content.Context
import androidx.annotation.StringRes

/** What a fake-call view model asks its screen to do: leave (to navId, or back when null) or show a message. */
sealed class ViewEvent(val navId: Int? = null) {
    class Navigation(navId: Int?) : ViewEvent(navId)
    class Message(val message: UiText) : ViewEvent()
}

/** A text given either as it is or as a string resource. */
sealed class UiText {
    class DynamicString(val value: String) : UiText()
    class StringResource(@StringRes val resId: Int) : UiText()

    fun getStringValue(context: Context): String = when (this) {
        is DynamicString -> value
        is StringResource -> context.getString(resId)
    }
}

/** The calls that the incoming screen takes as a tap on accept or decline. */
enum class CallEvent { INCOMING, REJECT }
