/*
 * Folds each SongGenerationState emission into the UiState of HomeViewModel and then starts a
 * refresh. It sets the generating flag from whether any clip id is still generating. It also
 * collects the ready clip ids that are not already among the newly generated songs, and it clears
 * the banner-dismissed flag when such ids exist. Once the compare-and-set loop succeeds, it
 * launches RefreshStateLambda with those ids, the generating flags from before and after, and the
 * UiState snapshot that the winning update replaced.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;

import app.playback.SongGenerationState;
import app.songlist.Clip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelectionRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted SongGenerationState. The create method stores the incoming value here, so
     * each emission runs on its own instance.
     */
    public Object collected;
    public final HomeViewModel viewModel;

    public SelectionRefreshAction(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SelectionRefreshAction selectionRefreshAction = new SelectionRefreshAction(this.viewModel, continuation);
        selectionRefreshAction.collected = value;
        return selectionRefreshAction;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        SelectionRefreshAction selectionRefreshAction = (SelectionRefreshAction) create((SongGenerationState) state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        selectionRefreshAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        Object value;
        Object expected;
        UiState uiState;
        boolean isGenerating;
        boolean wasGenerating;
        ArrayList readyClipIds;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultValue);
        SongGenerationState songGenerationState = (SongGenerationState) this.collected;
        HomeViewModel homeViewModel = this.viewModel;
        MutableStateFlow uiStateFlow = homeViewModel.getUiState();
        // Retries until the state update wins the compare-and-set.
        do {
            value = uiStateFlow.getValue();
            uiState = (UiState) value;
            // Recomputed on every attempt, so after a retry it reflects the state that was
            // actually replaced, not an earlier read.
            wasGenerating = uiState.isSongGenerating();
            // Example: generating ids {a} give true, and an empty collection gives false.
            isGenerating = !((Collection) songGenerationState.getGeneratingClipIds()).isEmpty();
            Iterable iterable = (Iterable) songGenerationState.getReadyClipIds();
            readyClipIds = new ArrayList();
            // For each ready id, the loop rebuilds the list of known ids from the current songs
            // and keeps the ready id only if it is absent. Example: ready ids {a, b} and songs
            // with ids {b} yield [a].
            for (Object clipIdValue : iterable) {
                String clipId = (String) clipIdValue;
                Iterable clips = uiState.getNewlyGeneratedSongData();
                ArrayList knownClipIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(clips, 10));
                Iterator it = clips.iterator();
                while (it.hasNext()) {
                    knownClipIds.add(app.songlist.ClipKt.getIdValue((Clip) it.next()));
                }
                if (!knownClipIds.contains(clipId)) {
                    readyClipIds.add(clipIdValue);
                }
            }
            // The copy in the loop condition keeps the theme, review dialog, song list and gate
            // flag. It sets the generating flag, and it sets banner-dismissed to false only when
            // readyClipIds is non-empty; otherwise the old value is kept.
            expected = value;
        } while (!uiStateFlow.compareAndSet(expected, uiState.copy(uiState.getAppReviewDialogActive(), uiState.getThemeMode(), uiState.getNewlyGeneratedSongData(), uiState.isCreateBottomSheetGateEnabled(), isGenerating, !readyClipIds.isEmpty() ? false : uiState.isSongGenerationBannerDismissed())));
        // Launches the refresh once, after the compare-and-set has succeeded.
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshStateLambda(readyClipIds, homeViewModel, wasGenerating, isGenerating, uiState));
        // Returns without waiting for the launched refresh. The refresh receives wasGenerating and
        // uiState from the attempt that won.
        return Unit.INSTANCE;
    }
}
