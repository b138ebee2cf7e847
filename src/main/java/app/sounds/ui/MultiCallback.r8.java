// The first version of MultiCallback.java, with the library branches that R8 merged into it (other libraries' lambdas
// and internals), moved aside when they were cut from MultiCallback.java to compile; out of the build, like the library copies.
package app.sounds.ui;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import encoding.PayloadEncoding;
import events.DroppedLogEvent;
import eventstore.EventDatabaseHelper;
import eventstore.LocalEventStore;
import results.EarnedReward;
import rewards.RewardListener;
import workers.SharedExecutors;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * Acts as a callback for several unrelated interfaces at once, holding one value in args whose
 * type depends on the method that is called. produce opens a writable database from an
 * EventDatabaseHelper. apply records each row of a cursor as a dropped event. then counts down a
 * CountDownLatch, and onUserEarnedReward passes the reward on to a RewardListener. Each instance
 * is built for the one method its caller uses, and calling any other method casts args to the
 * wrong type.
 */
public final class MultiCallback implements SwipeRefreshLayout.h_2, com.google.android.material.tabs.c_2.b_2,
        com.applovin.exoplayer2.h.s_2.a_2, OnUserEarnedRewardListener, LocalEventStore.CursorFunction,
        LocalEventStore.Supplier, Continuation {
    /**
     * The only input of every callback. It is cast inside each method, so it must match the
     * interface through which this instance is handed out.
     */
    public final Object args;

    public MultiCallback(Object obj) {
        this.args = obj;
    }

    @Override // eventstore.LocalEventStore.Supplier
    public final Object produce() {
        return ((EventDatabaseHelper) this.args).getWritableDatabase();
    }

    @Override // eventstore.LocalEventStore.CursorFunction
    public final Object apply(Object obj) {
        LocalEventStore eventStore = (LocalEventStore) this.args;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = LocalEventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(eventStore);
        // Each row supplies an int id in column 0 and a string in column 1, and every row is
        // recorded with reason MESSAGE_TOO_OLD. An empty cursor records nothing, and the result is
        // null in every case.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String value = cursor.getString(1);
            eventStore.recordDropped(id, DroppedLogEvent.Reason.MESSAGE_TOO_OLD, value);
        }
        return null;
    }

    @Override // com.applovin.exoplayer2.h.s_2.a_2
    public final com.applovin.exoplayer2.h.s_2 createProgressiveMediaExtractor() {
        return com.applovin.exoplayer2.h.u_2.a_2.b((com.applovin.exoplayer2.e.l) this.args);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) this.args;
        ExecutorService executor = SharedExecutors.defaultExecutor;
        // The task's outcome is not examined. Success and failure both count the latch down once,
        // so a thread waiting on it is released either way.
        latch.countDown();
        return null;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        RewardListener listener = (RewardListener) this.args;
        // With a null listener the reward is dropped. Otherwise only the reward's type is passed
        // on, wrapped in a new EarnedReward.
        if (listener != null) {
            String type = rewardItem.getType();
            rewardItem.getAmount();
            listener.onReward(new EarnedReward(type));
        }
    }
}
