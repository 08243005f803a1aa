/*
 * Renders a user profile screen from the state a ProfileViewModel exposes, and forwards user
 * actions back to that view model or to navigation callbacks supplied by the caller. ProfileScreen
 * collects the state and the one-off event stream, owns the snackbar host, the bottom sheet state
 * and the flag that opens the sheet, and passes them all into ProfileContent. ProfileContent
 * builds a top row plus a lazy list of header, optional self-only buttons, optional hooks section,
 * a toggle row, and either playlists or song rows, and shows the more-actions sheet for the
 * selected song. The smaller composables below draw pieces of that list from plain parameters and
 * callbacks.
 */
package com.calvazo.android.ui.screens.home.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.AppIconButton
import components.UserAvatar
import format.formatCount
import insets.contentWindowInsets
import kotlinx.coroutines.launch
import loading.LoadingIndicator
import ui.model2.Url as ImageUrl
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema as Playlist
import playlist.PlaylistCard
import share.shareProfile
import sheet.HooksMoreSheet
import song.ClipAction
import app.songlist.SongListData
import song.SongRow
import app.theme.AppTheme
import app.core2.ThemeMode
import app.hooks.LocalHookData
import com.calvazo.android.ui.screens.home.profile.user_hooks.EnabledContent
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksState
import com.calvazo.android.R

