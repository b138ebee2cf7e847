/*
 * Groups a discard-effect dialog's views, a LinearLayout root with title and subtitle texts,
 * behind ViewBinding. The final fields are set once by the constructor, and getRoot returns the
 * root so the whole layout can be passed on as one View.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class DialogDiscardEffectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  public DialogDiscardEffectBinding(@NonNull LinearLayout root, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
