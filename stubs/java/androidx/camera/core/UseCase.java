// Stand-in for CameraX (androidx.camera:camera-core), which the registry does not serve: a camera
// use case (preview, image capture, video capture) bound to a lifecycle.
package androidx.camera.core;

public abstract class UseCase {
}
