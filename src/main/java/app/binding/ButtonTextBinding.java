package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Bundles a MaterialButton and a plain TextView under a LinearLayout root. The references are
 * final.
 */
public final class ButtonTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView textView;

  public ButtonTextBinding(@NonNull LinearLayout root, @NonNull MaterialButton button,
      @NonNull TextView textView) {
    this.root = root;
    this.button = button;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
