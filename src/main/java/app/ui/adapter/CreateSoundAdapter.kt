/*
 * Binds created sound effects into RecyclerView rows showing name, image and creation time, and
 * reports a tapped row through the optional callback. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK. onCreateViewHolder inflates rows and hands the callback to their holder.
 * onBindViewHolder stores the bound item on the holder so that a later click reports that item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSoundCreatedBinding
import app.ui3.ImageLoader
import com.garrolor.funny.prank.sounds.data.model.GarroLorEffect
import java.text.SimpleDateFormat

class CreateSoundAdapter(
    private val onItemClick: ((GarroLorEffect) -> Unit)? = null
) : ListAdapter<GarroLorEffect, CreateSoundAdapter.CreateSoundViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: CreateSoundViewHolder, position: Int) {
        val garroLorEffect = getItem(position)
        // Storing the item here lets a recycled holder report the row it now shows; onClick
        // depends on this being set first.
        holder.garroLorEffect = garroLorEffect

        holder.binding.tvName.text = garroLorEffect.garroLor.name

        ImageLoader.loadRemoteImage(
            holder.binding.ivSound,
            garroLorEffect.garroLor.imageUrl ?: "",
            null
        )
        // The pattern prints day/month/year, a vertical bar, then 24-hour hours and minutes with a
        // trailing space.
        holder.binding.tvTime.text =
            SimpleDateFormat("dd/MM/yyyy | HH:mm ").format(garroLorEffect.createAt)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CreateSoundViewHolder {
        return CreateSoundViewHolder(
            ItemSoundCreatedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            onItemClick = onItemClick
        )
    }

    class CreateSoundViewHolder(
        val binding: ItemSoundCreatedBinding,
        private val onItemClick: ((GarroLorEffect) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)

        }

        lateinit var garroLorEffect: GarroLorEffect

        override fun onClick(view: View?) {
            onItemClick?.invoke(garroLorEffect)
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<GarroLorEffect> =
            object : DiffUtil.ItemCallback<GarroLorEffect>() {
                override fun areItemsTheSame(
                    oldItem: GarroLorEffect,
                    newItem: GarroLorEffect
                ): Boolean {
                    // Rows are matched by the nested garroLor's id, so an effect whose other
                    // fields change keeps its row and is rebound in place rather than removed and
                    // reinserted.
                    return oldItem.garroLor.id == newItem.garroLor.id
                }

                override fun areContentsTheSame(
                    oldItem: GarroLorEffect,
                    newItem: GarroLorEffect
                ): Boolean {
                    // Content changes are detected with GarroLorEffect's equals.
                    return oldItem == newItem
                }
            }
    }


}
