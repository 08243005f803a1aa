package app.create

import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.pager.PagerState

/**
 * Follows the selected pager page and passes it on to the view model as the create mode.
 */
internal suspend fun CreateScreenEffect(
    screenHelper: PagerState,
    viewModel: CreateScreenViewModel,
) {
    // Page indices map to CreateMode.entries by ordinal, so pager page order must match the enum
    // order or the index lookup throws.
    snapshotFlow { screenHelper.currentPage }.collect { page ->
        viewModel.setCreateMode(CreateMode.entries[page])
    }
}
