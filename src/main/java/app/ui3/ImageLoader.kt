/*
 * Loads images into ImageViews with Glide, either from a local drawable resource or from a remote
 * path. Local resources get a low-resolution thumbnail request that shows first. Remote paths are
 * fetched from the data host with an Authorization token header and a blue color placeholder. An
 * optional progress bar is shown before the remote request and hidden when it succeeds or fails.
 * The ImageLoader object only forwards to the extension functions, so callers can use them without
 * extension syntax.
 */
package app.ui3

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.ProgressBar

import com.garrolor.funny.prank.sounds.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import androidx.core.content.ContextCompat

import app.service.DataHost
import auth.TokenProvider

/** The object form of these loaders, as the adapters and dialogs call them. */
object ImageLoader {
    @JvmStatic
    fun loadWithVersionSignature(imageView: ImageView, imageResource: Int) =
        imageView.loadWithVersionSignature(imageResource)

    @JvmStatic
    fun loadRemoteImage(imageView: ImageView, imageUrl: String, progressBar: ProgressBar?) =
        imageView.loadRemoteImage(imageUrl, progressBar)
}

fun ImageView.loadWithVersionSignature(imageResource: Int) {
    // Low-resolution thumbnail shown while the full image loads
    val placeholderRequest = Glide.with(this).asDrawable().load(imageResource).sizeMultiplier(0.1f)
    val finalRequest = Glide.with(this).asDrawable().load(imageResource)

    // The thumbnail request decodes at 0.1 of the target size, so a 400-pixel view first gets a
    // 40-pixel image, which the full request replaces when it finishes.
    finalRequest.thumbnail(placeholderRequest).into(this)
}
fun ImageView.loadRemoteImage(imageUrl: String,progress: ProgressBar?) {
    // Shown before the request starts; both listener callbacks hide it again.
    progress?.show()
    val token = TokenProvider(this.context).token()
    val headers = LazyHeaders.Builder()
        .addHeader("Accept", "application/vnd.github.v3.raw")
        .addHeader("Authorization", "token $token")
        .build()

    // imageUrl is a path appended to the data host's URL, not a full URL.
    val glideUrl = GlideUrl(DataHost.url(imageUrl),headers)

    val finalRequest = Glide.with(this).asDrawable().load(glideUrl)
    val defaultPlaceholder = ColorDrawable(
        ContextCompat.getColor(
            this.context,
            R.color.holder_blue
        )
    )
    finalRequest
        .placeholder(defaultPlaceholder)
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Hide progress bar when image is ready
                progress?.hide()
                // Returning false lets Glide still set the drawable on the view; true would leave
                // the target untouched.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Hide progress bar when image fails to load
                progress?.hide()
                // False lets Glide go on with its normal failure handling on the target.
                return false
            }
        })
        .into(this)
}
