package app.binding;

import android.view.View;
import com.garrolor.funny.prank.sounds.R;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps only a root view. getRoot() returns it unchanged, so there are no child references to keep in
 * step.
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    public FragmentSplashBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_splash, null, false));
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        return new FragmentSplashBinding((ConstraintLayout) rootView);
    }
}
