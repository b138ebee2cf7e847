package app.sounds.ui;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 serves as a LiveData observer and as the success and failure listener of a Play
 * services Task. All three routes pass their argument straight to it.
 */
public final class FunctionListener<T> implements Observer<T>, OnSuccessListener, OnFailureListener {
    public final Function1<? super T, ?> function;
    public final int kind;

    public FunctionListener(Function1<? super T, ?> function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T obj) {
        // Any kind other than 0 or 1 takes the default branch. Every branch forwards obj
        // unchanged.
        switch (this.kind) {
            case 0: {
                function.invoke(obj);
                return;
            }
            case 1: {
                function.invoke(obj);
                return;
            }
            default: {
                function.invoke(obj);
                return;
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Only the failure path tolerates a null callback, and then the exception is ignored.
        // onSuccess and onChanged would throw instead.
        Function1 function1 = this.function;
        if (function1 != null) {
            function1.invoke(exc);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ((Function1) this.function).invoke(obj);
    }
}
