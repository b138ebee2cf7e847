/*
 * Wraps a button and a text view from an inflated dialog layout in a binding. bind checks each id
 * in turn and passes the found views to the constructor, and getRoot returns the LinearLayout
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.garrolor.funny.prank.sounds.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Bundles a MaterialButton and a plain TextView under a LinearLayout root. The references are
 * final.
 */
public final class DialogRewardSoundsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView textView;

  public DialogRewardSoundsBinding(@NonNull LinearLayout root, @NonNull MaterialButton button,
      @NonNull TextView textView) {
    this.root = root;
    this.button = button;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }


  /** Looks up each view by its id; a missing one throws, naming it. */
  @NonNull
  public static DialogRewardSoundsBinding bind(@NonNull View rootView) {
    int id;
    // btnWatch is checked before tvNoThanks, so if both are missing the error names only btnWatch;
    // id is reassigned before each lookup so that the throw reports the one that failed.
    missingId: {
      id = R.id.btnWatch;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.tvNoThanks;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogRewardSoundsBinding((LinearLayout) rootView, button, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
