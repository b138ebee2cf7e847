/*
 * Holds a feedback screen's views: a ConstraintLayout root, a FrameLayout, a RelativeLayout and an
 * EditText. The caller supplies them through the constructor and reads the typed fields
 * afterwards, while getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final EditText editText;

  /**
   * frame and relativeLayout differ in type, so passing them in the wrong order fails to compile.
   */
  public FragmentFeedbackBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
      @NonNull RelativeLayout relativeLayout, @NonNull EditText editText) {
    this.root = root;
    this.frame = frame;
    this.relativeLayout = relativeLayout;
    this.editText = editText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
