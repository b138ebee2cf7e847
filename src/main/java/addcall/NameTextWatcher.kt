package addcall

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.garrolor.funny.prank.sounds.ui.fakecall.AddNewCallModelFragment

/** Keeps the new character's name as typed and shows the clear icon while there is text. */
class NameTextWatcher(private val fragment: AddNewCallModelFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val name = s?.toString().orEmpty()
        fragment.callModel.name = name
        fragment.viewBinding.ivClearTextName.visibility = if (name.isEmpty()) View.GONE else View.VISIBLE
    }
}
