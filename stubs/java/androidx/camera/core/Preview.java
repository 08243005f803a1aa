// Stand-in for CameraX (androidx.camera:camera-core), which the registry does not serve: the
// preview use case. The stand-in device produces no frames, so no surface is ever requested.
package androidx.camera.core;

import android.view.Surface;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class SurfaceRequest {
        public void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener) {
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
