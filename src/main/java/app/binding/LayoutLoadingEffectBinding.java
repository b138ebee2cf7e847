/*
 * Wraps a loading-effect layout that exposes only its ConstraintLayout root. The constructor
 * stores the root and getRoot returns it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public LayoutLoadingEffectBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
