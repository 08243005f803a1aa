// Stand-in for CameraX (androidx.camera:camera-core), which the registry does not serve: which
// lens to use. The stand-in device has no lens, so the choice is only recorded.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();
}
