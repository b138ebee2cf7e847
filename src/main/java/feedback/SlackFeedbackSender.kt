/*
 * Sends feedback text to a Slack webhook through Retrofit. The URL comes from preferences or the
 * app's default string, and the channel comes from resources. The call is enqueued, so its result
 * arrives later and is only logged. Nothing reaches the caller, and the method does nothing when
 * MainApplication.instance is null.
 */
package feedback

import android.content.Context
import android.util.Log
import com.garrolor.funny.prank.sounds.MainApplication
import com.garrolor.funny.prank.sounds.R
import com.veltelix.feedback.api.SlackMessageBody
import com.veltelix.feedback.api.SlackMessageResponse
import okhttp3.HttpUrl
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Posts a user's feedback to the Slack webhook named by the setting [KEY_WEBHOOK_URL] (preferences
 * [PREFS]); without one stored, the app's default from R.string.feedback_webhook_url.
 */
class SlackFeedbackSender {

    interface WebhookApi {
        @POST
        fun post(@Url url: String, @Body body: SlackMessageBody): Call<SlackMessageResponse>
    }

    fun sendFeedback(content: String) {
        val context = MainApplication.instance ?: return
        val url = webhookUrl(context)
        val body = SlackMessageBody(context.getString(R.string.feedback_slack_channel), content)
        // Retrofit needs a base URL ending in "/", so the webhook URL resolved against "/" (its
        // scheme and host) serves as the base. If the stored URL is malformed, HttpUrl.get throws
        // before anything is enqueued.
        Retrofit.Builder()
            .baseUrl(HttpUrl.get(url).resolve("/")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WebhookApi::class.java)
            .post(url, body)
            .enqueue(object : Callback<SlackMessageResponse> {
                override fun onResponse(call: Call<SlackMessageResponse>, response: Response<SlackMessageResponse>) {
                    // A response counts as refused unless the parsed body has ok == true. A null
                    // body, such as from an error status, is therefore logged too.
                    if (response.body()?.ok != true) {
                        Log.e(TAG, "Feedback refused: ${response.code()} ${response.body()?.error}")
                    }
                }

                override fun onFailure(call: Call<SlackMessageResponse>, t: Throwable) {
                    Log.e(TAG, "Feedback not sent", t)
                }
            })
    }

    companion object {
        const val PREFS = "feedback_settings"
        const val KEY_WEBHOOK_URL = "webhook_url"
        private const val TAG = "FeedbackSender"

        fun webhookUrl(context: Context): String =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_WEBHOOK_URL, null) ?: context.getString(R.string.feedback_webhook_url)
    }
}
