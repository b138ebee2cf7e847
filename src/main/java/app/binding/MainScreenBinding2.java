package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolor.funny.prank.sounds.widget.DefaultSpinner;
import com.garrolor.funny.prank.sounds.widget.RippleBackground;
import com.garrolor.funny.prank.sounds.widget.StrokedTextView;
import com.veltelix.ads.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.warkiz.widget.IndicatorSeekBar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one screen layout so callers reach them without repeated
 * lookups. Every field is final and marked non-null, so no reference changes after construction.
 */
public final class MainScreenBinding2 implements ViewBinding {
    /**
     * Root of the hierarchy and the view getRoot() returns, so this is what a caller attaches or sets as
     * content.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final View backgroundView;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final FloatingActionButton addButton;
    @NonNull public final LinearLayout controlsLayout;
    @NonNull public final FrameLayout playerContainer;
    @NonNull public final ImageView iconView;
    @NonNull public final ImageButton backButton;
    @NonNull public final NativeAdView nativeAd;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final RecyclerView soundList;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final RelativeLayout emptyLayout;
    @NonNull public final RippleBackground rippleView;
    @NonNull public final RelativeLayout footerLayout;
    @NonNull public final IndicatorSeekBar volumeSeekBar;
    /**
     * The two spinners differ in type: modeSpinner is the platform Spinner and defaultSpinner the
     * app's own widget.
     */
    @NonNull public final Spinner modeSpinner;
    @NonNull public final DefaultSpinner defaultSpinner;
    @NonNull public final SwitchCompat vibrateSwitch;
    @NonNull public final SwitchCompat soundSwitch;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final StrokedTextView counterText;

    /**
     * Arguments are stored by position. Several share a type: three RelativeLayouts, two
     * FrameLayouts and two SwitchCompats. A call that swaps any of them still compiles and wires
     * views to the wrong fields.
     */
    public MainScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
            @NonNull FrameLayout adContainer, @NonNull FloatingActionButton addButton,
            @NonNull LinearLayout controlsLayout, @NonNull FrameLayout playerContainer,
            @NonNull ImageView iconView, @NonNull ImageButton backButton,
            @NonNull NativeAdView nativeAd, @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView soundList, @NonNull RelativeLayout headerLayout,
            @NonNull RelativeLayout emptyLayout, @NonNull RippleBackground rippleView,
            @NonNull RelativeLayout footerLayout, @NonNull IndicatorSeekBar volumeSeekBar,
            @NonNull Spinner modeSpinner, @NonNull DefaultSpinner defaultSpinner,
            @NonNull SwitchCompat vibrateSwitch, @NonNull SwitchCompat soundSwitch,
            @NonNull MaterialTextView titleText, @NonNull StrokedTextView counterText) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.adContainer = adContainer;
        this.addButton = addButton;
        this.controlsLayout = controlsLayout;
        this.playerContainer = playerContainer;
        this.iconView = iconView;
        this.backButton = backButton;
        this.nativeAd = nativeAd;
        this.loadingBar = loadingBar;
        this.soundList = soundList;
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;
        this.rippleView = rippleView;
        this.footerLayout = footerLayout;
        this.volumeSeekBar = volumeSeekBar;
        this.modeSpinner = modeSpinner;
        this.defaultSpinner = defaultSpinner;
        this.vibrateSwitch = vibrateSwitch;
        this.soundSwitch = soundSwitch;
        this.titleText = titleText;
        this.counterText = counterText;
    }

    /**
     * Satisfies a_2 by returning the root, the same instance on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
