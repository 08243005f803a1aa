// Stand-in for CameraX (androidx.camera:camera-core), which the registry does not serve: the
// configuration an Application hands to CameraX. It carries nothing here.
package androidx.camera.core;

public final class CameraXConfig {
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
