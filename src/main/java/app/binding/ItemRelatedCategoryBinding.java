/*
 * Builds the holder for one related-category item from R.layout.item_related_category. inflate
 * creates the view detached, adds it to parent only when asked, and passes it to bind. bind finds
 * the image and the text by id and throws at the first one missing.
 */
package app.binding;

import com.garrolor.funny.prank.sounds.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a ConstraintLayout root with one image and one text. The fields are final, so these
 * references never change after construction.
 */
public final class ItemRelatedCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  /**
   * Found by R.id.tvName, while imageView comes from R.id.ivCategory.
   */
  @NonNull
  public final MaterialTextView textView;

  public ItemRelatedCategoryBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull MaterialTextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemRelatedCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_related_category, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by its id; a missing one throws, naming it. */
  @NonNull
  public static ItemRelatedCategoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup. If tvName is missing, ivCategory was found and the message
    // names tvName.
    int id;
    missingId: {
      id = R.id.ivCategory;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.tvName;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout or the cast throws.
      return new ItemRelatedCategoryBinding((ConstraintLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
