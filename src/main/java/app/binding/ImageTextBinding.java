package app.binding;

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
public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView textView;

  public ImageTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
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
}
