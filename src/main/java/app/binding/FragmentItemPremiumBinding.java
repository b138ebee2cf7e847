/*
 * Inflates fragment_item_premium and binds its RelativeLayout root and its single animation view.
 * inflate confirms that the animation child exists before it builds anything, so a binding from
 * inflate holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentItemPremiumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LottieAnimationView lottiePremium;

  public FragmentItemPremiumBinding(@NonNull RelativeLayout root,
      @NonNull LottieAnimationView lottiePremium) {
    this.root = root;
    this.lottiePremium = lottiePremium;
  }

  /** Inflates one remove-ads page (fragment_item_premium); throws if its animation view is absent. */
  @NonNull
  public static FragmentItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent returns the root unattached, so the caller decides where it
    // goes.
    View root = inflater.inflate(R.layout.fragment_item_premium, null, false);
    LottieAnimationView lottiePremium = ViewBindings.findChildViewById(root, R.id.lottiePremium);
    if (lottiePremium == null) {
      // getResourceName turns the numeric ID into its full resource name for the message. The
      // RelativeLayout cast below runs only after the child has been found.
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.lottiePremium)));
    }
    return new FragmentItemPremiumBinding((RelativeLayout) root, lottiePremium);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
