/*
 * Lists effects as image-and-title rows whose background marks the selected one. A click on an
 * unselected row hands its EffectSelector to the optional callback. The adapter never changes
 * isSelected itself, so a row's look changes only when a list with new selection flags is
 * submitted and the diff rebinds it.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemEffectBinding
import app.ui3.ImageLoader
import androidx.viewbinding.ViewBindings
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.EffectSelector
import com.google.android.material.textview.MaterialTextView

class EffectAdapter(
    private val onEffectSelect: ((EffectSelector) -> Unit)? = null
) : ListAdapter<EffectSelector, RecyclerView.ViewHolder>(diffCallback) {


    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<EffectSelector>() {
            override fun areContentsTheSame(oldItem: EffectSelector, newItem: EffectSelector): Boolean {
                // Only effect and isSelected count here, so a change in selection alone is enough
                // to rebind the row.
                return oldItem.effect == newItem.effect && oldItem.isSelected == newItem.isSelected
            }

            override fun areItemsTheSame(oldItem: EffectSelector, newItem: EffectSelector): Boolean {
                return oldItem.effect.id == newItem.effect.id
            }
        }
    }


    class EffectViewHolder(
        val binding: ItemEffectBinding, private val onEffectSelect: ((EffectSelector) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        lateinit var effectSelector: EffectSelector

        init {
            binding.root.setOnClickListener(this)
        }


        override fun onClick(view: View?) {
            // Clicking the row that is already selected does nothing, so the callback fires only
            // when the selection changes.
            if (effectSelector.isSelected)
                return
            onEffectSelect?.invoke(effectSelector)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as EffectViewHolder
        val effect = getItem(position)
        holder.effectSelector = effect
        // The background is set on every bind because holders are recycled. Without the else
        // branch, a reused row could keep showing the selected frame.
        if (effect.isSelected) {
            holder.binding.imageView.setBackgroundResource(R.drawable.bg_effect_select)
        } else {
            holder.binding.imageView.setBackgroundResource(R.drawable.bg_effect_unselect)
        }
        // No progress indicator is used for effect images.
        ImageLoader.loadRemoteImage(holder.binding.imageView, effect.effect.src, null)
        holder.binding.textView.text = effect.effect.title

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_effect, parent, false)
        // Records the ID being checked so the thrown message names the missing view: ivEffect
        // first, then tvEffect.
        var missingId = R.id.ivEffect
        val ivEffect = ViewBindings.findChildViewById<ImageView>(view, R.id.ivEffect)
        if (ivEffect != null) {
            missingId = R.id.tvEffect
            val tvEffect = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvEffect)
            if (tvEffect != null) {
                // The layout root must be a ConstraintLayout for this cast to succeed.
                val binding = ItemEffectBinding(view as ConstraintLayout, ivEffect, tvEffect)
                return EffectViewHolder(binding, onEffectSelect)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
