/*
 * Binds a category-choice row: a LinearLayout root with left and right images, a circular progress
 * indicator and a text. The caller passes the views to the constructor, and getRoot returns the
 * row's root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ItemChooseCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView textView;

  /**
   * leftImage and rightImage are both ImageViews, so swapping those two arguments compiles and
   * binds each image to the wrong field.
   */
  public ItemChooseCategoryBinding(@NonNull LinearLayout root, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialTextView textView) {
    this.root = root;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.progressIndicator = progressIndicator;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
