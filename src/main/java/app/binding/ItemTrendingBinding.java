/*
 * Inflates and binds a trending row from item_trending: a LinearLayout root with two images and
 * three texts. inflate builds the tree and hands it to bind. bind looks up each child by ID among
 * the root's children and throws NullPointerException naming the first one that is absent. A
 * binding returned from either method therefore holds all five children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemTrendingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final MaterialTextView tvLevel;

  @NonNull
  public final MaterialTextView tvNameSound;

  @NonNull
  public final MaterialTextView tvPlay;

  /**
   * Two ImageViews and three MaterialTextViews share types, so argument order alone separates
   * ivSound from ivTop and keeps level, name and plays apart.
   */
  public ItemTrendingBinding(@NonNull LinearLayout root, @NonNull ImageView ivSound,
      @NonNull ImageView ivTop, @NonNull MaterialTextView tvLevel,
      @NonNull MaterialTextView tvNameSound, @NonNull MaterialTextView tvPlay) {
    this.root = root;
    this.ivSound = ivSound;
    this.ivTop = ivTop;
    this.tvLevel = tvLevel;
    this.tvNameSound = tvNameSound;
    this.tvPlay = tvPlay;
  }

  /** Inflates a trending row (item_trending) into parent's layout params, not attached unless asked. */
  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while leaving the view detached.
    View root = inflater.inflate(R.layout.item_trending, parent, false);
    // Attaching is a separate step, so a null parent is tolerated; with attachToParent true but no
    // parent, the row comes back detached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Collects a trending row's views; throws naming the first required one it lacks. */
  @NonNull
  public static ItemTrendingBinding bind(@NonNull View root) {
    // id tracks the lookup in progress, so when a check fails it still names the view that was
    // missing.
    int id = R.id.ivSound;
    ImageView ivSound = ViewBindings.findChildViewById(root, id);
    if (ivSound != null) {
      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(root, id);
      if (ivTop != null) {
        id = R.id.tvLevel;
        MaterialTextView tvLevel = ViewBindings.findChildViewById(root, id);
        if (tvLevel != null) {
          id = R.id.tvNameSound;
          MaterialTextView tvNameSound = ViewBindings.findChildViewById(root, id);
          if (tvNameSound != null) {
            id = R.id.tvPlay;
            MaterialTextView tvPlay = ViewBindings.findChildViewById(root, id);
            if (tvPlay != null) {
              // Reached only when all five lookups succeeded; the LinearLayout cast happens last.
              return new ItemTrendingBinding((LinearLayout) root, ivSound, ivTop, tvLevel,
                  tvNameSound, tvPlay);
            }
          }
        }
      }
    }
    // Example: ivSound and ivTop are found but tvLevel is missing, so id is R.id.tvLevel and the
    // message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
