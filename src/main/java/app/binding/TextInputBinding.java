package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a title, a subtitle and a TextInputEditText under a LinearLayout root.
 */
public final class TextInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * The two MaterialTextView arguments come first and share a type, so their order matters.
   * inputField has its own type and is checked.
   */
  public TextInputBinding(@NonNull LinearLayout root, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull TextInputEditText inputField) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
