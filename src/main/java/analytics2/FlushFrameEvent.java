/*
 * Flush event block that adds its numeric code and reason text to the JSON produced by its base
 * block.
 */
package analytics2;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlushFrameEvent extends BaseBlock {

    public int frameCode;

    public String frameReason;

    public FlushFrameEvent(int frameCode, @NonNull String frameReason) {
        this.frameCode = frameCode;
        this.frameReason = frameReason;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Base fields come first; the two flush keys are then added to that same object.
        JSONObject obj = super.toJson();

        obj.put("fl.flush.frame.code", this.frameCode);
        obj.put("fl.flush.frame.reason", this.frameReason);

        return obj;
    }

}
