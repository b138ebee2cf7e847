/*
 * Keeps image assets keyed by id and lets callers set the bitmap of one of them under a shared
 * static lock. The constructor makes the images folder into a base path ending in '/'. It takes
 * the context from the callback's View and keeps the given asset map and delegate. When the
 * callback is not a View, it logs a warning and keeps a null context and a new empty map instead.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import logging.Logger;

import java.util.HashMap;
import java.util.Map;

import animation.ImageAsset;
import animation.ImageAssetDelegate;

public final class ImageAssetManager {

  /**
   * Static, so every instance locks on the same monitor when setting bitmaps.
   */
  public static final Object LOCK = new Object();

  public final Context context;

  @Nullable
  public ImageAssetDelegate delegate;

  public final Map<String, ImageAsset> imageAssets;
  public final String baseUrl;

  public ImageAssetManager(Drawable.Callback callback, String imagesFolder,
      ImageAssetDelegate delegate, Map<String, ImageAsset> imageAssets) {
    // Adds a trailing slash so "images" becomes "images/". A null or empty folder is left as it
    // is.
    if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
      imagesFolder += '/';
    }
    this.baseUrl = imagesFolder;

    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      this.context = null;
      this.imageAssets = new HashMap<>();
      return;
    }

    this.context = ((View) callback).getContext();
    this.imageAssets = imageAssets;
    this.delegate = delegate;
  }


  /**
   * Expects id to be a key in imageAssets. Stores the bitmap, which may be null, on that asset and
   * returns the same bitmap.
   */
  public Bitmap updateBitmap(String id, @Nullable Bitmap bitmap) {
    synchronized (LOCK) {
      imageAssets.get(id).bitmap = bitmap;
      return bitmap;
    }
  }
}
