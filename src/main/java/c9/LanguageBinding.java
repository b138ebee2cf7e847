/*
 * Holds the views of the language screen's layout as typed fields, so callers reach them without
 * lookups. Each field is final and set once by the constructor from views already found, and
 * getRoot hands the top frame to whatever attaches the screen.
 */
package c9;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import t7.ToolbarBinding;

/** Binding of fragment_language_common. */
public final class LanguageBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final RelativeLayout banner;
    @NonNull public final ImageView btnCheck;
    @NonNull public final NativeAdView nativeAd;
    @NonNull public final RecyclerView rvLanguage;
    /**
     * The toolbar is held as its own nested binding, not as a view, so its children are reached
     * through it.
     */
    @NonNull public final ToolbarBinding toolbar;

    public LanguageBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout banner, @NonNull ImageView btnCheck,
            @NonNull NativeAdView nativeAd, @NonNull RecyclerView rvLanguage, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnCheck = btnCheck;
        this.nativeAd = nativeAd;
        this.rvLanguage = rvLanguage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