/**
 * Stateful entry point: reads the view model, keeps the sheet flag and snackbar state across
 * recompositions, and turns view model events into calls to the navigation lambdas. Everything it
 * draws is delegated to ProfileContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    clipsListViewModel: ProfileViewModel,
    hideBackButton: Boolean,
    onSettingsClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onUpgradeClicked: () -> Unit,
    onEditProfileClicked: () -> Unit,
    onPlaylistClicked: (playlistId: String) -> Unit,
    onReusePromptClicked: (clip: SongListData) -> Unit,
    navigateToAssetEdit: (clip: SongListData) -> Unit,
    navigateToRemix: (clip: SongListData, isCover: Boolean) -> Unit,
    navigateToFollowers: () -> Unit,
    navigateToFollowing: () -> Unit,
    navigateToUserHooksFeed: (index: Int, userId: String) -> Unit,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // screen stops observing updates in the background and picks up the latest value when it
    // resumes.
    val profileScreenState = clipsListViewModel.state.collectAsStateWithLifecycle().value
    val context = LocalContext.current

    // Remembered so queued snackbars survive recomposition; it is shared by the message effect,
    // the event collector and the sheet's ShowMessage action.
    val snackBarHostState = remember {
        SnackbarHostState()
    }
    // skipPartiallyExpanded makes show() go straight to the fully expanded position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Single flag for whether the more-actions sheet should be open; the two effects below keep it
    // and sheetState in step.
    val showMoreSheet = remember { mutableStateOf(false) }

    // Keyed on the message, so a new message restarts the effect. showSnackbar suspends until the
    // snackbar is dismissed or times out, and only then is onSnackBarShown called; if the message
    // changes first, the running effect is cancelled and that call is skipped for the old message.
    // Null or blank messages show nothing.
    LaunchedEffect(profileScreenState.snackBarMessage) {
        val message = profileScreenState.snackBarMessage
        if (!message.isNullOrBlank()) {
            snackBarHostState.showSnackbar(message)
            clipsListViewModel.onSnackBarShown()
        }
    }

    // Drives the sheet from the flag: true expands it, false hides it. The effect restarts on
    // every flag change, cancelling any animation still running.
    LaunchedEffect(showMoreSheet.value) {
        if (showMoreSheet.value) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Syncs the other way: whenever the sheet ends up hidden, including through the hide()
    // launched from a sheet action, the flag is reset to false so the next open counts as a
    // change.
    LaunchedEffect(sheetState.isVisible) {
        if (!sheetState.isVisible) {
            showMoreSheet.value = false
        }
    }

    // rememberUpdatedState lets the long-lived collector below read the latest user id without
    // restarting. The other callbacks it calls are captured from the first composition, because
    // LaunchedEffect(Unit) never restarts while the screen stays composed.
    val currentUserId = rememberUpdatedState(profileScreenState.userId)
    // Navigation and message events sent by the view model
    LaunchedEffect(Unit) {
        // Each event maps to one callback. OpenHooksFeed passes the tapped index with the current
        // user id's value, falling back to an empty id when none is loaded. ShowMessage is
        // launched in a child coroutine so the suspending showSnackbar does not block collection
        // of later events; SnackbarHostState queues overlapping snackbars.
        clipsListViewModel.events.collect { event ->
            when (event) {
                ProfileEvent.EditProfile -> onEditProfileClicked()
                ProfileEvent.Followers -> navigateToFollowers()
                ProfileEvent.Following -> navigateToFollowing()
                is ProfileEvent.OpenHooksFeed -> navigateToUserHooksFeed(
                    event.index,
                    currentUserId.value?.value ?: ""
                )
                is ProfileEvent.ShowMessage -> launch { snackBarHostState.showSnackbar(event.message) }
            }
        }
    }

    // The view model, context and sheet flag are wrapped in lambdas here so ProfileContent works
    // only with state and callbacks. The hook click builds OnHookCardTapped with the user id from
    // the state read in this composition.
    ProfileContent(
        state = profileScreenState,
        snackBarHostState = snackBarHostState,
        sheetState = sheetState,
        onClipAction = { action -> clipsListViewModel.onClipAction(action) },
        hideBackButton = hideBackButton,
        showMoreSheet = showMoreSheet.value,
        onMoreSheetVisibilityChanged = { visible -> showMoreSheet.value = visible },
        onSettingsClicked = onSettingsClicked,
        onBackPressed = onBackPressed,
        onUpgradeClicked = onUpgradeClicked,
        onEditProfileClicked = onEditProfileClicked,
        onShareProfileClicked = { shareProfile(context, profileScreenState) },
        onPlaylistClicked = onPlaylistClicked,
        onReusePromptClicked = onReusePromptClicked,
        navigateToAssetEdit = navigateToAssetEdit,
        isMiniPlayerVisible = { clipsListViewModel.isMiniPlayerVisible() },
        navigateToRemix = navigateToRemix,
        onFollowersClicked = { clipsListViewModel.onFollowersClicked() },
        onFollowingClicked = { clipsListViewModel.onFollowingClicked() },
        onHookClick = { hook, index -> clipsListViewModel.dispatch(ProfileScreenEvent.OnHookCardTapped(profileScreenState.userId, hook, index)) },
    )
}

/**
 * Holds no screen state of its own beyond a coroutine scope and the default scroll behaviour.
 * scrollBehavior and isMiniPlayerVisible have defaults, so callers may omit them; the more-actions
 * sheet is drawn after the Column, only while showMoreSheet is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileContent(
    state: ProfileScreenState,
    snackBarHostState: SnackbarHostState,
    sheetState: SheetState,
    onClipAction: (action: ClipAction) -> Unit,
    hideBackButton: Boolean,
    showMoreSheet: Boolean,
    onMoreSheetVisibilityChanged: (visible: Boolean) -> Unit,
    onSettingsClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onUpgradeClicked: () -> Unit,
    onEditProfileClicked: () -> Unit,
    onShareProfileClicked: () -> Unit,
    onPlaylistClicked: (playlistId: String) -> Unit,
    onReusePromptClicked: (clip: SongListData) -> Unit,
    navigateToAssetEdit: (clip: SongListData) -> Unit,
    scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(),
    isMiniPlayerVisible: () -> Boolean = { false },
    navigateToRemix: (clip: SongListData, isCover: Boolean) -> Unit,
    onFollowersClicked: () -> Unit,
    onFollowingClicked: () -> Unit,
    onHookClick: (LocalHookData, Int) -> Unit,
) {
    Column {
        // The top row sits outside the list, so it does not scroll away with the content.
        EmptyStateSection(
            nestedScrollConnection = scrollBehavior.nestedScrollConnection,
            hideBackButton = hideBackButton,
            onBackPressed = onBackPressed,
            isSelf = state.isSelf,
            onSettingsClicked = onSettingsClicked
        )

        Box(modifier = Modifier.fillMaxSize()) {
            // While loading, only the centred indicator is shown and the list is not composed at
            // all; the snackbar host below is still present.
            if (state.isLoading) {
                LoadingIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                // The insets are applied as list padding and then consumed, so composables inside
                // the items that read window insets do not add the same space a second time.
                val contentPadding = contentWindowInsets().asPaddingValues()
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .consumeWindowInsets(contentWindowInsets()),
                    contentPadding = contentPadding
                ) {
                    // List order is fixed: header, self-only buttons, hooks section when enabled,
                    // the toggle row, then playlists or songs.
                    item {
                        UserHeader(
                            profilePictureUrl = state.avatarImageUrl,
                            profileName = state.userName,
                            profileHandle = state.userHandle.handle,
                            followersCount = state.followerCount,
                            followingCount = state.followingCount,
                            onFollowingClick = onFollowingClicked,
                            onFollowersClick = onFollowersClicked
                        )
                    }

                    // Edit and share appear only when the profile belongs to the signed-in user.
                    if (state.isSelf) {
                        item {
                            ActionButtons(
                                onEditProfileClicked = onEditProfileClicked,
                                onShareProfileClicked = onShareProfileClicked
                            )
                        }
                    }

                    // The hooks section sits between the header and the songs while hooks are on
                    // (the first commit's ProfileUserHooksContent, under a dark theme).
                    val userHooksState = state.userHooksState
                    // The smart cast to Enabled works because userHooksState is a local val;
                    // reading state.userHooksState twice would not allow it.
                    if (userHooksState is UserHooksState.Enabled) {
                        item {
                            AppTheme(ThemeMode.DARK) {
                                // Wrapped in a dark AppTheme so this section is styled dark
                                // whatever the surrounding theme is.
                                EnabledContent(userHooksState, onHookClick, contentPadding = PaddingValues(horizontal = 16.dp))
                            }
                        }
                    }

                    // The playlist tile switches between the two views through
                    // ClipAction.TogglePlaylists; the followers button responds only on the user's
                    // own profile.
                    item {
                        SocialCountRow(
                            isPlaylist = state.isPlaylistTabSelected,
                            isPlaceHolderRequested = state.isSelf,
                            onPlaylistClicked = { onClipAction(ClipAction.TogglePlaylists) },
                            onFollowingClicked = onFollowingClicked,
                            onFollowersClicked = onFollowersClicked
                        )
                    }

                    // Playlists use one list item holding a horizontal row; songs use one item per
                    // clip, so a long song list is composed lazily.
                    if (state.isPlaylistTabSelected) {
                        item {
                            ItemsList(
                                list = state.playlists,
                                onItemClick = onPlaylistClicked
                            )
                        }
                    } else {
                        // The more button first sends Select for the clip and then sets the sheet
                        // flag. The sheet below finds its clip by state.songIdToOperate, so it
                        // draws nothing until that id matches a clip in state.clips.
                        items(state.clips) { clip ->
                            SongRow(
                                song = clip,
                                onClick = { onClipAction(ClipAction.Play(clip)) },
                                onMoreClick = {
                                    onClipAction(ClipAction.Select(clip))
                                    onMoreSheetVisibilityChanged(true)
                                },
                                onUpgradeClick = onUpgradeClicked
                            )
                        }
                    }
                }
            }

            // The bottom padding lifts snackbars above the bottom bar: 160dp when the mini player
            // is visible, 90dp otherwise. isMiniPlayerVisible is called during composition, so the
            // padding only changes when ProfileContent recomposes.
            SnackbarHost(
                hostState = snackBarHostState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (isMiniPlayerVisible()) 160.dp else 90.dp),
                snackbar = { data -> Snackbar(snackbarData = data) }
            )
        }
    }

    // Scope tied to this composable, used to hide the sheet and show snackbars from the
    // non-suspending action callback.
    val scope = rememberCoroutineScope()
    if (showMoreSheet) {
        // Takes the first clip whose id equals songIdToOperate. A null id, or an id not in
        // state.clips, gives null and no sheet is drawn.
        val songToOperate = state.clips.firstOrNull {
            val songIdToOperate = state.songIdToOperate
            songIdToOperate != null && it.id == songIdToOperate
        }
        if (songToOperate != null) {
            // Each action first launches hide() without waiting, then is handled at once. Upgrade,
            // ReusePrompt, Edit and Remix go to navigation callbacks, ShowMessage queues a
            // snackbar, and every other action goes back through onClipAction to the view model.
            // Once hidden, the isVisible effect clears the flag.
            HooksMoreSheet(
                clip = songToOperate,
                showPublishToggle = false,
                isShareVideoGateEnabled = state.isShowShareVideoGateEnabled,
                onAction = { action ->
                    scope.launch { sheetState.hide() }
                    when (action) {
                        is ClipAction.Upgrade -> onUpgradeClicked()
                        is ClipAction.ReusePrompt -> onReusePromptClicked(action.clip)
                        is ClipAction.Edit -> navigateToAssetEdit(action.clip)
                        is ClipAction.Remix -> navigateToRemix(action.clip, action.isCover)
                        is ClipAction.ShowMessage -> scope.launch {
                            snackBarHostState.showSnackbar(action.message)
                        }
                        else -> onClipAction(action)
                    }
                }
            )
        }
    }
}

/**
 * One wide toggle tile and two square icon buttons. isPlaylist picks the tile's look;
 * isPlaceHolderRequested enables and colours the second button.
 */
