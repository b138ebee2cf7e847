/*
 * Displays reward images, one ImageView per item, each filled from the item's image URL with no
 * progress indicator. The whole item layout is a single ImageView, so the binding wraps the
 * inflated root directly.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGiftRewardBinding
import app.ui3.ImageLoader
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import java.util.Objects

/**
 * Image-only list with no click handling. Rows are matched by garroLor.id.
 */
class GiftRewardAdapter : ListAdapter<GarroLorWithCategoryId, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<GarroLorWithCategoryId>() {
            override fun areContentsTheSame(oldItem: GarroLorWithCategoryId, newItem: GarroLorWithCategoryId): Boolean {
                // Any field change in the item, not only the image URL, counts as changed content
                // and causes a rebind.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: GarroLorWithCategoryId, newItem: GarroLorWithCategoryId): Boolean {
                return oldItem.garroLor.id == newItem.garroLor.id
            }
        }
    }

    class GiftRewardViewHolder(val binding: ItemGiftRewardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GiftRewardViewHolder
        val item = getItem(position)
        /**
         * A null image URL becomes an empty string, and no progress view is passed.
         */
        ImageLoader
            .loadRemoteImage(holder.binding.rootImage, item.garroLor.imageUrl.orEmpty(), null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gift_reward, parent, false)
        // Throws a NullPointerException with the message "rootView" if inflation yields null. The
        // next line then requires the root to be an ImageView.
        Objects.requireNonNull(view, "rootView")
        val binding = ItemGiftRewardBinding(view as ImageView)
        return GiftRewardViewHolder(binding)
    }
}
