package app.ui.common

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.core2.ThemeMode
import app.theme.AppTheme
import app.ui.compose2.HookTarget
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedEvent
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedScreen
import com.calvazo.android.ui.screens.hooks.home.HooksFeedViewModelAssistedFactory
import kotlinx.coroutines.flow.first

/**
 * A standalone hooks feed for [viewModel] (the target: a single hook or a user's hooks), starting
 * at [startIndex] (missing in the first commit; written from its two destinations' calls). Its
 * navigation requests go to [onAction]; [showCommentBottomsheet] opens the first hook's comments
 * once it has loaded.
 */
@Composable
fun ScreenLayout(
    viewModel: HookTarget,
    startIndex: Int,
    onAction: (Any?) -> Unit,
    showCommentBottomsheet: Boolean = false,
) {
    val holder = hiltViewModel<HooksTargetFeedViewModel, HooksFeedViewModelAssistedFactory> { factory ->
        HooksTargetFeedViewModel(factory, viewModel, startIndex)
    }
    val feed = holder.feed
    LaunchedEffect(feed, showCommentBottomsheet) {
        if (showCommentBottomsheet) {
            val hook = feed.uiState.first { it.currentHook != null }.currentHook
            if (hook != null) feed.dispatch(HooksFeedEvent.ShowCommentsSheet(hook))
        }
    }
    // Hooks always draw in the dark variant, as the hooks tab does.
    AppTheme.ProvideTheme(ThemeMode.DARK) {
        HooksFeedScreen(feed, onAction, Modifier.fillMaxSize())
    }
}
