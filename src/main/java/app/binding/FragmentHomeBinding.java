/*
 * Binds the home layout, whose only required child is the bottom navigation bar. inflate builds
 * fragment_home with no parent, bind finds the bar and casts the root, and getRoot returns that
 * root for the caller to attach.
 */
package app.binding;

import android.view.View;
import com.garrolor.funny.prank.sounds.R;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Pairs a ConstraintLayout root with a BottomNavigationView. It has the same shape as
 * FragmentHomeV2Binding, but the two types are not interchangeable.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  public FragmentHomeBinding(@NonNull ConstraintLayout root,
      @NonNull BottomNavigationView bottomNavigation) {
    this.root = root;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are made from the root element's layout_ attributes, and
    // the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_home, null, false));
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // View.findViewById matches rootView itself as well as any descendant at any depth.
    BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bottomNavigation);
    if (bottomNavigation == null) {
      // The message names the view with a fixed string, with no resource name lookup.
      throw new NullPointerException("Missing required view with ID: bottomNavigation");
    }
    // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
    return new FragmentHomeBinding((ConstraintLayout) rootView, bottomNavigation);
  }
}
