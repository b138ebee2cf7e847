/*
 * Shows trending sounds as RecyclerView rows with name, image, id, a formatted play count and a
 * top badge, and passes a tapped item to the optional callback. Submitted lists are diffed by id
 * and equals. Each bind records the item on its holder, and the holder's root-view click listener,
 * set once at creation, reports that item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTrendingBinding
import app.ui3.ImageLoader
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLor

class TrendingAdapter(
    private val onItemClick: ((GarroLor) -> Unit)? = null
) : ListAdapter<GarroLor, TrendingAdapter.TrendingViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: TrendingViewHolder, position: Int) {
        val garroLor = getItem(position)
        holder.garroLor = garroLor
        holder.binding.tvNameSound.text = garroLor.name
        ImageLoader.loadRemoteImage(
            holder.binding.ivSound,
            garroLor.imageUrl ?: "",
            null
        )
        // The id string is shown unchanged as the level text.
        holder.binding.tvLevel.text = garroLor.id

        // plays fills the placeholder of the title_format_plays string resource.
        holder.binding.tvPlay.text =
            holder.itemView.context?.getString(R.string.title_format_plays, garroLor.plays)
        // Only an id that parses to 1, such as "1", shows the badge; "2", null or non-numeric ids
        // hide it. Setting both branches clears a badge left over from a recycled row.
        holder.binding.ivTop.visibility =
            if (garroLor.id?.toIntOrNull() == 1) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrendingViewHolder {
        return TrendingViewHolder(
            ItemTrendingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick = onItemClick
        )
    }

    class TrendingViewHolder(
        val binding: ItemTrendingBinding,
        private val onItemClick: ((GarroLor) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)

        }

        lateinit var garroLor: GarroLor

        override fun onClick(view: View?) {
            onItemClick?.invoke(garroLor)
        }
    }


    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<GarroLor> =
            object : DiffUtil.ItemCallback<GarroLor>() {
                // Identity is the id alone; when ids match but equals differs, the existing row is
                // rebound instead of being moved.
                override fun areItemsTheSame(oldItem: GarroLor, newItem: GarroLor): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: GarroLor,
                    newItem: GarroLor
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
