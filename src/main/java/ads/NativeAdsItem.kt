package ads

import androidx.recyclerview.widget.RecyclerView

/**
 * Native ads inside a list: the list's own adapter, the ad row's layout and placement key, the span an
 * ad row takes, at most limit ad rows, one before each interval of list items.
 */
class NativeAdsItem(val adapter: RecyclerView.Adapter<*>, val layoutId: Int, val adKey: String) {
    var spanSize = 1
    var limit = Int.MAX_VALUE
    var interval = 6
}
