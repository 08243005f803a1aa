package app.messaging;

import encoding.CodeEnum;

/**
 * The type of the message.
 */
public enum MessageType implements CodeEnum {
    /**
     * The default message type.
     */
    UNKNOWN(0),

    /**
     * Each constant has its own code, and UNKNOWN keeps 0 as the default.
     */
    DATA_MESSAGE(1),

    TOPIC(2),

    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
