package utils

import android.content.res.Configuration
import androidx.fragment.app.Fragment

fun Fragment.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/** Runs onResult for each fragment result posted under this screen's "<class>.result" key while its view lives. */
fun Fragment.listenResult(onResult: () -> Unit) =
    parentFragmentManager.setFragmentResultListener("${javaClass.simpleName}.result", viewLifecycleOwner) { _, _ -> onResult() }

/** Runs onEvent for each fragment result posted under this screen's "<class>.event" key while its view lives. */
fun Fragment.listenEvent(onEvent: () -> Unit) =
    parentFragmentManager.setFragmentResultListener("${javaClass.simpleName}.event", viewLifecycleOwner) { _, _ -> onEvent() }
