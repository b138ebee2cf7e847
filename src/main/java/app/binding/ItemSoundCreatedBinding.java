/*
 * Holds one created-sound row: a LinearLayout root with an icon and two texts. inflate builds it
 * from R.layout.item_sound_created and looks the children up by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.garrolor.funny.prank.sounds.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemSoundCreatedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvTime;

  /**
   * tvName and tvTime share a type, so swapping those arguments compiles but shows the name and
   * time in each other's places.
   */
  public ItemSoundCreatedBinding(@NonNull LinearLayout root, @NonNull ImageView ivSound,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvTime) {
    this.root = root;
    this.ivSound = ivSound;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemSoundCreatedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sound_created, parent, attachToParent);
    // The lookups are made on the inflated view and passed in constructor order: icon, name, time.
    return new ItemSoundCreatedBinding((LinearLayout) root, root.findViewById(R.id.ivSound),
        root.findViewById(R.id.tvName), root.findViewById(R.id.tvTime));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
