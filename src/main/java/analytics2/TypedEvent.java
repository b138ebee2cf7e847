/*
 * Block frame whose event type is chosen by an integer code.
 */
package analytics2;

public final class TypedEvent extends BlockFrame {

    public final int type;

    public TypedEvent(BaseBlock event, int type) {
        super(event);
        this.type = type;
    }

    @Override
    public final EventType getEventType() {
        // Codes 0 to 3 map to their own types; any other value, including negatives, becomes
        // REPORTED_ID.
        switch(this.type) {
        case 0:
            return EventType.TIMEZONE;
        case 1:
            return EventType.APP_INFO;
        case 2:
            return EventType.CONSENT;
        case 3:
            return EventType.LOCATION;
        default:
            return EventType.REPORTED_ID;
        }
    }

}
