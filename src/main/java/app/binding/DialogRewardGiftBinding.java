/*
 * Bundles a reward-gift dialog's views: a LinearLayout root, a MaterialButton, a
 * SnappingRecyclerView and two texts. The caller builds it through the constructor with views it
 * has already found, and getRoot exposes the root as the single View for the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrolor.funny.prank.sounds.widget.SnappingRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogRewardGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final SnappingRecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The title is a MaterialTextView but the subtitle is a plain TextView, so only the subtitle
   * parameter accepts any TextView subclass.
   */
  public DialogRewardGiftBinding(@NonNull LinearLayout root, @NonNull MaterialButton button,
      @NonNull SnappingRecyclerView recyclerView, @NonNull MaterialTextView titleText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.button = button;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
