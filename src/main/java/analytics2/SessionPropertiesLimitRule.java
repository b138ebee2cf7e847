/*
 * Drop rule capping session properties params at ten distinct payloads, held in a static set
 * shared by every instance until reset clears it.
 */
package analytics2;

import java.util.HashSet;
import java.util.Objects;

public final class SessionPropertiesLimitRule implements FrameDropRule {
    public static final HashSet trackedParams = new HashSet();

    @Override
    public final FrameDropRule.Result check(EventFrame data) {
        // Other frame types pass without touching the set.
        if (!data.getEventType().equals(EventType.SESSION_PROPERTIES_PARAMS)) {
            return FrameDropRule.PASS;
        }
        SessionPropertiesParams payload = Objects.requireNonNull((SessionPropertiesParams) data.getData());
        HashSet params = SessionPropertiesLimitRule.trackedParams;
        // A stored payload passes even at the cap; a new one is refused once ten are held, judged
        // by the payload's equals and hashCode.
        if (params.size() >= 10 && !params.contains(payload)) {
            Logger2.log(5, "SessionPropertiesParamsDropRule", "MaxSessionPropertiesParams exceeded: " + 10);
            return FrameDropRule.SESSION_PROPERTIES_PARAMS_EXCEEDED;
        } else {
            params.add(payload);
            return FrameDropRule.PASS;
        }
    }

    @Override
    public final void reset() {
        SessionPropertiesLimitRule.trackedParams.clear();
    }

}
