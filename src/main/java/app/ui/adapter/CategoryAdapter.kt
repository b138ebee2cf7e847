/*
 * Displays Category rows, each with a name, a remote image and two badges, and reports taps to an
 * optional listener. onCreateViewHolder builds a CategoryViewHolder that registers itself as the
 * click handler of its root view. onBindViewHolder then stores the row's Category in that holder,
 * so a tap reports the item most recently bound there. ListAdapter matches rows by categoryId and
 * redraws a row when equals reports a difference.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryBinding
import app.ui3.ImageLoader
import com.garrolor.funny.prank.sounds.data.model.Category

class CategoryAdapter(
    val itemClickListener: ((Category) -> Unit)? = null
) : ListAdapter<Category, RecyclerView.ViewHolder>(diffCallback) {

    class CategoryViewHolder(
        val binding: ItemCategoryBinding,
        val listener: ((Category) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * onBindViewHolder must assign this before any click arrives, because reading a lateinit
         * property before it is set throws.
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
        val viewHolder = holder as CategoryViewHolder
        val item = getItem(position)
        viewHolder.category = item
        viewHolder.binding.strokedTextView.text = item.categoryName
        ImageLoader.loadRemoteImage(
            imageView = viewHolder.binding.imageView,
            imageUrl = item.imageUrlCategory ?: "",
            progressBar = viewHolder.binding.progressIndicator
        )
        // Both badges are set on every bind, including to GONE, because a recycled view keeps
        // whatever visibility it had for its previous item.
        viewHolder.binding.secondRelativeLayout.visibility =
            if (item.isNew) View.VISIBLE else View.GONE
        viewHolder.binding.firstRelativeLayout.visibility =
            if (item.isEvent) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding, itemClickListener)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Category>() {
            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.categoryId == newItem.categoryId
        }
    }
}
