package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Holds a frame, a button, a nested binding, a Lottie animation, a list and a toolbar under a
 * ConstraintLayout root.
 */
public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MaterialButton button;

  /**
   * innerLayout is a nested binding, not a View. Reach its layout through innerLayout.root or
   * innerLayout.getRoot().
   */
  @NonNull
  public final RootConstraintBinding innerLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  public MainScreenBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
      @NonNull MaterialButton button, @NonNull RootConstraintBinding innerLayout,
      @NonNull LottieAnimationView lottieView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.frame = frame;
    this.button = button;
    this.innerLayout = innerLayout;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns this binding's own root, not the root of innerLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