@Composable
private fun SocialCountRow(
    isPlaylist: Boolean,
    isPlaceHolderRequested: Boolean,
    onPlaylistClicked: () -> Unit,
    onFollowingClicked: () -> Unit,
    onFollowersClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(96.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The four values below switch together. For example, isPlaylist true gives the primary
        // background, onPrimary tint, ic_playlist icon and profile_playlists_shown text; false
        // gives surfaceContainer, onSurface, icon_music_note and profile_show_playlists.
        val background = if (isPlaylist) {
            AppTheme.colors.primary
        } else {
            AppTheme.colors.surfaceContainer
        }

        val textIconColor = if (isPlaylist) {
            AppTheme.colors.onPrimary
        } else {
            AppTheme.colors.onSurface
        }

        val icon = if (isPlaylist) {
            R.drawable.ic_playlist
        } else {
            R.drawable.icon_music_note
        }

        val description = if (isPlaylist) {
            R.string.profile_playlists_shown
        } else {
            R.string.profile_show_playlists
        }

        // weight(1f) gives this tile all width left after the two 56dp buttons and their padding;
        // clip comes before background and clickable so both follow the rounded corners. The same
        // string serves as the icon's description and the visible label.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp)
                .height(56.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(background)
                .clickable { onPlaylistClicked() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(description),
                modifier = Modifier.padding(horizontal = 4.dp),
                tint = textIconColor
            )
            Text(
                text = stringResource(description),
                modifier = Modifier.padding(horizontal = 4.dp),
                color = textIconColor,
                style = AppTheme.typography.labelLarge
            )
        }

        // Always enabled and calls onFollowingClicked, whatever isPlaceHolderRequested is.
        Button(
            onClick = { onFollowingClicked() },
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .size(56.dp),
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.surfaceContainer
            ),
            content = {
                Icon(Icons.Filled.Person, contentDescription = null)
            }
        )

        // Paired with enabled on the button below: both follow isPlaceHolderRequested.
        val buttonColor = if (isPlaceHolderRequested) {
            AppTheme.colors.primary
        } else {
            AppTheme.colors.disabled
        }

        // Calls onFollowersClicked, and only responds to taps while isPlaceHolderRequested is
        // true.
        Button(
            onClick = { onFollowersClicked() },
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(56.dp),
            enabled = isPlaceHolderRequested,
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
            content = {
                Icon(Icons.Filled.Favorite, contentDescription = null)
            }
        )
    }
}

