/*
 * Composable content lambda that renders a dialog through A1_2.k with the title, a header built
 * from SongDetailsHeader, and a dismiss action. The dismiss action is a SongDetailsSwitchAction
 * kept in the composer's remembered slot. The same instance is therefore reused across
 * recompositions until one of its tracked inputs changes.
 */
package app.songdetails;

import com.google.android.gms.internal.measurement.A1_2;
import com.calvazo.android.ui.screens.songdetails.SongDetailsHeader;
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel;
import functions.Function0;
import functions.Function2;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.MutableState;

public final class SongDetailsDialogContent implements Function2 {
    public final String title;
    public final boolean enabled;
    public final SongDetailsViewModel viewModel;
    public final boolean flag;
    public final MutableState state;
    public final Function0 onDismiss;
    public final boolean dismissible;

    public SongDetailsDialogContent(String str, boolean enabled, SongDetailsViewModel songDetailsViewModel, boolean flag, MutableState mutableState, Function0 onDismiss, boolean dismissible) {
        this.title = str;
        this.enabled = enabled;
        this.viewModel = songDetailsViewModel;
        this.flag = flag;
        this.state = mutableState;
        this.onDismiss = onDismiss;
        this.dismissible = dismissible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // The whole body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer allows skipping. For example, mask 6 (binary 110) has low bits 2 and may skip,
        // while mask 5 has low bits 1 and always recomposes.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MutableState mutableState = this.state;
        SongDetailsViewModel songDetailsViewModel = this.viewModel;
        boolean dismissible = this.dismissible;
        boolean flag = this.flag;
        // The header lambda is created or reused under a fixed key and captures dismissible,
        // state, view model and flag.
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(-869586759, new SongDetailsHeader(dismissible, mutableState, songDetailsViewModel, flag), composer);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This replace group brackets the remember logic; end(false) closes it before the dialog
        // is drawn.
        composerImpl.startReplaceGroup(-2144043672);
        // The bitwise OR runs every changed call, so each input is recorded in the slot table even
        // after an earlier one has returned true. dismissible and title are not among the tracked
        // inputs.
        boolean changed = composerImpl.changed(this.enabled) | composerImpl.changedInstance(songDetailsViewModel) | composerImpl.changed(flag) | composerImpl.changed(mutableState) | composerImpl.changed(this.onDismiss);
        Object rememberedValue = composerImpl.rememberedValue();
        // Rebuild the dismiss action only when one of its inputs changed
        if (changed || rememberedValue == ComposerCompanion.Empty) {
            Function0 action = new SongDetailsSwitchAction(this.enabled, songDetailsViewModel, this.flag, this.onDismiss, mutableState);
            composerImpl.updateRememberedValue(action);
            rememberedValue = action;
        }
        Function0 onDismiss = (Function0) rememberedValue;
        composerImpl.end(false);
        // The remembered action is passed as the dialog's dismiss callback, with the header lambda
        // as content.
        A1_2.k(this.title, composableLambda, onDismiss, composerImpl, 48, 0);
        return Unit.INSTANCE;
    }
}
