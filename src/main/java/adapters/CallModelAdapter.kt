/*
 * Shows the characters in a list with one extra tile at the end. The selection lives only in
 * selectedId, and each tap redraws the old and the new rows through notifyItemChanged so that
 * isActivated follows it.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.CallModel
import java.io.File

/**
 * The characters, one selectable at a time (a tap selects, a second tap deselects, and each change is
 * told to onSelect), followed by a tile that opens the screen to add one. showAds is the list screen's
 * argument; the items look the same either way.
 */
class CallModelAdapter(
    val showAds: Boolean,
    private val onSelect: (CallModel, Boolean) -> Unit
) : ListAdapter<CallModel, CallModelAdapter.ViewHolder>(DIFF) {

    /**
     * The selected character's id, or null when none is selected; a selected id that is missing
     * from a new list matches no row.
     */
    private var selectedId: Int? = null

    /**
     * One position more than the list, for the add tile; an empty list still shows the tile alone.
     */
    override fun getItemCount() = super.getItemCount() + 1

    /**
     * Positions past the list are the add tile: with 3 characters, position 3 is TYPE_ADD.
     */
    override fun getItemViewType(position: Int) = if (position < currentList.size) TYPE_CALL_MODEL else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_call_model, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.name.setText(R.string.title_add_new_character)
            holder.avatar.setImageResource(R.drawable.ic_add_call_model)
            // Holders are recycled from character rows, so the activated state and the click
            // listener are reset here.
            holder.itemView.isActivated = false
            holder.itemView.setOnClickListener {
                Navigation.findNavController(it).navigate(R.id.addNewCallModelFragment)
            }
            return
        }
        val callModel = getItem(position)
        holder.name.text = callModel.name
        Glide.with(holder.avatar)
            .load(if (callModel.location == CallModel.LOCAL) File(callModel.avatar) else callModel.avatar)
            .into(holder.avatar)
        holder.itemView.isActivated = callModel.id == selectedId
        holder.itemView.setOnClickListener {
            // The old row is looked up before selectedId changes; it is -1 when nothing was
            // selected.
            val previous = currentList.indexOfFirst { it.id == selectedId }
            val selected = callModel.id != selectedId
            selectedId = if (selected) callModel.id else null
            // Tapping the row that is already selected makes previous equal to its own index, so
            // that row is notified twice.
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(currentList.indexOf(callModel))
            onSelect(callModel, selected)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val name: TextView = view.findViewById(R.id.tv_name)
    }

    companion object {
        const val TYPE_CALL_MODEL = 0
        const val TYPE_ADD = 1

        private val DIFF = object : DiffUtil.ItemCallback<CallModel>() {
            override fun areItemsTheSame(oldItem: CallModel, newItem: CallModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: CallModel, newItem: CallModel) = oldItem == newItem
        }
    }
}
