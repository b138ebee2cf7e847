package app.sounds.ui;

import androidx.lifecycle.Observer;

import com.garrolor.funny.prank.sounds.ui.sounds.DetailsCategoryFragment;
import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment;
import com.garrolor.funny.prank.sounds.ui.sounds.SoundsFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import functions.Callback;

/**
 * One Callback serves as a LiveData observer and as the success and failure listener of a Play
 * services Task. All three routes pass their argument straight to it.
 */
public final class FunctionListener implements Observer, OnSuccessListener, OnFailureListener {
    public final Callback function;
    public final int kind;

    public FunctionListener(Callback function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any kind other than 0 or 1 takes the default branch. Every branch forwards obj
        // unchanged.
        switch (this.kind) {
            case 0: {
                Callback function1 = this.function;
                int defaultCategory = DetailsCategoryFragment.DEFAULT_CATEGORY;
                function1.invoke(obj);
                return;
            }
            case 1: {
                Callback function1 = this.function;
                int defaultSound = PlaySoundFragment.DEFAULT_SOUND;
                function1.invoke(obj);
                return;
            }
            default: {
                Callback function1 = this.function;
                int defaultCategory = SoundsFragment.DEFAULT_CATEGORY;
                function1.invoke(obj);
                return;
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Only the failure path tolerates a null callback, and then the exception is ignored.
        // onSuccess and onChanged would throw instead.
        Callback function1 = this.function;
        if (function1 != null) {
            function1.invoke(exc);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        this.function.invoke(obj);
    }
}
