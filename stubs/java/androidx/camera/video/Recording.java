// Stand-in for CameraX (androidx.camera:camera-video), which the registry does not serve: an
// active recording; closing it finalizes the file.
package androidx.camera.video;

import android.net.Uri;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

public final class Recording implements AutoCloseable {
    private final Uri outputUri;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private boolean closed;

    Recording(Uri outputUri, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.outputUri = outputUri;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        VideoRecordEvent finalize = new VideoRecordEvent.Finalize(VideoRecordEvent.Finalize.ERROR_NONE, new OutputResults(outputUri));
        executor.execute(() -> listener.accept(finalize));
    }
}
