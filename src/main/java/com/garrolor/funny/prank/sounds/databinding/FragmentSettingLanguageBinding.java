/*
 * Holds the views of the settings language screen, all found by id in one inflated layout. inflate
 * looks up each required child in turn; the first one that is absent stops it with an exception
 * naming that view, and otherwise the root and its three children go to the constructor. getRoot
 * hands back that same root.
 */
package com.garrolor.funny.prank.sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;

/** Binding of fragment_setting_language: the language list of settings with its Apply button. */
public final class FragmentSettingLanguageBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button btnApply;
    @NonNull public final RecyclerView languages;
    @NonNull public final TextView tvToolbar;

    public FragmentSettingLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
            @NonNull RecyclerView languages, @NonNull TextView tvToolbar) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.languages = languages;
        this.tvToolbar = tvToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the caller must add
        // getRoot() to a container itself, and the root's XML layout params are not applied here.
        View root = inflater.inflate(R.layout.fragment_setting_language, null, false);
        // id is reassigned before each lookup so that the exception names the view actually
        // missing; if languages were absent, the message carries the languages resource name.
        int id = R.id.btnApply;
        Button btnApply = ViewBindings.findChildViewById(root, id);
        if (btnApply != null) {
            id = R.id.languages;
            RecyclerView languages = ViewBindings.findChildViewById(root, id);
            if (languages != null) {
                id = R.id.tvToolbar;
                TextView tvToolbar = ViewBindings.findChildViewById(root, id);
                if (tvToolbar != null) {
                    // The cast holds only while the layout's root element is a ConstraintLayout;
                    // any other root type fails here with a ClassCastException.
                    return new FragmentSettingLanguageBinding((ConstraintLayout) root, btnApply, languages, tvToolbar);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
