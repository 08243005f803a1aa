package profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.SavedStateHandle
import app.core2.PreferencesHolder
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.IOError
import com.calvazo.android.common_networking.remote.profiles.GetProfileFollowResponse
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel
import com.calvazo.android.ui.screens.home.profile.followers.followListScreen
import java.io.IOException
import app.di.AppComponent
import app.nav.ProfileGraphRouteContent
import backend.Hook0
import backend.Playlist0
import androidx.compose.material3.Text
import androidx.navigation.toRoute
import com.statsig.androidsdk.Statsig
import destinations.NavControllerContent
import app.start.AppTestRunner
import app.theme.AppTheme
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import com.segment.analytics.kotlin.core.System as SegmentSystem
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.ScreenDriver

/**
 * Profiles through the screen: the profile graph destination shows another user's profile from
 * the backend (view models from the app's Hilt graph), Follow reaches the backend and counts the
 * user in, Play queues its songs, Unfollow takes both back, and the header's Following opens that
 * list (not the followers), its rows below its titled bar; the own profile (the first commit's
 * ProfileScreen) lists its songs, switches to its playlists and opens edit profile, which refuses
 * a taken handle with an error and keeps the saved one.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileGraphJobTest {
    companion object {
        // Started before the app is created: the app graph reads the backend's URL when it starts.
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendServer.stop()
        }
    }

    @After
    fun tearDown() {
        Statsig.removeConfigOverride("android-hooks")
        SheetRig.release()
    }

    @Test
    fun anotherUsersProfileShowsAndFollowReachesTheBackend() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        val backend = BackendServer.state
        // Lin has a follower, so Lin's followers and following lists differ.
        backend.follows += "ada" to "lin"
        // With hooks on, Lin's profile shows Lin's hooks: a second one, so a card opens the feed at its own place.
        Statsig.overrideConfig("android-hooks", mapOf("feed_location" to "hooks_feed"))
        val second = Hook0(backend.id("hook"), backend.newClip(backend.users.first { it.handle == "lin" }, "Lin's hook", "la", "pop", createdAt = backend.now() - 60_000))
        backend.hooks[second.id] = second
        // The playback service, bound as Android binds it (the app graph's player controller needs it).
        SheetRig.media(SheetRig.retrofit())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The screens the app's Segment client is told were visited (the graph's own client).
        val visits = CopyOnWriteArrayList<String>()
        val segment = ((activity.application as CalvazoApp).generatedComponent() as AppComponent).segmentAnalyticsProvider.get()
        segment.add(object : EventPlugin {
            override val type = Plugin.Type.After
            override lateinit var analytics: Analytics
            override fun track(payload: TrackEvent): BaseEvent = payload.also {
                if (it.properties["actionName"]?.jsonPrimitive?.content == "screen_visit") visits += it.properties["source"]!!.jsonPrimitive.content
            }
        })
        activity.setContent {
            AppTheme {
                val homeNavController = rememberNavController()
                NavHost(homeNavController, startDestination = NavDestination.Profile.ProfileNavGraphDestination("lin", false)) {
                    val content = ProfileGraphRouteContent({}, {}, { _, _ -> }, homeNavController, homeNavController)
                    composable<NavDestination.Profile.ProfileNavGraphDestination> { content(this, it) }
                    composable<NavDestination.LoggedInNav.HooksProfileFeedDestination> {
                        val feed = it.toRoute<NavDestination.LoggedInNav.HooksProfileFeedDestination>()
                        Text("hooks of ${feed.userHandle} from ${feed.startIndex}")
                    }
                }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/profile"))
        val frame = { activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
        screen.waitUntilShown("@lin", frame)
        screen.waitUntilShown("Lin's hook", frame)
        // The profile graph reports its screen as visited (NavDestinationListener kind 7).
        // Segment holds events until a settings check announces it running (none is served here): announce it.
        val running = SegmentSystem.ToggleRunningAction(running = true)
        SheetRig.await({ runBlocking { segment.store.dispatch(running, SegmentSystem::class) }; visits.toList() }) { "profile" in it }
        screen.tap("Follow")
        screen.waitUntilShown("Unfollow", frame)
        screen.waitUntilShown("2 Followers", frame)
        assertTrue(backend.follows.contains("me" to "lin"))

        screen.report("followed")
        // Play queues the profile's songs in the app's player (the view model's from the DI graph).
        screen.tap("Play")
        val player = ((activity.application as CalvazoApp).generatedComponent() as AppComponent).mediaPlaybackControllerProvider.get()
        val songs = backend.clips.values.filter { it.owner.handle == "lin" && it.isPublic }.map { it.id }
        SheetRig.await({ player.state.value.localClipDataQueue.map { it.id.value } }) { it == songs }

        screen.tap("Unfollow")
        screen.waitUntilShown("1 Followers", frame)
        assertFalse(backend.follows.contains("me" to "lin"))

        // Lin follows the user only: the following list shows "me", the followers list would show "ada".
        screen.tap("Following")
        // The list's loading spinner animates without end: the main looper runs one task at a time.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        try {
            while ("me" !in screen.texts()) {
                check(System.currentTimeMillis() < end) { "the following list did not load: ${screen.texts()}" }
                repeat(50) { if (!looper.isIdle) looper.runOneTask() }
                Thread.sleep(20)
                frame()
            }
            assertFalse("ada" in screen.texts())
            // The list's rows start below the top bar, whose title shows.
            val title = screen.bounds("Following")!!
            assertTrue("title $title, row ${screen.bounds("me")}", title.height > 0f && screen.bounds("me")!!.top >= title.bottom)
            screen.report("following")
        } finally {
            // Back to the profile: a list left loading would keep the teardown's idle from returning.
            screen.back()
        }
        // Once the list has gone (the profile collects its effects while started), the second hook's card opens
        // Lin's hooks feed at that hook.
        SheetRig.await({ screen.idle(100); frame(); screen.texts() }) { "me" !in it }
        screen.tap("Lin's hook")
        screen.waitUntilShown("hooks of lin from 1", frame)
    }

    @Test
    fun ownProfileShowsSongsAndPlaylistsAndOpensEditProfile() {
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        val backend = BackendServer.state
        // Made a minute ago, so it is complete (a song still generating gets no row).
        backend.newClip(backend.me, "Mine", "[Verse]\nla", "pop", createdAt = backend.now() - 60_000)
        val playlist = Playlist0(backend.id("playlist"), backend.me, "Road songs")
        backend.playlists[playlist.id] = playlist
        // With hooks on, the own profile shows the user's hooks too.
        Statsig.overrideConfig("android-hooks", mapOf("feed_location" to "hooks_feed"))
        val hook = Hook0(backend.id("hook"), backend.newClip(backend.me, "Hooked", "la", "pop", createdAt = backend.now() - 60_000))
        backend.hooks[hook.id] = hook
        SheetRig.media(SheetRig.retrofit())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                val navController = rememberNavController()
                NavHost(navController, startDestination = NavDestination.Profile.ProfileNavGraphDestination(backend.me.handle, true)) {
                    val content = ProfileGraphRouteContent({}, {}, { _, _ -> }, navController, navController)
                    composable<NavDestination.Profile.ProfileNavGraphDestination> { content(this, it) }
                    val editProfile = NavControllerContent(navController, 4)
                    composable<NavDestination.Profile.EditProfileScreenDestination> { editProfile(this, it) }
                    composable<NavDestination.LoggedInNav.HooksProfileFeedDestination> {
                        val feed = it.toRoute<NavDestination.LoggedInNav.HooksProfileFeedDestination>()
                        Text("hooks of ${feed.userHandle} from ${feed.startIndex}")
                    }
                }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/profile"))
        val frame = { activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
        screen.waitUntilShown("@me", frame)
        screen.waitUntilShown("Mine", frame)
        screen.tap("Show playlists")
        screen.waitUntilShown("Road songs", frame)
        screen.report("own profile")
        // The hook's card opens the user's hooks feed at it; back on the profile, edit profile.
        screen.waitUntilShown("Hooked", frame)
        screen.tap("Hooked")
        screen.waitUntilShown("hooks of me from 0", frame)
        screen.back()
        screen.waitUntilShown("Edit profile", frame)

        screen.tap("Edit profile")
        screen.waitUntilShown("Display Name", frame)
        screen.report("edit profile")

        // A taken handle is refused: the error shows and the saved handle stays on the form.
        runBlocking { ((activity.application as CalvazoApp).generatedComponent() as AppComponent).sessionConfigRepositoryProvider.get().fetchConfiguration() }
        SheetRig.await({ screen.idle(200); frame(); screen.texts() }) { "me" in it }
        screen.tap("User Handle")
        screen.waitUntilShown("Your handle", frame)
        screen.type("me", "ada")
        screen.tap("Save")
        screen.waitUntilShown("Something went wrong", frame)
        assertTrue(screen.texts().toString(), "me" in screen.texts() && "ada" !in screen.texts())
        assertTrue(backend.me.handle == "me")
    }

    @Test
    fun ownProfileTabOpensAfterTheHandleChanges() {
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val playback = SheetRig.bindPlayback(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenDriver(activity, File("target/screens/profile"))
        val frame = { activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
        screen.waitUntilShown("Log in", frame)
        // Signed in as the login screens leave it: the session's token stored; the home shell opens.
        val prefs = (app.generatedComponent() as AppComponent).prefsDataStoreManagerProvider.get() as PreferencesHolder
        MainScope().launch { prefs.updateAuthToken("token") }
        screen.waitUntilShown("Notifications", frame)
        screen.tap("Profile")
        screen.waitUntilShown("@me", frame)
        // Edit profile opens over the home shell (the logged-in graph); back composes the shell afresh.
        screen.tap("Edit profile")
        screen.waitUntilShown("Display Name", frame)
        screen.tap("User Handle")
        screen.waitUntilShown("Your handle", frame)
        screen.type("me", "mia")
        screen.tap("Save")
        // Saved, and the session the app holds has the new handle.
        val session = (app.generatedComponent() as AppComponent).sessionConfigRepositoryProvider.get()
        val saved = System.currentTimeMillis() + 30_000
        while (session.state.value?.user?.handle != "mia") {
            check(System.currentTimeMillis() < saved) { "the handle was not saved" }
            screen.idle(200)
        }
        screen.back()
        try {
            screen.waitUntilShown("@mia", frame)
        } finally {
            // The screens leave first: a spinner left running would keep the service's teardown from idling.
            activity.findViewById<ViewGroup>(android.R.id.content)?.removeAllViews()
            BackendServer.state.me.handle = "me"
            playback.destroy()
        }
    }

    @Test
    fun followListThatFailsToLoadSaysSo() {
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        // The first page fails, after a while, with no message from the server: the list's own message shows.
        val profiles = SheetRig.module.provideProfilesService(SheetRig.retrofit())
        val failing = object : ProfilesService by profiles {
            override suspend fun getFollowers(handle: String, page: Int): Either<CallError, GetProfileFollowResponse> {
                delay(1_000)
                return Either.Left(IOError(IOException()))
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val followers = FollowListViewModel(SavedStateHandle(mapOf("userHandle" to "lin", "screenType" to "followers")),
            SheetRig.storeFactory(), failing)
        activity.setContent {
            AppTheme {
                followListScreen(followers, null) {}
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/profile"))
        val frame = { activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
        // The snackbar's time runs on the looper's clock, which idling moves on fast: every text shown is kept.
        val seen = mutableSetOf<String>()
        SheetRig.await({ screen.idle(50); frame(); seen += screen.texts(); seen }) { "Could not load profiles" in it }
    }
}

/**
 * Idles until [label] is on screen, up to 30 s of real time (network replies land on other
 * threads); [frame] lays the screen out, as the idle looper doesn't here.
 */
private fun ScreenDriver.waitUntilShown(label: String, frame: () -> Unit) {
    val end = System.currentTimeMillis() + 30_000
    while (texts().none { it.contains(label, ignoreCase = true) }) {
        if (System.currentTimeMillis() > end) {
            report("missing $label")
            error("\"$label\" did not appear in 30 s")
        }
        idle(200)
        frame()
    }
}
