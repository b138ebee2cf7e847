package app.sounds.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to a LiveData Observer. Every kind, including any value outside 0 to 2,
 * forwards the emitted value unchanged to the same callback.
 */
public final class FunctionObserver<T> implements Observer<T> {
    public final Function1<? super T, ?> function;
    public final int kind;

    public FunctionObserver(Function1<? super T, ?> function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T obj) {
        // Kinds 0, 1 and 2 are listed. Any other value takes the default branch, which behaves the
        // same.
        switch (this.kind) {
            case 0: {
                // There is no null check, so a null function throws here.
                function.invoke(obj);
                return;
            }
            case 1: {
                function.invoke(obj);
                return;
            }
            case 2: {
                function.invoke(obj);
                return;
            }
            default: {
                function.invoke(obj);
                return;
            }
        }
    }
}
