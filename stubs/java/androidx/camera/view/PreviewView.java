// Stand-in for CameraX (androidx.camera:camera-view), which the registry does not serve: the view
// that shows the camera preview. The stand-in device produces no frames, so it stays blank.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> {
        };
    }
}
