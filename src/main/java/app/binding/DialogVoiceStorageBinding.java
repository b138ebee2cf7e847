/*
 * Binds a voice-storage dialog to typed fields: a LinearLayout root holding save and cancel texts
 * and a text input. bind looks each child up by ID on an existing root, and getRoot returns that
 * same root.
 */
package app.binding;

import com.garrolor.funny.prank.sounds.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class DialogVoiceStorageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialTextView saveButton;

  @NonNull
  public final MaterialTextView cancelButton;

  @NonNull
  public final TextInputEditText inputField;

  public DialogVoiceStorageBinding(@NonNull LinearLayout root, @NonNull MaterialTextView saveButton,
      @NonNull MaterialTextView cancelButton, @NonNull TextInputEditText inputField) {
    this.root = root;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.inputField = inputField;
  }

  /**
   * Maps btnSave to saveButton, btnCancel to cancelButton and edtName to inputField through
   * View.findViewById. The root itself must be a LinearLayout, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static DialogVoiceStorageBinding bind(@NonNull View root) {
    return new DialogVoiceStorageBinding((LinearLayout) root, root.findViewById(R.id.btnSave),
        root.findViewById(R.id.btnCancel), root.findViewById(R.id.edtName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
