/*
 * Zero-argument callback that runs one HomeViewModel action, chosen by the int fixed at
 * construction. Cases 0 and 3 hide the sheet, and case 1 clears the newly generated songs from
 * UiState. Case 2 launches an EmitLambda in the view model scope, and case 4 shares the selected
 * clips and then shows the sheet. Any other value shows the sheet.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PageActions implements Function0 {
    /**
     * ListContentComposable passes 4 for sharing, and passes 5, which falls into the default
     * branch, for showing the sheet.
     */
    public final int action;
    public final HomeViewModel viewModel;

    public PageActions(HomeViewModel homeViewModel, int action) {
        this.action = action;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.viewModel.hideSheet();
                return Unit.INSTANCE;
            case 1:
                HomeViewModel homeViewModel = this.viewModel;
                MutableStateFlow uiStateFlow;
                Object value;
                // Clears the newly generated songs, retrying until the update wins.
                do {
                    uiStateFlow = homeViewModel.getUiState();
                } while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), ((UiState) value).copy(((UiState) value).getAppReviewDialogActive(), ((UiState) value).getThemeMode(), EmptyList.INSTANCE, ((UiState) value).isCreateBottomSheetGateEnabled(), false, ((UiState) value).isSongGenerationBannerDismissed())));
                return Unit.INSTANCE;
            case 2:
                HomeViewModel homeViewModel2 = this.viewModel;
                // Fire-and-forget: invoke returns Unit without waiting for the launched EmitLambda
                // to run.
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitLambda(homeViewModel2));
                return Unit.INSTANCE;
            case 3:
                this.viewModel.hideSheet();
                return Unit.INSTANCE;
            case 4:
                HomeViewModel homeViewModel3 = this.viewModel;
                // Sharing is requested before the sheet is shown.
                homeViewModel3.shareSelectedClips();
                homeViewModel3.showSheet();
                return Unit.INSTANCE;
            default:
                this.viewModel.showSheet();
                return Unit.INSTANCE;
        }
    }
}
