/*
 * Builds the holder for one category item from R.layout.item_category. inflate creates the view
 * detached, adds it to parent only on request, and passes it to bind. bind finds five children by
 * id in a fixed order and throws at the first one missing, so a binding is only built when all
 * five exist. Field names differ from the layout ids, and bind holds the mapping.
 */
package app.binding;

import com.garrolor.funny.prank.sounds.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolor.funny.prank.sounds.widget.StrokedTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of one category row as fields. Each field is final and set once in the constructor, so a
 * binding never points at other views.
 */
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Found by R.id.rlEvent, while secondRelativeLayout is found by R.id.rlNew.
   */
  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final StrokedTextView strokedTextView;

  /**
   * firstRelativeLayout and secondRelativeLayout share a type, so swapping those two arguments
   * compiles but binds rlEvent and rlNew to the wrong fields.
   */
  public ItemCategoryBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RelativeLayout firstRelativeLayout,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull StrokedTextView strokedTextView) {
    this.root = root;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.strokedTextView = strokedTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by its id; a missing one throws, naming it. */
  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view. If rlNew is
    // absent, the first three were found and id is R.id.rlNew.
    int id;
    missingId: {
      id = R.id.ivCategory;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.rlEvent;
      RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }
      id = R.id.rlNew;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }
      id = R.id.tvName;
      StrokedTextView strokedTextView = ViewBindings.findChildViewById(rootView, id);
      if (strokedTextView == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed. rootView must be a ConstraintLayout or the
      // cast throws.
      return new ItemCategoryBinding((ConstraintLayout) rootView, imageView, progressIndicator, firstRelativeLayout, secondRelativeLayout, strokedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
