/*
 * Shows one user's followers or following as a paged, clickable list of handles, inside a scaffold
 * with a back arrow and a snackbar host. followListScreen links to FollowListViewModel: it
 * collects the state, turns effects into navigation or snackbars, watches the scroll position to
 * send LoadMore, and wraps clicks as events. followListContent and the private composables below
 * it get only plain values and callbacks, so state flows down to profileList and user actions flow
 * back up as ProfileFollowListEvent dispatches.
 */
package com.calvazo.android.ui.screens.home.profile.followers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.profiles.FollowListProfile
import app.ui.followers.ScreenType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import events.ObserveAsEvents
import textresource.getString

/**
 * Fills the whole title slot and centres the text in it; the when is an expression, so it must
 * cover every ScreenType value to compile.
 */
@Composable
private fun screenTitle(screenType: ScreenType) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = when (screenType) {
                ScreenType.FOLLOWERS -> stringResource(id = R.string.title_followers)
                ScreenType.FOLLOWING -> stringResource(id = R.string.title_following)
            },
            modifier = Modifier.padding(horizontal = 32.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Draws one full-width text row per profile, then a single spinner row when isLoading is true, so
 * while a page loads the list holds profiles.size + 1 items and the spinner sits at index
 * profiles.size.
 */
@Composable
private fun profileList(
    profiles: ImmutableList<FollowListProfile>,
    isLoading: Boolean,
    listState: LazyListState,
    contentPadding: PaddingValues,
    onProfileClicked: (FollowListProfile) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = contentPadding,
    ) {
        // A null handle shows as an empty row that can still be clicked; the whole profile goes up
        // and the view model ignores it.
        items(profiles) { profile ->
            Text(
                text = profile.handle.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onProfileClicked(profile) }
            )
        }
        if (isLoading) {
            item {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * onProfileClicked may be null, in which case NavigateToProfile effects are dropped here.
 */
@Composable
fun followListScreen(
    vm: FollowListViewModel,
    onProfileClicked: ((String) -> Unit)?,
    onBackPressed: () -> Unit,
) {
    val snackbarState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Read here because getString runs inside a launched coroutine below, where LocalContext
    // cannot be read.
    val resources = LocalContext.current.resources

    ObserveAsEvents(vm.effects) { effect ->
        when (effect) {
            is ProfileFollowListEffect.NavigateToProfile -> onProfileClicked?.invoke(effect.userHandle)
            is ProfileFollowListEffect.ShowError -> {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
                // coroutine in the screen's scope; a second error shown meanwhile waits its turn
                // in the SnackbarHostState.
                scope.launch { snackbarState.showSnackbar(effect.message.getString(resources)) }
            }
        }
    }

    val state by vm.state.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()

    // Becomes true once the last loaded profile is visible
    val shouldLoadMore by remember {
        // Reading state through its delegate inside derivedStateOf makes it a dependency, so a new
        // profile list re-evaluates this although remember has no keys. Example: 20 profiles give
        // lastIndex 19; once row 19, or the spinner at index 20, is visible this turns true.
        derivedStateOf {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With no profiles lastIndex is -1, so this is true at once and a LoadMore fires
            // before the first page arrives; the view model drops it while a page is loading or
            // hasMorePages is false.
            lastVisibleIndex >= state.profiles.lastIndex
        }
    }
    // The effect restarts only when shouldLoadMore changes, so one LoadMore goes out per
    // false-to-true change; staying true sends nothing more until it turns false and true again.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            vm.dispatch(ProfileFollowListEvent.LoadMore)
        }
    }

    val screenType = state.screenType
    val isRefreshing = state.refreshing
    val isLoading = state.loading
    val loadingMore = state.loadingMore
    val profiles = state.profiles

    // Built here so followListContent sees only plain callbacks; the handle check happens in the
    // view model, not in the click.
    val onRefresh = { vm.dispatch(ProfileFollowListEvent.Refresh) }
    val onProfileSelected = { profile: FollowListProfile ->
        vm.dispatch(ProfileFollowListEvent.ProfileClicked(profile))
    }

    followListContent(
        screenType = screenType,
        refreshing = isRefreshing,
        loading = isLoading,
        loadingMore = loadingMore,
        profiles = profiles,
        snackbarHostState = snackbarState,
        listState = listState,
        onBackPressed = onBackPressed,
        onRefresh = onRefresh,
        onProfileClicked = onProfileSelected
    )
}

/**
 * Draws everything from its parameters alone; loading and loadingMore are merged into one flag for
 * profileList, so a first-page load and a next-page load show the same trailing spinner.
 */
@Composable
fun followListContent(
    screenType: ScreenType,
    refreshing: Boolean,
    loading: Boolean,
    loadingMore: Boolean,
    profiles: ImmutableList<FollowListProfile>,
    snackbarHostState: SnackbarHostState,
    listState: LazyListState,
    onBackPressed: () -> Unit,
    onRefresh: () -> Unit,
    onProfileClicked: (FollowListProfile) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's padding becomes the list's content padding, so rows start below the top bar.
    Scaffold(
        modifier.fillMaxSize(),
        topBar = {
            followListTopBar(
                screenType = screenType,
                onBackPressed = { onBackPressed() },
                modifier = Modifier
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->

        profileList(
            profiles = profiles,
            isLoading = loading || loadingMore,
            listState = listState,
            contentPadding = padding,
            onProfileClicked = onProfileClicked
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun followListTopBar(
    screenType: ScreenType,
    onBackPressed: () -> Unit,
    modifier: Modifier,
) {
    // The bar container takes the theme's background colour instead of the default top-bar
    // container colour.
    TopAppBar(
        title = { screenTitle(screenType) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
    )
}
