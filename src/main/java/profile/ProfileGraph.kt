/*
 * Shows a profile inside its own NavHost with two destinations: the profile screen and a
 * followers/following list. The start destination is built from userHandle and isSelf; tapping
 * someone in a list pushes another profile with isSelf false, so profiles can stack up inside the
 * graph. The own profile goes to ProfileScreen, whose clip callbacks are turned into ids, an
 * encoded prompt form or a CreateTask. Another user's profile goes through OtherProfile, which
 * turns view model effects into navigation and snackbars and draws ProfileBody and ProfileHeader.
 * Back handling and back-button visibility both depend on whether this graph's back stack has an
 * entry below the current one.
 */
package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.audio.create.CreateTask
import app.core2.ThemeMode
import app.theme.AppTheme
import com.calvazo.android.ui.screens.home.profile.user_hooks.EnabledContent
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksState
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.home.profile.ProfileScreen
import com.calvazo.android.ui.screens.home.profile.ProfileScreenEffect
import com.calvazo.android.ui.screens.home.profile.ProfileScreenEvent
import com.calvazo.android.ui.screens.home.profile.ProfileScreenState
import com.calvazo.android.ui.screens.home.profile.ProfileViewModel
import com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel
import com.calvazo.android.ui.screens.home.profile.followers.followListScreen
import com.calvazo.android.ui.screens.navigation.NavDestination
import events.ObserveAsEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import identifiers.Id
import ui.model2.UserHandle
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A profile with its own small graph: the profile screen, and the followers/following lists it
 * opens. Both view models read their handle from the route (SavedStateHandle), which is why the
 * profile is always shown inside this NavHost. The own profile is the first commit's ProfileScreen;
 * another user's profile keeps the plain body below, because only it offers Follow (the first
 * commit's screen has no follow button).
 */
@Composable
fun ProfileGraph(
    userHandle: String,
    isSelf: Boolean,
    hideBackButton: Boolean,
    onBack: () -> Unit,
    onSettingsClicked: () -> Unit,
    onEditProfileClicked: () -> Unit,
    onPlaylistClicked: (String) -> Unit,
    onUserHooksClicked: (UserHandle, Int) -> Unit,
    onUpgradeClicked: () -> Unit,
    onReusePromptClicked: (String) -> Unit,
    onRemixClicked: (songId: String, task: CreateTask) -> Unit,
    onAssetEditClicked: (Id) -> Unit,
) {
    // This controller owns only this graph's back stack, so every previousBackStackEntry check
    // below looks at profiles and lists pushed inside the graph, never at the caller's navigation.
    val profileNavController = rememberNavController()
    // The graph's screens are reported as visited (NavDestinationListener kind 7).
    LaunchedEffect(
        profileNavController,
        block = DestinationChangedCollector(profileNavController, hiltViewModel<profile.ProfileViewModel>(), null) as suspend CoroutineScope.() -> Unit,
    )
    // userHandle and isSelf reach the screens only through this route; toRoute reads them back for
    // each profile entry.
    NavHost(
        navController = profileNavController,
        startDestination = NavDestination.Profile.ProfileScreenDestination(userHandle, isSelf),
    ) {
        // Inside a NavHost, each pushed profile is its own back stack entry, so hiltViewModel
        // gives every stacked profile a separate ProfileViewModel, and popping the entry discards
        // it.
        composable<NavDestination.Profile.ProfileScreenDestination> { entry ->
            val destination = entry.toRoute<NavDestination.Profile.ProfileScreenDestination>()
            // Scoped to this entry, not to ProfileGraph; two stacked profiles never share state.
            val viewModel = hiltViewModel<ProfileViewModel>()
            // Back inside the graph leaves a followed profile; at the graph's start it is the caller's back.
            val back: () -> Unit = {
                if (profileNavController.previousBackStackEntry != null) profileNavController.popBackStack() else onBack()
            }
            // The branch uses the route's isSelf, not the loaded state; profiles opened from a
            // follow list are pushed with false, so they always take the other branch.
            if (destination.isSelf) {
                // The caller's hideBackButton counts only at the graph's start. Example: with
                // hideBackButton true, the start profile hides the button (true && true); after a
                // follower's profile is pushed, previousBackStackEntry is set, so true && false
                // shows it again.
                ProfileScreen(
                    clipsListViewModel = viewModel,
                    hideBackButton = hideBackButton && profileNavController.previousBackStackEntry == null,
                    onSettingsClicked = onSettingsClicked,
                    onBackPressed = back,
                    onUpgradeClicked = onUpgradeClicked,
                    onEditProfileClicked = onEditProfileClicked,
                    onPlaylistClicked = onPlaylistClicked,
                    // The create graph starts from the song's prompt (its description when it has no lyrics prompt).
                    onReusePromptClicked = { clip -> onReusePromptClicked(Json.encodeToString(CreatePromptForm(prompt = clip.prompt ?: clip.gptPrompt.orEmpty()))) },
                    navigateToAssetEdit = { clip -> onAssetEditClicked(clip.id) },
                    navigateToRemix = { clip, isCover -> onRemixClicked(clip.id.value, if (isCover) CreateTask.Cover else CreateTask.Extend) },
                    navigateToFollowers = FollowListNavigation(profileNavController, destination, 0),
                    navigateToFollowing = FollowListNavigation(profileNavController, destination, 1),
                    // The hooks feed destination takes the profile's handle (the route's), not its user id.
                    navigateToUserHooksFeed = { index, _ -> onUserHooksClicked(UserHandle(destination.userHandle), index) },
                )
            } else {
                // Gets the raw hideBackButton and the same back lambda; OtherProfile combines the
                // flag with the back stack on its own.
                OtherProfile(viewModel, destination, profileNavController, hideBackButton, back, onSettingsClicked, onEditProfileClicked, onPlaylistClicked, onUserHooksClicked)
            }
        }
        // A tapped user opens as a new profile on top of the list, so back from that profile
        // returns to the list, and back from the list pops to the profile that opened it.
        composable<NavDestination.Profile.ProfileFollowListDestination> {
            followListScreen(
                vm = hiltViewModel<FollowListViewModel>(),
                onProfileClicked = { handle ->
                    profileNavController.navigate(NavDestination.Profile.ProfileScreenDestination(handle, false))
                },
                onBackPressed = { profileNavController.popBackStack() },
            )
        }
    }
}

