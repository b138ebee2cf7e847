/*
 * Per-instance drop rule for user property frames: it rejects empty names, stops passing after 200
 * counted frames, and allows at most 100 distinct names, with reset restoring both limits.
 */
package analytics2;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Objects;

public final class UserPropertiesLimitRule implements FrameDropRule {

    public final HashSet userProperties = new HashSet();
    public int userPropertyCount = 0;

    @Override
    public final FrameDropRule.Result check(EventFrame data) {
        if (!data.getEventType().equals(EventType.USER_PROPERTY)) {
            return FrameDropRule.PASS;
        }
        String name = Objects.requireNonNull((UserProperty) data.getData()).getName();

        if (TextUtils.isEmpty(name)) {
            return FrameDropRule.EMPTY_USER_PROPERTY;
        } else {
            // Every non-empty name bumps the count, even when later rejected, so the 201st such
            // frame (count 200) is the first refused.
            int userPropCount = this.userPropertyCount++;
            if (userPropCount >= 200) {
                return FrameDropRule.USER_PROPERTY_COUNT_EXCEEDED;
            } else {
                HashSet userProp = this.userProperties;
                // A repeated name always passes; a new one passes only while fewer than 100 are
                // stored, so the 101st distinct name is refused.
                if (userProp.contains(name) || userProp.size() < 100) {
                    userProp.add(name);
                    return FrameDropRule.PASS;
                } else {
                    return FrameDropRule.UNIQUE_USER_PROPERTIES_EXCEEDED;
                }
            }
        }
    }

    @Override
    public final void reset() {
        this.userProperties.clear();
        this.userPropertyCount = 0;
    }

}
