/*
 * Writes one feedback document per call to the Firestore collection, adding the device model, SDK
 * level and a timestamp. It reports the new document id or the error through optional callbacks.
 */
package feedback

import android.os.Build
import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore

/** Stores a user's feedback as a document of the "feedback" collection. */
class FirestoreFeedbackSender {

    fun saveFeedback(content: String, onSuccess: ((String) -> Unit)?, onFailure: ((Exception) -> Unit)?) {
        val document = hashMapOf<String, Any>(
            "content" to content,
            "device" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "sdk" to Build.VERSION.SDK_INT,
            "created_at" to System.currentTimeMillis()
        )
        // add lets Firestore generate the document id, which onSuccess receives. A failure is
        // logged before onFailure runs.
        FirebaseFirestore.getInstance().collection(COLLECTION).add(document)
            .addOnSuccessListener { onSuccess?.invoke(it.id) }
            .addOnFailureListener {
                Log.e(TAG, "Feedback not saved", it)
                onFailure?.invoke(it)
            }
    }

    companion object {
        const val COLLECTION = "feedback"
        private const val TAG = "FeedbackSender"
    }
}
