/*
 * DisposableEffectResult that, on dispose, casts its resource to s6.u_2 and calls f on it. kind is
 * stored, but both branches do the same, and the cast throws if the resource is not a u_2.
 */
package app.player6;

import androidx.compose.runtime.DisposableEffectResult;

import s6.l_2;
import s6.u_2;

public final class ResourceDisposer implements DisposableEffectResult {
    public final int kind;
    public final l_2 resource;

    public ResourceDisposer(l_2 resource, int i) {
        this.kind = i;
        this.resource = resource;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((u_2) this.resource).f();
                return;
            default:
                ((u_2) this.resource).f();
                return;
        }
    }
}
