/*
 * Event block that snapshots a two-level string map of session properties and writes it into the
 * base JSON as nested objects under one key.
 */
package analytics2;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionPropertiesEvent extends BaseBlock {

    public final HashMap sessionProperties;

    public SessionPropertiesEvent(@NonNull Map<String, Map<String, String>> sessionProperties) {
        // The copy is shallow: later changes to the caller's outer map are not seen, but inner
        // maps are shared.
        this.sessionProperties = new HashMap(sessionProperties);
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject obj = super.toJson();
        HashMap hashMap = this.sessionProperties;
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonValue = new JSONObject();

        if (hashMap != null) {
            // Each outer key maps to a new object built from its inner map, e.g. {"s1": {"a":
            // "b"}} yields "fl.session.property": {"s1": {"a": "b"}}; an empty map yields an empty
            // object.
            for (Object o : hashMap.entrySet()) {
                Map.Entry e = (Map.Entry)o;
                Iterator i = ((Map)e.getValue()).entrySet().iterator();
                jsonValue = new JSONObject();

                while(i.hasNext()) {
                    Map.Entry property = (Map.Entry)i.next();
                    jsonValue.put((String)property.getKey(), property.getValue());
                }

                jsonObject.put((String)e.getKey(), jsonValue);
            }
        }

        obj.put("fl.session.property", jsonObject);

        return obj;
    }

}
