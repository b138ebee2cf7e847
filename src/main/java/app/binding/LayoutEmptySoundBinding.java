package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only a ConstraintLayout. FragmentCreateSoundBinding holds one of these as its emptyStateView field.
 */
public final class LayoutEmptySoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public LayoutEmptySoundBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
