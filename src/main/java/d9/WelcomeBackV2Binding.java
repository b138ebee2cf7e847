/*
 * Holds typed references to the views of the fragment_welcome_back_v2 layout: the root, three
 * nested trial-item bindings, a button and a native-ad view. inflate builds the view tree and
 * passes it to bind. bind looks up each child by id and throws at the first one that is missing,
 * so a binding exists only when all of them are present.
 */
package d9;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.veltelix.ads.NativeAdView;
import x7.TrialItemBinding;

/** Binding of fragment_welcome_back_v2. */
public final class WelcomeBackV2Binding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TrialItemBinding trial1;
    @NonNull public final TrialItemBinding trial2;
    @NonNull public final TrialItemBinding trial3;
    @NonNull public final Button btnNext;
    @NonNull public final NativeAdView nativeAd;

    public WelcomeBackV2Binding(@NonNull ConstraintLayout rootView, @NonNull TrialItemBinding trial1, @NonNull TrialItemBinding trial2, @NonNull TrialItemBinding trial3, @NonNull Button btnNext, @NonNull NativeAdView nativeAd) {
        this.rootView = rootView;
        this.trial1 = trial1;
        this.trial2 = trial2;
        this.trial3 = trial3;
        this.btnNext = btnNext;
        this.nativeAd = nativeAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeBackV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied until something adds
        // the view to a container.
        return bind(inflater.inflate(R.layout.fragment_welcome_back_v2, null, false));
    }

    @NonNull
    public static WelcomeBackV2Binding bind(@NonNull View rootView) {
        // The root is cast directly, so a top view that is not a ConstraintLayout throws
        // ClassCastException; lookups run in argument order and the first absent id stops the
        // bind.
        return new WelcomeBackV2Binding((ConstraintLayout) rootView,
                TrialItemBinding.bind(req(rootView, R.id.trial1)),
                TrialItemBinding.bind(req(rootView, R.id.trial2)),
                TrialItemBinding.bind(req(rootView, R.id.trial3)),
                (Button) req(rootView, R.id.btnNext),
                (NativeAdView) req(rootView, R.id.nativeAd));
    }

    /**
     * Turns a missing child into an exception instead of a null; for example, if trial2 is absent,
     * the message ends with trial2's full resource name.
     */
    private static View req(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
