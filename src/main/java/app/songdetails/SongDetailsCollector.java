/*
 * Collects emitted flow values into the view model; kind chooses how each value is handled. Kind 0
 * expects a GeneratedClipSSRSchema: it reduces state with the clip, then reads the EDIT_SONG_ART
 * feature gate and applies a second reduction carrying that result. Any other kind expects a
 * CanCommentSpec: it reduces state with it and then clears the view model's comments toggle job.
 * emit never suspends.
 */
package app.songdetails;

import com.calvazo.android.common_networking.remote.entities.CanCommentSpec;
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema;
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel;
import kotlin.coroutines.Continuation;
import app.statsig.FeatureGate;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SongDetailsCollector implements FlowCollector {
    public final int kind;
    public final SongDetailsViewModel viewModel;

    public SongDetailsCollector(SongDetailsViewModel songDetailsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = songDetailsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int kind = this.kind;
        SongDetailsViewModel songDetailsViewModel = this.viewModel;
        switch (kind) {
            case 0:
                GeneratedClipSSRSchema generatedClipSSRSchema = (GeneratedClipSSRSchema) obj;
                // The clip reduction is requested before the gate-based one.
                songDetailsViewModel.reduce(new ClipLoadedReducer(songDetailsViewModel, generatedClipSSRSchema));
                FeatureGate featureGate = FeatureGate.EDIT_SONG_ART;
                // The gate is read again on every emitted clip, so each emission uses the gate's
                // current value.
                boolean isEnabled = songDetailsViewModel.getStatsigManager().isEnabled(featureGate);
                songDetailsViewModel.reduce((Function1) new SongDetailsEventHandler(songDetailsViewModel, isEnabled, 5));
                return Unit.INSTANCE;
            default:
                // A value of the wrong type for the kind throws ClassCastException here or at the
                // cast above.
                CanCommentSpec canCommentSpec = (CanCommentSpec) obj;
                songDetailsViewModel.reduce(new CommentsAllowedReducer(canCommentSpec));
                // The job reference is cleared only after the spec has been applied to the state.
                songDetailsViewModel.setCommentsToggleJob(null);
                return Unit.INSTANCE;
        }
    }
}
