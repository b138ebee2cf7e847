/*
 * Displays related categories as rows with a name and a remote image, without a progress
 * indicator, and reports taps to an optional listener. Each holder registers itself as its root's
 * click handler when created. Each bind stores the current Category in the holder so the click
 * handler can report it. ListAdapter matches rows by categoryId and compares their contents with
 * equals.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRelatedCategoryBinding
import app.ui3.ImageLoader
import com.garrolor.funny.prank.sounds.data.model.Category

class RelateCategoryAdapter(
    val itemClickListener: ((Category) -> Unit)? = null
) : ListAdapter<Category, RecyclerView.ViewHolder>(
    diffCallback
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Category>() {
            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.categoryId == newItem.categoryId
        }
    }

    class RelateCategoryViewHolder(
        val binding: ItemRelatedCategoryBinding,
        val listener: ((Category) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * onBindViewHolder must set this before the first click, because an unset lateinit
         * property throws when read.
         */
        lateinit var category: Category

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            listener?.invoke(category)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RelateCategoryViewHolder
        val item = getItem(position)
        // The category is stored before the views are filled, so a tap always reports the category
        // this holder currently shows.
        viewHolder.category = item
        viewHolder.binding.textView.text = item.categoryName
        ImageLoader.loadRemoteImage(
            imageView = viewHolder.binding.imageView,
            imageUrl = item.imageUrlCategory ?: "",
            progressBar = null
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRelatedCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelateCategoryViewHolder(binding, itemClickListener)
    }
}
