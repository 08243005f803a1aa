// Stand-in for CameraX (androidx.camera:camera-video), which the registry does not serve: the
// video output of a VideoCapture use case.
package androidx.camera.video;

import android.content.Context;

public final class Recorder {
    public PendingRecording prepareRecording(Context context, MediaStoreOutputOptions options) {
        return new PendingRecording(options);
    }

    public static final class Builder {
        public Recorder build() {
            return new Recorder();
        }
    }
}
