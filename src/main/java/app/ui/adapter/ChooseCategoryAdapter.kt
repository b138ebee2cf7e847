/*
 * Shows categories as toggleable rows: each row displays the category name, a remotely loaded
 * image, and a right-hand image whose visibility follows the item's isChecked flag. Tapping a row
 * flips isChecked on the item object itself and redraws the selector at once. It then passes the
 * item to the optional callback. Rows are inflated by hand, and each required child view is looked
 * up before the binding is built.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemChooseCategoryBinding
import app.ui3.ImageLoader
import androidx.viewbinding.ViewBindings
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.CategoryItem
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

class ChooseCategoryAdapter(
    private val onCategoryClick: ((CategoryItem) -> Unit)? = null
) : ListAdapter<CategoryItem, RecyclerView.ViewHolder>(diffCallback) {


    companion object {
        /**
         * Rows are matched by category.categoryId and rebound when the items stop being equal. For
         * example, two items with the same categoryId but different names count as one row whose
         * content changed, so that row is rebound in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CategoryItem>() {
            override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
                return oldItem.category.categoryId == newItem.category.categoryId
            }
        }
    }


    class CategoryViewHolder(
        val binding: ItemChooseCategoryBinding,
        private val onCategoryClick: ((CategoryItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Set on every bind. The click handler reads it, so a click that arrived before the first
         * bind would throw because this property is still uninitialized.
         */
        lateinit var category: CategoryItem

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * When selected, the right image is shown with the selector background. Otherwise it is
         * hidden with GONE, so it takes no space in the row, and it gets the unselected
         * background.
         */
        fun updateSelection(isSelected: Boolean) {
            if (isSelected) {
                binding.rightImage.visibility = View.VISIBLE
                binding.rightImage.background =
                    itemView.context.getDrawable(R.drawable.bg_item_category_selector)
            } else {
                binding.rightImage.visibility = View.GONE
                binding.rightImage.background =
                    itemView.context.getDrawable(R.drawable.bg_item_category_un_selector)
            }
        }

        override fun onClick(v: View?) {
            // This changes the item held in the adapter's list, so a later rebind of the same
            // object shows the new state without a new list being submitted.
            category.isChecked = !category.isChecked
            updateSelection(category.isChecked)
            // Called after the visual update, so the callback sees the flag already toggled.
            onCategoryClick?.invoke(category)
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder returns only CategoryViewHolder, so this cast holds for every holder
        // bound here.
        holder as CategoryViewHolder
        val category = getItem(position)
        holder.category = category

        holder.binding.textView.text = category.category.categoryName
        // A null image URL is passed as an empty string, and the row's progress indicator is
        // handed to the loader along with the image view.
        ImageLoader.loadRemoteImage(
            holder.binding.leftImage,
            category.category.imageUrlCategory.orEmpty(),
            progressBar = holder.binding.progressIndicator
        )
        holder.updateSelection(category.isChecked)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_choose_category, parent, false)
        // Tracks which ID is being checked so the exception below names the first child view
        // missing from the layout. The checks run in the order ivCategory, ivSelector,
        // progressBar, tvCategory.
        var missingId = R.id.ivCategory
        val ivCategory = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCategory)
        if (ivCategory != null) {
            missingId = R.id.ivSelector
            val ivSelector = ViewBindings.findChildViewById<ImageView>(view, R.id.ivSelector)
            if (ivSelector != null) {
                missingId = R.id.progressBar
                val progressBar =
                    ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progressBar)
                if (progressBar != null) {
                    missingId = R.id.tvCategory
                    val tvCategory =
                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvCategory)
                    if (tvCategory != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        val binding = ItemChooseCategoryBinding(
                            view as LinearLayout,
                            ivCategory,
                            ivSelector,
                            progressBar,
                            tvCategory
                        )
                        return CategoryViewHolder(binding, onCategoryClick)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
