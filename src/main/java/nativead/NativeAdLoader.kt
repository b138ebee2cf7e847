package nativead

import ads.NativeAdsItem
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** Sets up native ads for a list: its item says where the ad rows go and what they show. */
class NativeAdLoader private constructor(val item: Any) {
    companion object {
        @JvmStatic
        fun load(activity: Activity, fragment: Fragment, adapter: RecyclerView.Adapter<*>, layoutId: Int, adKey: String) =
            NativeAdLoader(NativeAdsItem(adapter, layoutId, adKey))
    }
}
