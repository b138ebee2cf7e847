/*
 * Binds a reward item whose whole layout is one ImageView. getRoot returns that image itself,
 * since no container wraps it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGiftRewardBinding implements ViewBinding {
  @NonNull
  public final ImageView rootImage;

  public ItemGiftRewardBinding(@NonNull ImageView rootImage) {
    this.rootImage = rootImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootImage;
  }
}
