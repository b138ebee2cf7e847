package rewards

import results.EarnedReward

/** Told when the user has earned a rewarded ad's reward. */
interface RewardListener {
    fun onReward(reward: EarnedReward)
}
