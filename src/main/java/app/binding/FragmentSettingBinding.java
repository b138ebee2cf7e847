/*
 * Bundles final references to the views of one layout: a ConstraintLayout root, a FrameLayout
 * container, a header, five LinearLayout rows and a SwitchCompat. The constructor only stores what
 * it is given and checks none of it. The caller must therefore pass children found under that same
 * root, and getRoot exposes that root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentSettingBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final LinearLayout firstRow;
    @NonNull public final LinearLayout secondRow;
    @NonNull public final LinearLayout thirdRow;
    @NonNull public final LinearLayout fourthRow;
    @NonNull public final LinearLayout fifthRow;
    @NonNull public final SwitchCompat toggleSwitch;

    /**
     * Five parameters share the LinearLayout type, so passing the rows out of order still compiles
     * but wires the wrong row to each field.
     */
    public FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull RelativeLayout headerLayout, @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
            @NonNull LinearLayout fourthRow, @NonNull LinearLayout fifthRow,
            @NonNull SwitchCompat toggleSwitch) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.headerLayout = headerLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
