/*
 * Carries the incoming call screen's three required values (a time, a character and a call status)
 * through a navigation Bundle; fromBundle refuses any that is absent.
 */
package callscreen

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garrolor.funny.prank.sounds.data.model.CallModel
import com.garrolor.funny.prank.sounds.data.model.VideoCallStatus

/** The arguments of incomingCallFragment, as Safe Args writes them. */
data class IncomingCallFragmentArgs(
    val time: Int,
    val callModel: CallModel,
    val status: VideoCallStatus
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("time", this.time)
        result.putParcelable("callModel", this.callModel)
        // The status enum goes in as a Serializable, so it is read back with getSerializable and a
        // cast.
        result.putSerializable("status", this.status)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IncomingCallFragmentArgs {
            bundle.setClassLoader(IncomingCallFragmentArgs::class.java.classLoader)
            // getInt yields 0 for a missing key, so presence is checked first; otherwise a stored
            // 0 and an absent time would look the same.
            if (!bundle.containsKey("time")) {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            val time: Int = bundle.getInt("time")
            val callModel: CallModel = bundle.getParcelable("callModel")
                ?: throw IllegalArgumentException("Argument \"callModel\" is missing and does not have an android:defaultValue")
            // A value of another type stored under status makes the cast throw ClassCastException
            // before the null check is reached.
            val status: VideoCallStatus = bundle.getSerializable("status") as VideoCallStatus?
                ?: throw IllegalArgumentException("Argument \"status\" is missing and does not have an android:defaultValue")
            return IncomingCallFragmentArgs(time, callModel, status)
        }
    }
}
