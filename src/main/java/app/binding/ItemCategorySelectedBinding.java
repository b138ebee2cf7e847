/*
 * Builds the holder for the item_category_selected layout. inflate creates the view detached and
 * adds it to parent only on request, and bind finds its single image by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolor.funny.prank.sounds.R;

/**
 * Pairs a ConstraintLayout root with one ImageView. Both references are final and fixed at
 * construction.
 */
public final class ItemCategorySelectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  public ItemCategorySelectedBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemCategorySelectedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root, not parent. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_category_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySelectedBinding bind(@NonNull View rootView) {
    // Looks up R.id.ivCategory, the same id ItemCategoryBinding uses for its image.
    ImageView imageView = rootView.findViewById(R.id.ivCategory);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ivCategory");
    }
    // rootView must be a ConstraintLayout or the cast throws.
    return new ItemCategorySelectedBinding((ConstraintLayout) rootView, imageView);
  }
}
