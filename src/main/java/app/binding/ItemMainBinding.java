/*
 * Binds a main-list item: a ConstraintLayout root with a separator, an image and a
 * StrokedTextView, set once through the constructor. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolor.funny.prank.sounds.widget.StrokedTextView;

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * separatorView is typed as a plain View, so any View subclass is accepted in this constructor
   * slot.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StrokedTextView strokedText;

  public ItemMainBinding(@NonNull ConstraintLayout root, @NonNull View separatorView,
      @NonNull ImageView imageView, @NonNull StrokedTextView strokedText) {
    this.root = root;
    this.separatorView = separatorView;
    this.imageView = imageView;
    this.strokedText = strokedText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