/** Another user's profile: header with Follow, playlists, songs; effects to the graph's navigation. */
@Composable
private fun OtherProfile(
    viewModel: ProfileViewModel,
    destination: NavDestination.Profile.ProfileScreenDestination,
    profileNavController: NavHostController,
    hideBackButton: Boolean,
    back: () -> Unit,
    onSettingsClicked: () -> Unit,
    onEditProfileClicked: () -> Unit,
    onPlaylistClicked: (String) -> Unit,
    onUserHooksClicked: (UserHandle, Int) -> Unit,
) {
    // Remembered here and passed down, so snackbars asked for by effects show in ProfileBody's
    // SnackbarHost.
    val snackbarHostState = remember { SnackbarHostState() }
    // showSnackbar suspends until the snackbar goes away, so it runs in its own coroutine from
    // this scope; leaving composition cancels it.
    val scope = rememberCoroutineScope()
    // Each effect from the view model becomes an action here; the header's events go into the view
    // model and come back this way.
    ObserveAsEvents(viewModel.effects) { effect ->
        when (effect) {
            // FollowListNavigation is built and invoked at once, with the same 0 for followers and
            // 1 for following that the own profile's callbacks use.
            ProfileScreenEffect.NavigateToFollowers -> FollowListNavigation(profileNavController, destination, 0)()
            ProfileScreenEffect.NavigateToFollowing -> FollowListNavigation(profileNavController, destination, 1)()
            // Both edit-profile effects end in the caller's onEditProfileClicked;
            // NavigateToEditProfile's contents are not read.
            ProfileScreenEffect.OnEditProfileClicked, is ProfileScreenEffect.NavigateToEditProfile -> onEditProfileClicked()
            is ProfileScreenEffect.NavigateToHooks -> onUserHooksClicked(UserHandle(destination.userHandle), effect.hookIndex)
            is ProfileScreenEffect.ShowSnackbar -> scope.launch { snackbarHostState.showSnackbar(effect.message) }
        }
    }
    // The inverse of the own profile's hide rule: shown when the caller does not hide it or a
    // profile lies below. Example: hideBackButton true at the start gives !true || false = false.
    ProfileBody(
        viewModel = viewModel,
        showBackButton = !hideBackButton || profileNavController.previousBackStackEntry != null,
        snackbarHostState = snackbarHostState,
        onBack = back,
        onSettingsClicked = onSettingsClicked,
        onPlaylistClicked = onPlaylistClicked,
    )
}

/**
 * Collects the view model's state and draws a top bar above either a spinner or the scrolling
 * profile, with snackbars laid over the bottom.
 */