/**
 * Horizontal strip of playlist cards at a fixed 300dp height. A click passes the playlist's id
 * rather than the object; an empty list leaves an empty strip of the same height.
 */
@Composable
private fun ItemsList(
    list: List<Playlist>,
    onItemClick: (playlistId: String) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        contentPadding = PaddingValues(8.dp)
    ) {
        items(list) { playlist ->
            PlaylistCard(
                playlist = playlist,
                onClick = { onItemClick(playlist.id) }
            )
        }
    }
}

/**
 * Avatar on the left with the follower and following counts beside it, then name and handle below.
 * FlowRow with maxItemsInEachRow = 2 puts both stats on one line when they fit in the width left
 * after the 140dp avatar and 24dp spacer, and wraps the second stat below otherwise.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun UserHeader(
    profilePictureUrl: ImageUrl?,
    profileName: String,
    profileHandle: String,
    followersCount: Int?,
    followingCount: Int?,
    onFollowingClick: () -> Unit,
    onFollowersClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            UserAvatar(
                Modifier
                    .padding(vertical = 8.dp)
                    .size(140.dp),
                profilePictureUrl,
                profileName
            )
            Spacer(modifier = Modifier.width(24.dp))
            FlowRow(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                maxItemsInEachRow = 2
            ) {
                StatItem(followersCount, "Followers", onFollowersClick)
                StatItem(followingCount, "Following", onFollowingClick)
            }
        }
        Text(
            text = profileName,
            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
            style = AppTheme.typography.titleLarge
        )
        // The @ is added here, so the handle passed in is shown right after it.
        Text(
            text = "@$profileHandle",
            style = AppTheme.typography.bodySmall
        )
    }
}

/**
 * Clickable count with a label under it. A null count renders neither text, leaving an empty but
 * still clickable column; a null label shows as empty text under the count.
 */
