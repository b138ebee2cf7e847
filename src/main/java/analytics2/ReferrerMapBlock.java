/*
 * Serialises a map from referrer keys to value lists into the base JSON under a single nested
 * object, dropping empty values.
 */
package analytics2;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReferrerMapBlock extends BaseBlock {

    public final Map<String, List<String>> referrerMap;

    public ReferrerMapBlock(Map<String, List<String>> referrerMap) {
        this.referrerMap = referrerMap;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        JSONObject referrers = new JSONObject();
        for (Map.Entry<String, List<String>> entry : this.referrerMap.entrySet()) {
            JSONArray values = new JSONArray();
            for (String value : entry.getValue()) {
                // TextUtils.isEmpty treats both null and "" as empty, so neither is sent.
                if (!TextUtils.isEmpty(value)) {
                    values.put(value);
                }
            }
            // A key whose values were all empty is left out entirely, e.g. {"a":["","x"],"b":[""]}
            // becomes {"a":["x"]}.
            if (values.length() > 0) {
                referrers.put(entry.getKey(), values);
            }
        }
        // If no key survives, the referrer field is omitted rather than sent as an empty object.
        if (referrers.length() > 0) {
            json.put("fl.referrer.map", referrers);
        }
        return json;
    }
}
