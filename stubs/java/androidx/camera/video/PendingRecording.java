// Stand-in for CameraX (androidx.camera:camera-video), which the registry does not serve: a
// recording that is set up but not started. The stand-in device records no frames: starting
// creates the MediaStore entry and reports Start; closing the recording reports Finalize.
package androidx.camera.video;

import android.net.Uri;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

public final class PendingRecording {
    private final MediaStoreOutputOptions options;

    PendingRecording(MediaStoreOutputOptions options) {
        this.options = options;
    }

    public PendingRecording withAudioEnabled() {
        return this;
    }

    public Recording start(Executor executor, Consumer<VideoRecordEvent> listener) {
        Uri uri = options.resolver.insert(options.collection, options.values);
        executor.execute(() -> listener.accept(new VideoRecordEvent.Start()));
        return new Recording(uri, executor, listener);
    }
}
