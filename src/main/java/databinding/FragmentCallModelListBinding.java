// The ViewBinding of res/layout/fragment_call_model_list.xml, as the Android build generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrolor.funny.prank.sounds.R;
import com.google.android.material.appbar.MaterialToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the four required views of the fragment_call_model_list layout, filled once
 * by bind; the root stays private behind getRoot.
 */
public final class FragmentCallModelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final RecyclerView rvCallModel;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvToolbar;

  private FragmentCallModelListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout banner, @NonNull RecyclerView rvCallModel, @NonNull MaterialToolbar toolbar, @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvCallModel = rvCallModel;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallModelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_call_model_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallModelListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order banner, list, toolbar, title; the first null breaks out with id
    // naming that view, so only the first missing view is reported.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rv_call_model;
      RecyclerView rvCallModel = ViewBindings.findChildViewById(rootView, id);
      if (rvCallModel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the cast
      // to hold.
      return new FragmentCallModelListBinding((LinearLayout) rootView, banner, rvCallModel, toolbar, tvToolbar);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing list
    // reports rv_call_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
