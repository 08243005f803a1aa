/*
 * Stateless composable body that draws nothing and is shared as a single INSTANCE.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableComposable implements Function2 {
    public static final SkippableComposable INSTANCE = new SkippableComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips to the group end only when the low two bits of changed equal 2 and the composer
        // reports skipping. Example: 6 & 3 = 2 may skip, while 1 never does. Unit is returned in
        // every case.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
