/*
 * Event block that appends an immutable frame log counter to the base block's JSON under a single
 * key.
 */
package analytics2;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameLogCounterEvent extends BaseBlock {

    public final long frameLogCounter;

    public FrameLogCounterEvent(long frameLogCounter) {
        this.frameLogCounter = frameLogCounter;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Starting from the base block's object keeps its fields alongside the counter.
        JSONObject obj = super.toJson();
        obj.put("fl.frame.log.counter", this.frameLogCounter);

        return obj;
    }

}
