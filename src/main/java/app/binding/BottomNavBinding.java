package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Pairs a ConstraintLayout root with a BottomNavigationView. It has the same shape as
 * BottomNavConstraintBinding, but the two types are not interchangeable.
 */
public final class BottomNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  public BottomNavBinding(@NonNull ConstraintLayout root,
      @NonNull BottomNavigationView bottomNavigation) {
    this.root = root;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
