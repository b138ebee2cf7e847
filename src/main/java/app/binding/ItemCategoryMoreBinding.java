/*
 * Builds the holder for the item_category_more layout. inflate creates the view detached and adds
 * it to parent only when asked, and bind finds the one text view by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrolor.funny.prank.sounds.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * A FrameLayout root with one MaterialTextView. The fields are final and set once.
 */
public final class ItemCategoryMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialTextView textView;

  public ItemCategoryMoreBinding(@NonNull FrameLayout root, @NonNull MaterialTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemCategoryMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMoreBinding bind(@NonNull View rootView) {
    // View.findViewById also checks rootView itself. A missing view throws with the id name
    // written into the message rather than looked up.
    MaterialTextView textView = rootView.findViewById(R.id.tvMore);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: tvMore");
    }
    // rootView must be a FrameLayout or the cast throws ClassCastException.
    return new ItemCategoryMoreBinding((FrameLayout) rootView, textView);
  }
}
