package app.ui.actions;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands every emitted value to a single callback. The type chooses the branch, but
 * all branches end the same way.
 */
public final class CallbackObserver<T> implements Observer<T> {
    public final Function1<? super T, ?> function;
    // Selects the fragment whose callback this observer forwards to.
    public final int type;

    public CallbackObserver(Function1<? super T, ?> function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T obj) {
        // Types 0 to 3 and any other value all call function.invoke(obj): the value reaches the
        // callback unchanged in every case.
        switch (this.type) {
            case 0:
                function.invoke(obj);
                return;
            case 1:
                function.invoke(obj);
                return;
            case 2:
                function.invoke(obj);
                return;
            case 3:
                function.invoke(obj);
                return;
            default:
                function.invoke(obj);
                return;
        }
    }
}
