/*
 * Singleton composable slot: unless the composer can skip, it loads a drawable resource through
 * j0_2.G and passes it to A0_2.b together with the text Replay.
 */
package app.player6;

import X0.A0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.datastore.preferences.protobuf.j0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v1.u_2;

public final class ReplayLabel implements Function2 {
    public static final ReplayLabel INSTANCE = new ReplayLabel();

    public ReplayLabel() {
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ComposerImpl composerImpl;
        // Skipping needs the low two bits of p1 to equal 2 and getSkipping to be true; e.g. p1 of
        // 3 always draws.
        if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            A0_2.b(j0_2.G(2131231585, composer, 6), "Replay", null, u_2.f, composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
