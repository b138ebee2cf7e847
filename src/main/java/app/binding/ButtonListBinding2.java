package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final MaterialButton actionButton;
    /**
     * emptyState and toolbarInclude hold nested binding objects rather than views, so their views
     * are reached through those objects' own fields.
     */
    @NonNull public final PlainConstraintBinding emptyState;
    @NonNull public final LayoutPlayerBinding toolbarInclude;
    @NonNull public final RecyclerView itemList;
    @NonNull public final View dividerView;

    /**
     * Arguments are stored in the order given; keep call sites in step with the field list.
     */
    public ButtonListBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame,
            @NonNull MaterialButton actionButton, @NonNull PlainConstraintBinding emptyState,
            @NonNull LayoutPlayerBinding toolbarInclude, @NonNull RecyclerView itemList,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.actionButton = actionButton;
        this.emptyState = emptyState;
        this.toolbarInclude = toolbarInclude;
        this.itemList = itemList;
        this.dividerView = dividerView;
    }

    /**
     * Returns the root ConstraintLayout, not contentFrame.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
