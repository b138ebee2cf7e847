/*
 * Binds a home-list ad item: a ConstraintLayout root with an image and a StrokedTextView. The
 * constructor takes views the caller has already found, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolor.funny.prank.sounds.widget.StrokedTextView;

public final class ItemHomeNativeAdViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StrokedTextView strokedText;

  /**
   * The three arguments differ in type, so an ordering mistake fails at compile time.
   */
  public ItemHomeNativeAdViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull StrokedTextView strokedText) {
    this.root = root;
    this.imageView = imageView;
    this.strokedText = strokedText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
