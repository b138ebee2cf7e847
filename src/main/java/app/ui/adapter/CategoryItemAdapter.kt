/*
 * Shows up to five category images. When the list holds more than five entries, a sixth "more"
 * cell follows and shows how many entries are hidden. getItemCount caps the count at six and
 * records the full list size in totalCount. getItemViewType sends positions 0 to 4 to image
 * holders and position 5 to the more holder. onBindViewHolder casts holders by that same position
 * split, so all three must keep the same threshold.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategorySelectedBinding
import app.binding.ItemCategoryMoreBinding
import app.ui3.ImageLoader
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.CategoryItem

class CategoryItemAdapter :
    ListAdapter<CategoryItem, RecyclerView.ViewHolder>(diffCallback) {

    var totalCount = 0

    class CategoryItemViewHolder(val binding: ItemCategorySelectedBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MoreViewHolder(val binding: ItemCategoryMoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Also refreshes totalCount, which the more cell reads when it is bound. For example, 9
     * entries give 6 cells and 4 entries give 4 cells.
     */
    override fun getItemCount(): Int {
        totalCount = currentList.size
        return if (currentList.size > 5) 6
        else super.getItemCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 5 exists only when there are more than five entries. The hidden count is
        // totalCount - (itemCount - 1); with 9 entries that is 9 - (6 - 1) = 4.
        if (position < 5) {
            val viewHolder = holder as CategoryItemViewHolder
            val item = getItem(position)
            ImageLoader.loadRemoteImage(
                imageView = viewHolder.binding.imageView,
                imageUrl = item.category.imageUrlCategory ?: "",
                progressBar = null
            )
        } else {
            (holder as MoreViewHolder).binding.textView.text =
                holder.itemView.context?.getString(
                    R.string.text_format_item_more,
                    (totalCount - (itemCount - 1))
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_MORE) {
            MoreViewHolder(
                ItemCategoryMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            CategoryItemViewHolder(
                ItemCategorySelectedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The threshold 5 must match getItemCount and onBindViewHolder, or the holder cast in
     * onBindViewHolder will fail.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < 5) VIEW_TYPE_ITEM else VIEW_TYPE_MORE
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 101
        private const val VIEW_TYPE_MORE = 303
        val diffCallback = object : DiffUtil.ItemCallback<CategoryItem>() {
            override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean = oldItem == newItem
            // Rows are matched by the id of the wrapped category, and their contents are compared
            // with equals.
            override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean =
                oldItem.category.categoryId == newItem.category.categoryId
        }
    }

}
