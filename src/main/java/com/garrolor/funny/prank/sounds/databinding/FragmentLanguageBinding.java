/*
 * Gives the language screen its apply button, language list and native ad view as typed fields.
 * bind looks each one up by id under the root and passes them to the constructor, and inflate
 * builds the layout without a parent and binds it. A layout lacking any of these ids makes bind
 * fail at once.
 */
package com.garrolor.funny.prank.sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.veltelix.ads.NativeAdView;

/** Binding of fragment_language. */
public final class FragmentLanguageBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button btnApply;
    @NonNull public final RecyclerView languages;
    @NonNull public final NativeAdView nativeAd;

    public FragmentLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply, @NonNull RecyclerView languages, @NonNull NativeAdView nativeAd) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.languages = languages;
        this.nativeAd = nativeAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout_ attributes are not applied, so
        // the caller must add the returned root to a container itself.
        return bind(inflater.inflate(R.layout.fragment_language, null, false));
    }

    @NonNull
    public static FragmentLanguageBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so a layout whose top element differs throws
        // ClassCastException.
        return new FragmentLanguageBinding((ConstraintLayout) rootView,
                (Button) req(rootView, R.id.btnApply),
                (RecyclerView) req(rootView, R.id.languages),
                (NativeAdView) req(rootView, R.id.nativeAd));
    }

    private static View req(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        // The message names the missing id by its resource name.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
