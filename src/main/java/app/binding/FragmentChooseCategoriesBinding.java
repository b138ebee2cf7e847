/*
 * Gives typed access to a screen layout with a toolbar, a banner frame, a button, a list and a
 * text. inflate builds the tree without a parent and passes it to bind. bind looks up all five
 * children, throws if any is missing and otherwise wraps them together with the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garrolor.funny.prank.sounds.R;

/**
 * Holds a toolbar, a frame, a button, a list and a text under a LinearLayout root. Every field is
 * final.
 */
public final class FragmentChooseCategoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final RecyclerView rcvCategories;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvChoose;

  /**
   * Each parameter has a distinct type, so a misordered call fails to compile rather than binding
   * the wrong view.
   */
  public FragmentChooseCategoriesBinding(@NonNull LinearLayout root, @NonNull FrameLayout banner,
      @NonNull MaterialButton btnStart, @NonNull RecyclerView rcvCategories,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvChoose) {
    this.root = root;
    this.banner = banner;
    this.btnStart = btnStart;
    this.rcvCategories = rcvCategories;
    this.toolbar = toolbar;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChooseCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root is not attached, and its parent-dependent layout
    // attributes are not applied until a caller adds it to a container.
    return bind(inflater.inflate(R.layout.fragment_choose_categories, null, false));
  }

  @NonNull
  public static FragmentChooseCategoriesBinding bind(@NonNull View rootView) {
    // All five lookups run before any check, so a miss is detected only after every search has
    // been made.
    FrameLayout banner = rootView.findViewById(R.id.banner);
    MaterialButton btnStart = rootView.findViewById(R.id.btnStart);
    RecyclerView rcvCategories = rootView.findViewById(R.id.rcvCategories);
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    MaterialTextView tvChoose = rootView.findViewById(R.id.tvChoose);
    // One combined test means the message names the layout, not the view that failed; to find it,
    // check which of the five locals is null.
    if (banner == null || btnStart == null || rcvCategories == null || toolbar == null || tvChoose == null) {
      throw new NullPointerException("Missing required view in fragment_choose_categories");
    }
    // Argument order follows the constructor's parameters; the cast throws ClassCastException if
    // rootView is not a LinearLayout.
    return new FragmentChooseCategoriesBinding((LinearLayout) rootView, banner, btnStart, rcvCategories, toolbar, tvChoose);
  }
}
