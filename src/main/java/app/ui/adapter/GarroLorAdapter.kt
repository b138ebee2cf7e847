/*
 * Displays GarroLor rows with a name, a remote photo, a lock overlay and icon, and a "new" badge.
 * Taps report the item last bound to the tapped holder. Rows whose sound URL contains "fart" get a
 * background id taken from randomDrawables, and each id taken is recorded in usedDrawables; both
 * pools belong to GarroLorRandomIds and are shared across binds. Because the pools are shared,
 * which background a row gets depends on the order in which rows are bound, not on the item.
 * ListAdapter matches rows by id.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGarroLorBinding
import app.ui.GarroLorRandomIds
import app.ui3.ImageLoader
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import androidx.core.content.ContextCompat
import java.util.Collections

class GarroLorAdapter(
    val itemClickListener: ((GarroLor) -> Unit)? = null
) : ListAdapter<GarroLor, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<GarroLor>() {
            override fun areContentsTheSame(oldItem: GarroLor, newItem: GarroLor): Boolean = oldItem == newItem
            override fun areItemsTheSame(oldItem: GarroLor, newItem: GarroLor): Boolean = oldItem.id == newItem.id
        }
    }

    class GarroLorViewHolder(
        val binding: ItemGarroLorBinding,
        val listener: ((GarroLor) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.rootView), View.OnClickListener {
        /**
         * onBindViewHolder must assign this before any click arrives, because reading a lateinit
         * property before it is set throws.
         */
        lateinit var garroLor: GarroLor

        init {
            binding.rootView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            listener?.invoke(garroLor)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GarroLorViewHolder
        val item = getItem(position)
        viewHolder.garroLor = item
        viewHolder.binding.nameText.text = item.name
        ImageLoader.loadRemoteImage(
            imageView = viewHolder.binding.photoView,
            imageUrl = item.imageUrl ?: "",
            progressBar = viewHolder.binding.progressIndicator
        )
        // The lock overlay and lock icon both follow isLock. Every visibility is set on each bind
        // so that recycled views drop state left over from their previous item.
        viewHolder.binding.lockOverlay.visibility =
            if (item.isLock) View.VISIBLE else View.GONE
        viewHolder.binding.lockIcon.visibility =
            if (item.isLock) View.VISIBLE else View.GONE
        viewHolder.binding.newBadgeLayout.visibility =
            if (item.isNew) View.VISIBLE else View.GONE
        // Only items whose sound URL contains "fart" get a random background. Other rows get the
        // item's own background back, which a recycled row may have lost.
        if ((item.soundUrl ?: "").contains(
                "fart"
            )
        ) {
            val context = viewHolder.itemView.context
            // Takes background ids from a shuffled pool; used ids go back into the pool once it is empty.
            if (GarroLorRandomIds.randomDrawables.size == 0) {
                while (!GarroLorRandomIds.usedDrawables.isEmpty()) {
                    GarroLorRandomIds.randomDrawables.push(GarroLorRandomIds.usedDrawables.pop())
                }
            }
            val remainingIds = GarroLorRandomIds.randomDrawables
            // The shuffle reorders the shared pool in place, so the popped id is a random pick
            // among the ids not yet used.
            Collections.shuffle(remainingIds)
            val drawableId = remainingIds.pop()
            // The id is kept here so that the refill step can return it to randomDrawables later.
            GarroLorRandomIds.usedDrawables.push(drawableId)
            viewHolder.binding.rootView.background =
                ContextCompat.getDrawable(
                    context,
                    drawableId
                )
        } else {
            viewHolder.binding.rootView.setBackgroundResource(R.drawable.bg_sounds_item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGarroLorBinding.inflate(LayoutInflater.from(parent.context), parent)
        return GarroLorViewHolder(binding, itemClickListener)
    }
}