@Composable
private fun StatItem(
    count: Int?,
    text: String?,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (count != null) {
            Text(
                text = formatCount(count),
                style = AppTheme.typography.titleSmall.copy(fontSize = 16.sp)
            )
            Text(
                text = text ?: "",
                style = AppTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Top row: back button or placeholder on the left, settings on the right for the user's own
 * profile. The nested scroll connection from scrollBehavior is attached to this row.
 */
@Composable
private fun EmptyStateSection(
    nestedScrollConnection: NestedScrollConnection,
    hideBackButton: Boolean,
    onBackPressed: () -> Unit,
    isSelf: Boolean,
    onSettingsClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp)
            .nestedScroll(nestedScrollConnection),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 48dp spacer keeps the left slot filled when the back button is hidden, so
        // SpaceBetween still pushes the settings button to the right edge.
        if (hideBackButton) {
            Spacer(modifier = Modifier.size(48.dp))
        } else {
            AppIconButton(
                icon = R.drawable.ic_back,
                contentDescription = stringResource(R.string.profile_back),
                onClick = { onBackPressed() }
            )
        }

        // This inner row stays even when empty on other users' profiles, so the outer row always
        // has two children to space apart.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isSelf) {
                AppIconButton(
                    icon = R.drawable.ic_settings,
                    contentDescription = stringResource(R.string.profile_settings),
                    onClick = { onSettingsClicked() }
                )
            }
        }
    }
}

/**
 * Two equal-width tiles, edit and share; each takes weight 1f and the first adds 8dp end padding
 * as the gap between them.
 */
@Composable
private fun ActionButtons(
    onEditProfileClicked: () -> Unit,
    onShareProfileClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before background and clickable so the fill and the ripple follow the 8dp
        // rounded corners; the share tile uses the same order.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
                .height(56.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.surfaceContainer)
                .clickable { onEditProfileClicked() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = stringResource(R.string.profile_edit),
                modifier = Modifier.padding(horizontal = 4.dp),
                tint = AppTheme.colors.onSurface
            )
            Text(
                text = stringResource(R.string.profile_edit),
                modifier = Modifier.padding(horizontal = 4.dp),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.labelMedium
            )
        }

        Row(
            modifier = Modifier
                .weight(1f)
                .height(56.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.surfaceContainer)
                .clickable { onShareProfileClicked() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_share),
                contentDescription = stringResource(R.string.profile_share),
                modifier = Modifier.padding(horizontal = 4.dp),
                tint = AppTheme.colors.onSurface
            )
            Text(
                text = stringResource(R.string.profile_share),
                modifier = Modifier.padding(horizontal = 4.dp),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.labelMedium
            )
        }
    }
}
