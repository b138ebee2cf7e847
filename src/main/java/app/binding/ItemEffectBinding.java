package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Has the same shape as ItemRelatedCategoryBinding: a ConstraintLayout root with one image and one text. The
 * two classes are not interchangeable types.
 */
public final class ItemEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView textView;

  public ItemEffectBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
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
