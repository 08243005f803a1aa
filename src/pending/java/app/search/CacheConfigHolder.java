/*
 * Holds one shared k1.d_2 value, created once at class initialization from a
 * GenerationSuspendLambda constant, the flag false and a fixed int.
 */
package app.search;

public abstract class CacheConfigHolder {
    public static final k1.d_2 DEFAULT_CONFIG;

    static {
        GenerationSuspendLambda generationSuspendLambda = GenerationSuspendLambda.cameraPermissionState;
        DEFAULT_CONFIG = new k1.d_2(generationSuspendLambda, false, 76828924);
    }
}
