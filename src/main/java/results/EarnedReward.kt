package results

/** The reward a rewarded ad gave, by its type. */
class EarnedReward(val type: String?)
