/*
 * Binds the fragment_home_v2 layout to a root and its bottom navigation bar. inflate creates the
 * hierarchy with no parent and hands it to bind, which checks for the bar before casting the root
 * and calling the constructor.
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
 * Has the same fields as FragmentHomeBinding: a ConstraintLayout root and a BottomNavigationView.
 * Code typed to one class will not accept the other.
 */
public final class FragmentHomeV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  public FragmentHomeV2Binding(@NonNull ConstraintLayout root,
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
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams until the caller
    // adds getRoot() to a container.
    return bind(inflater.inflate(R.layout.fragment_home_v2, null, false));
  }

  @NonNull
  public static FragmentHomeV2Binding bind(@NonNull View rootView) {
    // The search covers rootView itself and every descendant, not only direct children.
    BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bottomNavigation);
    if (bottomNavigation == null) {
      // A fixed string names the missing view here; no resource name is looked up.
      throw new NullPointerException("Missing required view with ID: bottomNavigation");
    }
    // The root cast happens only after the bar is found, and fails with ClassCastException for any
    // other root element type.
    return new FragmentHomeV2Binding((ConstraintLayout) rootView, bottomNavigation);
  }
}
