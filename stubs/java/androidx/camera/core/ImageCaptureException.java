// Stand-in for CameraX (androidx.camera:camera-core), which the registry does not serve.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
