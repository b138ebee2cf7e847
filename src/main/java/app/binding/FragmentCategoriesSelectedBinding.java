/*
 * Gives typed access to a layout that holds one RecyclerView. inflate builds the view tree and
 * hands it to bind, which checks for the list and wraps the list and the root in a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrolor.funny.prank.sounds.R;

/**
 * A LinearLayout root with one RecyclerView. It differs from FragmentTrendingListBinding only in the root's
 * layout type.
 */
public final class FragmentCategoriesSelectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rcvCategories;

  public FragmentCategoriesSelectedBinding(@NonNull LinearLayout root, @NonNull RecyclerView rcvCategories) {
    this.root = root;
    this.rcvCategories = rcvCategories;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCategoriesSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and layout
    // attributes that need a parent are not applied until a caller adds it to a container.
    return bind(inflater.inflate(R.layout.fragment_categories_selected, null, false));
  }

  @NonNull
  public static FragmentCategoriesSelectedBinding bind(@NonNull View rootView) {
    RecyclerView rcvCategories = rootView.findViewById(R.id.rcvCategories);
    // The id is spelled out by hand in this message, so renaming the id needs this text changed as
    // well.
    if (rcvCategories == null) {
      throw new NullPointerException("Missing required view with ID: rcvCategories");
    }
    return new FragmentCategoriesSelectedBinding((LinearLayout) rootView, rcvCategories);
  }
}
