/*
 * Serialises reported identifiers, keyed by ReportedIdType, plus an ad-tracking flag into the base
 * JSON.
 */
package analytics2;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportedIdsBlock extends BaseBlock {
    public final boolean adTracking;
    public final HashMap reportedIds;

    public ReportedIdsBlock(@NonNull Map<ReportedIdType, String> map, boolean adTracking) {
        // The HashMap copy means later changes to the caller's map don't alter what this block
        // serialises.
        this.reportedIds = new HashMap<>(map);
        this.adTracking = adTracking;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        JSONObject ids = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) this.reportedIds.entrySet()) {
            // Each enum constant's name becomes the JSON key.
            ids.put(((ReportedIdType) entry.getKey()).name(), entry.getValue());
        }
        // The ids object is written even when empty, and the tracking flag is always written.
        json.put("fl.reported.id", ids);
        json.put("fl.ad.tracking", this.adTracking);
        return json;
    }
}
