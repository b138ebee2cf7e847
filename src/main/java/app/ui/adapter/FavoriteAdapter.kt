/*
 * Shows favorite items as rows with a name and a remotely loaded photo, and forwards the tapped
 * row's item to the optional callback. Every row is drawn unlocked, because the lock overlay and
 * lock icon are hidden on each bind.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGarroLorBinding
import app.ui3.ImageLoader
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId

class FavoriteAdapter(
    private val onGarroLorClick: ((GarroLorWithCategoryId) -> Unit)? = null
) : ListAdapter<GarroLorWithCategoryId, RecyclerView.ViewHolder>(diffCallback) {


    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<GarroLorWithCategoryId>() {
            override fun areContentsTheSame(oldItem: GarroLorWithCategoryId, newItem: GarroLorWithCategoryId): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: GarroLorWithCategoryId, newItem: GarroLorWithCategoryId): Boolean {
                // Rows are matched by garroLor.id. Content equality below covers every other field.
                return oldItem.garroLor.id == newItem.garroLor.id
            }
        }
    }

    class GarroLorViewHolder(
        val binding: ItemGarroLorBinding,
        private val onGarroLorClick: ((GarroLorWithCategoryId) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Assigned in onBindViewHolder and read by onClick, so a row must be bound before it can
         * be clicked.
         */
        lateinit var garroLor: GarroLorWithCategoryId

        init {
            binding.root.setOnClickListener(this)
        }


        override fun onClick(view: View?) {
            // When no callback was supplied, clicks are ignored.
            onGarroLorClick?.invoke(garroLor)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GarroLorViewHolder
        val item = getItem(position)
        holder.garroLor = item
        holder.binding.nameText.text = item.garroLor.name
        // A null image URL is passed as an empty string, and the row's progress indicator goes to
        // the loader with the photo view.
        ImageLoader.loadRemoteImage(
            holder.binding.photoView,
            item.garroLor.imageUrl.orEmpty(),
            progressBar = holder.binding.progressIndicator
        )
        // Both lock views are hidden on every bind, including for recycled holders, so no favorite
        // row ever shows a lock.
        holder.binding.lockOverlay.visibility = View.GONE
        holder.binding.lockIcon.visibility = View.GONE
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One holder type serves every row, so viewType is not consulted.
        val binding = ItemGarroLorBinding.inflate(LayoutInflater.from(parent.context), parent)
        return GarroLorViewHolder(binding, onGarroLorClick)
    }
}