@Composable
private fun ProfileBody(
    viewModel: ProfileViewModel,
    showBackButton: Boolean,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onSettingsClicked: () -> Unit,
    onPlaylistClicked: (String) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED; each new state recomposes the body.
    val state: ProfileScreenState by viewModel.state.collectAsStateWithLifecycle()
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The back button sits at the start and settings at the end, held apart by the
            // weighted Box.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showBackButton) {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                }
                // Takes all free width, so settings stays at the right edge even when there is no
                // back button.
                Box(modifier = Modifier.weight(1f))
                // Uses the loaded state's isSelf, not the route's.
                if (state.isSelf) {
                    IconButton(onClick = onSettingsClicked) { Icon(Icons.Filled.Settings, contentDescription = "Settings") }
                }
            }
            // While loading, only the spinner is drawn; the header and lists are not composed
            // until loading ends.
            if (state.isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // The header sends its events straight to the view model's dispatch.
                    item { ProfileHeader(state, onEvent = viewModel::dispatch) }
                    // The hooks section follows the header while hooks are on (the first commit's ProfileUserHooksContent).
                    val userHooksState = state.userHooksState
                    // Reading the hooks state into a local lets the check smart-cast it to Enabled
                    // inside the item lambda.
                    if (userHooksState is UserHooksState.Enabled) item {
                        // The hooks section is always drawn in the dark theme, whatever the app's
                        // mode.
                        AppTheme(ThemeMode.DARK) {
                            // A tapped card sends the user id, the hook and its index; the view
                            // model's answer arrives as an effect in OtherProfile.
                            EnabledContent(userHooksState, { hook, index -> viewModel.dispatch(ProfileScreenEvent.OnHookCardTapped(state.userId, hook, index)) }, contentPadding = PaddingValues(horizontal = 16.dp))
                        }
                    }
                    // The playlists section, title included, is left out when there are none; the
                    // Songs title below shows even with no clips.
                    if (state.playlists.isNotEmpty()) {
                        item { SectionTitle("Playlists") }
                        // Playlist rows call onPlaylistClicked directly with the id instead of
                        // going through the view model.
                        items(state.playlists) { playlist ->
                            Text(
                                text = playlist.name,
                                modifier = Modifier.fillMaxWidth().clickable { onPlaylistClicked(playlist.id) }.padding(16.dp),
                            )
                        }
                    }
                    item { SectionTitle("Songs") }
                    // Song rows send OnSongClicked to the view model; a clip with no title shows
                    // as empty text.
                    items(state.clips) { clip ->
                        Text(
                            text = clip.title.orEmpty(),
                            modifier = Modifier.fillMaxWidth()
                                .clickable { viewModel.dispatch(ProfileScreenEvent.OnSongClicked(clip)) }.padding(16.dp),
                        )
                    }
                }
            }
        }
        // A sibling of the Column inside the Box, so snackbars lie over the list at the bottom
        // instead of taking layout space.
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Stateless: it draws from the state and reports every tap as a ProfileScreenEvent through
 * onEvent.
 */
@Composable
private fun ProfileHeader(state: ProfileScreenState, onEvent: (ProfileScreenEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = state.userName, style = MaterialTheme.typography.titleLarge)
        // The handle is shown with an @ prefix, e.g. "@name".
        Text(text = "@${state.userHandle.handle}", style = MaterialTheme.typography.bodySmall)
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // A count not known yet is left out, as the first commit's header does.
            Text(
                text = state.followerCount?.let { "$it Followers" } ?: "Followers",
                modifier = Modifier.clickable { onEvent(ProfileScreenEvent.OnFollowersClicked) },
            )
            // Example: followingCount 12 gives "12 Following"; null gives just "Following".
            Text(
                text = state.followingCount?.let { "$it Following" } ?: "Following",
                modifier = Modifier.clickable { onEvent(ProfileScreenEvent.OnFollowingClicked) },
            )
        }
        // The own profile gets Edit profile; anyone else gets the follow row.
        if (state.isSelf) {
            OutlinedButton(onClick = { onEvent(ProfileScreenEvent.OnEditProfileClicked) }) { Text("Edit profile") }
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Follow and Unfollow send the same OnFollowClicked; state.isFollowing only
                // chooses the label and button style.
                if (state.isFollowing) {
                    OutlinedButton(onClick = { onEvent(ProfileScreenEvent.OnFollowClicked) }) { Text("Unfollow") }
                } else {
                    Button(onClick = { onEvent(ProfileScreenEvent.OnFollowClicked) }) { Text("Follow") }
                }
                // The first commit's row beside Follow plays the profile's songs (EventSenderAction 25);
                // offered only with songs, as the view model plays from the first one.
                if (state.clips.isNotEmpty()) {
                    OutlinedButton(onClick = { onEvent(ProfileScreenEvent.OnPlayClicked) }) { Text("Play") }
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(title: String) {
    // Padding only on the start and top, so the first row sits right under the title.
    Text(text = title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 16.dp, top = 16.dp))
}
