package app.sounds.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrolor.funny.prank.sounds.ui.sounds.SoundsFragment;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import results.EarnedReward;
import b5.RewardListener;

/**
 * Several single-method interfaces share one target object. It must match the method that is called,
 * a SoundsFragment for onRefresh() or a RewardListener for onUserEarnedReward(), or the cast
 * throws.
 */
public final class MultiCallback implements SwipeRefreshLayout.OnRefreshListener, OnUserEarnedRewardListener {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Pull to refresh loads the categories again; their arrival stops the spinner.
        ((SoundsFragment) this.target).getViewModel().loadCategories();
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        RewardListener listener = (RewardListener) this.target;
        if (listener != null) {
            String type = rewardItem.getType();
            // The amount is read but discarded, so EarnedReward carries only the type. With a null
            // listener the reward is ignored.
            rewardItem.getAmount();
            listener.onReward(new EarnedReward(type));
        }
    }
}
