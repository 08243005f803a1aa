// Stand-in for CameraX's viewfinder (androidx.camera.viewfinder:viewfinder-core), which the registry
// does not serve: the scope a viewfinder hands its surface-session callback. Only the surface the
// app reads; the stand-in camera never opens a session, so nothing implements it here.
package androidx.camera.viewfinder.core;

import android.view.Surface;
import kotlinx.coroutines.CoroutineScope;

public interface ViewfinderSurfaceSessionScope extends CoroutineScope {
    Surface getSurface();
}
