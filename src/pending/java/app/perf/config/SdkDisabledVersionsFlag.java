/*
 * Subclass of z5.a_2 with a static instance slot, whose w() returns one fixed dotted key string.
 */
package app.perf.config;

public final class SdkDisabledVersionsFlag extends z5.a_2 {

    public static SdkDisabledVersionsFlag instance;

    @Override
    public String w() {return "com.google.firebase.perf.SdkDisabledVersions";}
}
