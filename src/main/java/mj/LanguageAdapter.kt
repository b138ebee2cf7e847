/*
 * Shows LanguageSelector rows, each with a radio button. submit replaces the whole list and
 * redraws it. A tap on a row sets checked on that row only, redraws, then calls onClick. selected
 * reads back the first checked row's language.
 */
package mj

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.funny.prank.sounds.R
import com.norridor.data.model.Language
import com.norridor.data.model.LanguageSelector
import java.util.Locale

/**
 * Language rows, each named in its own language; tapping a row makes it the only checked one and
 * reports it to onClick.
 */
class LanguageAdapter(private val onClick: (LanguageSelector) -> Unit = {}) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    private var items: List<LanguageSelector> = emptyList()

    /** The checked row's language, or null when none is checked. */
    val selected: Language? get() = items.firstOrNull { it.checked }?.language

    fun submit(list: List<LanguageSelector>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // countryCode is used as the language tag, so each row shows that language's own name with
        // its first letter capitalised. For example, "fr" shows "Français".
        val locale = Locale(item.language.countryCode)
        holder.name.text = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
        holder.check.isChecked = item.checked
        holder.itemView.setOnClickListener {
            // This changes the LanguageSelector objects themselves, so the list given to submit
            // sees the change. The identity check (===) keeps only the tapped instance checked,
            // even when two rows are equal.
            items.forEach { it.checked = it === item }
            notifyDataSetChanged()
            onClick(item)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_language)
        val check: RadioButton = view.findViewById(R.id.rb_language)
    }
}
