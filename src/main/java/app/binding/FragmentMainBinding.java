/*
 * Wraps a main screen's ConstraintLayout root together with a FrameLayout and a RecyclerView. The
 * constructor takes views the caller has already found, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The fields are final, so replacing any of these views needs a new binding.
   */
  public FragmentMainBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.frame = frame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
