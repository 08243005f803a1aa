// Stand-in for CameraX (androidx.camera:camera-core), which the registry does not serve: the
// camera a set of use cases was bound to.
package androidx.camera.core;

public interface Camera {
}
