package app.messaging;

import encoding.CodeEnum;

/**
 * The type of a message event.
 */
public enum EventType implements CodeEnum {
    /**
     * The default event type.
     */
    UNKNOWN_EVENT(0),

    /**
     * The message was delivered.
     */
    MESSAGE_DELIVERED(1),

    /**
     * The message was open.
     */
    MESSAGE_OPEN(2);

    /**
     * The integer code for each constant, returned by getCode; it does not depend on the
     * declaration order.
     */
    public final int code;

    EventType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
