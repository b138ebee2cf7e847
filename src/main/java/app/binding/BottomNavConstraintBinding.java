package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Has the same fields as BottomNavBinding: a ConstraintLayout root and a BottomNavigationView.
 * Code typed to one class will not accept the other.
 */
public final class BottomNavConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  public BottomNavConstraintBinding(@NonNull ConstraintLayout root,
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
