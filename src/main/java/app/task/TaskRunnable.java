/*
 * Runs one of eight small callbacks selected by the id field, casting the two Object slots to the
 * types that branch expects. Ids 0 to 6 come from the three-argument constructor. The two-argument
 * constructor always sets id 7, which falls into the default branch, as does any id above 6 or
 * below 0.
 */
package app.task;

import android.content.Intent;
import android.util.Log;

import bc.s_2;

import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.gms.tasks.Tasks;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import java.util.Objects;

import xd.k0_2;
import xd.z0_2;

public final class TaskRunnable implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, Object second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * The script goes into first and the controller into second, which matches the casts in the
     * default branch.
     */
    public TaskRunnable(com.ironsource.mediationsdk.testSuite.e.b_2 controller, String script) {
        this.id = 7;
        this.second = controller;
        this.first = script;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                String tag = (String) firstValue;
                FragmentException violation = (FragmentException) secondValue;
                x8.b_2.i(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
                // Logs the violation with the tag and then throws it, so this branch never returns
                // normally.
                throw violation;
            case 1:
                n_2.a_2.h((n_2.a_2) firstValue, (o_2) secondValue);
                return;
            case 2:
                bc.a_2.c_2 observer = (bc.a_2.c_2) firstValue;
                z0_2 status = (z0_2) secondValue;
                Objects.requireNonNull(observer);
                // The log level and message depend on the result of status.e(). One case logs
                // level 1 with a plain message; the other logs level 2 with the status appended.
                // The object's identity hash, in hex, tells streams apart.
                if (status.e()) {
                    a4.k_2.o(1, observer.outer.getClass().getSimpleName(), "(%x) Stream closed.", Integer.valueOf(System.identityHashCode(observer.outer)));
                } else {
                    a4.k_2.o(2, observer.outer.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(observer.outer)), status);
                }
                bc.a_2 stream = observer.outer;
                // Checks that the stream was started before passing it the Error state and the
                // closing status.
                a4.k_2.t(stream.d(), "Can't handle server close on non-started stream!", new Object[0]);
                stream.a(s_2.Error, status);
                return;
            case 3:
                bc.m_2 callProvider = (bc.m_2) firstValue;
                k0_2 channel = (k0_2) secondValue;
                Objects.requireNonNull(callProvider);
                // channel.P() runs before the new task is created and stored in callProvider.a.
                channel.P();
                callProvider.a = Tasks.call(cc.g_2.c, new bc.l(callProvider, 0));
                return;
            case 4:
                cc.c_2 executor = (cc.c_2) firstValue;
                Runnable runnable = (Runnable) secondValue;
                Objects.requireNonNull(executor);
                runnable.run();
                // executor.c is released only after runnable.run() returns.
                executor.c.release();
                return;
            case 5:
                ((lc.o_2) firstValue).a((Intent) secondValue);
                return;
            case 6:
                LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) firstValue;
                AdInfo adInfo = (AdInfo) secondValue;
                x8.b_2.i(levelPlayNativeAd, "this$0");
                LevelPlayNativeAdListener levelPlayNativeAdListener = levelPlayNativeAd.c;
                // A click is dropped when no listener is set.
                if (levelPlayNativeAdListener != null) {
                    levelPlayNativeAdListener.onAdClicked(levelPlayNativeAd, adInfo);
                    return;
                }
                return;
            default:
                com.ironsource.mediationsdk.testSuite.e.b_2 controller = (com.ironsource.mediationsdk.testSuite.e.b_2) secondValue;
                String script = (String) firstValue;
                x8.b_2.i(controller, "this$0");
                x8.b_2.i(script, "$script");
                // The script is prefixed with the javascript: scheme before it is passed to
                // loadUrl.
                controller.c.loadUrl("javascript:" + script);
                return;
        }
    }
}
