package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of layout_common_shimmer (the placeholder shown while the native ad loads): only the root. */
public final class CommonShimmerLayoutBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;

    public CommonShimmerLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonShimmerLayoutBinding bind(@NonNull View rootView) {
        return new CommonShimmerLayoutBinding((FrameLayout) rootView);
    }
}
