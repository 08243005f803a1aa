/*
 * Chooses the body of the notifications screen from the screen state: a loading view, an
 * empty-state message, or the scrolling list. The dependencies and callbacks are given once to the
 * constructor and are used each time the class is invoked with the scaffold's inner padding. In
 * the list case it builds a NotificationsListContent from those values and hands it to ItemsList.
 * The same content object is kept across recompositions until one of its remember keys changes.
 */
package app.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Context
import app.theme.AppTheme
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenState
import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel
import com.calvazo.android.ui.screens.home.notifications.ItemsList
import identifiers.Id
import notifications.NotificationsListContent

/**
 * The opt-in is needed because TopAppBarScrollBehavior is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
class NotificationsScreenContent(
    private val scrollConfig: TopAppBarScrollBehavior,
    private val screenState: NotificationsScreenState?,
    private val viewModel: NotificationsViewModel?,
    private val contentVisible: Boolean,
    private val actions: ManagedActivityResultLauncher<String, Boolean>,
    private val context: Context,
    private val activityRouter: (String) -> Unit,
    private val onNavigateBack: (Id) -> Unit,
    private val snackbarMessageEffect: (Id, Boolean) -> Unit,
    private val coroutineScope: androidx.compose.runtime.MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The padding is applied first, so fill and scrolling act inside it. nestedScroll passes
        // the list's scroll events to the top app bar's behavior, which lets the bar collapse and
        // expand as the list moves.
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .nestedScroll(scrollConfig.nestedScrollConnection),
            contentAlignment = Alignment.Center
        ) {
            val notificationsState = screenState
            val notificationItems = notificationsState?.notificationItems
            // Loading takes priority over items already present, so a refresh that still has the
            // old items shows the loading view.
            if (notificationsState != null && notificationsState.loading) {
                NotificationsLoadingView()
            } else if (notificationItems != null) {
                // An empty, non-null list means the load finished with nothing to show. A null
                // list instead falls through to the last branch.
                if (notificationItems.isEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The image is decorative, so it has no content description.
                        Image(
                            painter = painterResource(R.drawable.notifications_empty),
                            contentDescription = null,
                            modifier = Modifier
                                .width(228.dp)
                                .height(100.dp)
                                .padding(bottom = 8.dp)
                        )
                        Text(
                            text = stringResource(R.string.notifications_empty_title),
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.title
                        )
                        // This is the same disclaimer string that NotificationsHeaderItem shows.
                        Text(
                            text = stringResource(R.string.notifications_disclaimer),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.smallBody
                        )
                    }
                } else {
                    // The list's window insets become content padding, so items can scroll under
                    // the system bars but come to rest clear of them. Consuming the same insets on
                    // the modifier stops nested layouts from padding for them a second time.
                    val contentPadding = listWindowInsets().asPaddingValues()
                    val listModifier = Modifier
                        .fillMaxSize()
                        .consumeWindowInsets(listWindowInsets())
                    // The content is rebuilt only when one of these keys changes. coroutineScope
                    // is passed to the content but is not among the keys.
                    val content = remember(
                        notificationsState,
                        viewModel,
                        contentVisible,
                        actions,
                        context,
                        notificationItems,
                        activityRouter,
                        onNavigateBack,
                        snackbarMessageEffect
                    ) {
                        NotificationsListContent(
                            notificationsState,
                            contentVisible,
                            notificationItems,
                            viewModel,
                            coroutineScope,
                            actions,
                            context,
                            activityRouter,
                            onNavigateBack,
                            snackbarMessageEffect
                        )
                    }
                    ItemsList(
                        modifier = listModifier,
                        contentPadding = contentPadding,
                        content = content
                    )
                }
            } else {
                // This covers null items when the state is null or not loading, for example before
                // the first response arrives.
                NotificationsLoadingView()
            }
        }
    }
}
