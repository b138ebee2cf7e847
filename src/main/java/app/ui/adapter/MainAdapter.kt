/*
 * Builds the main menu list from MainItem entries, each carrying either an Option or a nativeApp
 * promotion. getItemViewType picks the row type from whether nativeApp is set, onCreateViewHolder
 * returns the matching holder, and onBindViewHolder fills it from that same field. Option rows
 * send their Option to the required callback. Promotion rows launch the app when a launch intent
 * exists and otherwise open its store page, logging an event either way.
 */
package app.ui.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analytics.EventLogger
import app.binding.ItemMainBinding
import app.binding.ItemHomeNativeAdViewBinding
import app.loader.MainItem
import app.ui3.ImageLoader
import androidx.viewbinding.ViewBindings
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.Option
import com.garrolor.funny.prank.sounds.widget.StrokedTextView
import com.veltelix.ads.ads.veltelix.NativeApp
import com.bumptech.glide.Glide

class MainAdapter(
    private val onOptionClick: (Option) -> Unit
) : ListAdapter<MainItem, RecyclerView.ViewHolder>(diffCallback) {

    // Companion object for DiffUtil
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<MainItem>() {
            override fun areContentsTheSame(oldItem: MainItem, newItem: MainItem): Boolean {
                // Compare entire MainItem objects
                return oldItem == newItem
            }

            // Items with no option all compare equal here, since null equals null. As a result,
            // any two promotion entries are treated as the same row, and only areContentsTheSame
            // tells them apart.
            override fun areItemsTheSame(oldItem: MainItem, newItem: MainItem): Boolean {
                // Compare the option's name resource
                return oldItem.option?.nameRes == newItem.option?.nameRes
            }
        }
    }

    // ViewHolder class for Option items
    class OptionViewHolder(
        val binding: ItemMainBinding,
        private val onOptionClick: (Option) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Stays null until bound, so a click on an unbound holder, or on one whose item had no
         * option, does nothing.
         */
        var option: Option? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            option?.let { onOptionClick.invoke(it) }
        }
    }

    // ViewHolder class for NativeAd items

    class NativeAdViewHolder(val binding: ItemHomeNativeAdViewBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Set only when the bound item carries a nativeApp. onClick reads it to choose between
         * launching the app and opening the store.
         */
        var nativeApp: NativeApp? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            nativeApp?.let { nativeApp ->
                val context = itemView.context
                // The app counts as installed when the package manager returns a launch intent.
                // Any exception during the lookup is treated as not installed.
                val isAppInstalled = try {
                    context.packageManager.getLaunchIntentForPackage(nativeApp.packageName) != null
                } catch (e: Exception) {
                    false
                }

                if (isAppInstalled) {
                    // On this path the event is logged before launching, so it is recorded even if
                    // startActivity then fails and the toast is shown.
                    EventLogger.logEvent(
                        context, "open_app_name_installed",
                        hashMapOf(
                            "param" to nativeApp.packageName
                        )
                    )
                    try {
                        // The launch intent is fetched again here. If it is now null, the non-null
                        // assertion throws inside the try, which ends in the same toast.
                        context.startActivity(
                            context.packageManager.getLaunchIntentForPackage(nativeApp.packageName)!!
                        )
                    } catch (e: Exception) {
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                } else {
                    try {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse("market://details?id=${nativeApp.packageName}")
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Logged after the store attempt, whether or not that attempt succeeded.
                    EventLogger.logEvent(
                        context,"open_app_name_in_store", hashMapOf(
                            "param" to nativeApp.packageName
                        )
                    )
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // Items without a nativeApp are option rows (69), and any item with one is a promotion row
        // (96). onCreateViewHolder treats every type other than 69 as a promotion.
        return if (getItem(position).nativeApp == null) 69 else 96
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Both layouts are inflated and checked; the view type picks the holder
        val view = inflater.inflate(R.layout.item_main, parent, false)
        // missingId and missingAdId track the view being checked, so the exception names the first
        // missing child. Option layout IDs are checked first (background, ivPhoto, tvName), then
        // ad layout IDs (ad_notification_view, icon, primary). Both layouts must be complete for
        // either holder to be created.
        var missingId = R.id.background
        val background = ViewBindings.findChildViewById<View>(view, R.id.background)
        if (background != null) {
            missingId = R.id.ivPhoto
            val ivPhoto = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPhoto)
            if (ivPhoto != null) {
                val root = view as ConstraintLayout
                val tvName = ViewBindings.findChildViewById<StrokedTextView>(view, R.id.tvName)
                if (tvName != null) {
                    val optionBinding = ItemMainBinding(root, background, ivPhoto, tvName)
                    val adView = inflater.inflate(R.layout.item_home_native_ad_view, parent, false)
                    var missingAdId = R.id.ad_notification_view
                    if (ViewBindings.findChildViewById<TextView>(adView, R.id.ad_notification_view) != null) {
                        missingAdId = R.id.icon
                        val icon = ViewBindings.findChildViewById<ImageView>(adView, R.id.icon)
                        if (icon != null) {
                            val adRoot = adView as ConstraintLayout
                            val primary = ViewBindings.findChildViewById<StrokedTextView>(adView, R.id.primary)
                            if (primary != null) {
                                val nativeBinding = ItemHomeNativeAdViewBinding(adRoot, icon, primary)
                                // Only the binding matching viewType is wrapped in a holder, and
                                // the other inflated layout goes unused.
                                return if (viewType == 69) {
                                    OptionViewHolder(optionBinding, onOptionClick)
                                } else {
                                    NativeAdViewHolder(nativeBinding)
                                }
                            }
                            // Reached only when primary is missing, so the error below names it.
                            missingAdId = R.id.primary
                        }
                    }
                    val adResourceName = adView.resources.getResourceName(missingAdId)
                    throw NullPointerException("Missing required view with ID: $adResourceName")
                }
                // Reached only when tvName is missing.
                missingId = R.id.tvName
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Handle binding based on the holder type
        if (holder is NativeAdViewHolder) {
            // If the item has no nativeApp, nothing is bound and the holder keeps whatever it
            // showed before.
            val nativeApp = getItem(position).nativeApp
            nativeApp?.let {
                holder.nativeApp = nativeApp // Store the nativeApp in ViewHolder
                val iconView = holder.binding.imageView
                // The thumbnail request loads the same icon at a tenth of the target size and is
                // shown until the full-size load completes.
                val thumbnail = Glide.with(iconView).load(nativeApp.iconUrl).sizeMultiplier(0.1f)
                Glide.with(iconView).load(nativeApp.iconUrl).thumbnail(thumbnail).into(iconView)
                holder.binding.strokedText.text = nativeApp.title
            }
        } else if (holder is OptionViewHolder) {
            val option = getItem(position).option
            option?.let {
                holder.option = it  // Store the option for click handling
                ImageLoader.loadWithVersionSignature(holder.binding.imageView, option.imageRes)
                // Spaces in the option name become line breaks, so a name like "Air Horn" is drawn
                // as "Air" over "Horn".
                holder.binding.strokedText.text =
                    (holder.itemView.context?.getString(option.nameRes) ?: "").replace(" ", "\n")
                // The row and separator backgrounds both come from the option and are set on every
                // bind, so recycled rows don't keep another option's backgrounds.
                holder.binding.root.setBackgroundResource(option.backgroundRes)
                holder.binding.separatorView.apply {
                    setBackgroundResource(option.backgroundEffect)
                }
            }
        }
    }
}
