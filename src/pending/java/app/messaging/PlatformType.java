package app.messaging;

import encoding.CodeEnum;

/**
 * The type of the platform.
 */
public enum PlatformType implements CodeEnum {
    /**
     * The OS of the device is unknown
     */
    UNKNOWN_OS(0),

    /**
     * The device runs Android
     */
    ANDROID(1),

    /**
     * The device runs iOS
     */
    IOS(2),

    /**
     * The device runs on the web
     */
    WEB(3);

    /**
     * The numeric code returned by getCode, from 0 for UNKNOWN_OS up to 3 for WEB.
     */
    public final int code;

    PlatformType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
