package start

import com.calvazo.android.ui.bottom_sheets.SheetRig
import android.content.Intent
import android.net.Uri
import app.core2.PreferencesHolder
import app.di.AppComponent
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.media.PlaybackMediaLibraryService
import java.io.File
import java.net.URI
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A song link opens the app (MainActivity.handleIntent -> DeepLinkViewModel ->
 * DeeplinkStore); the link waits through sign-in, then the home shell plays the song and shows
 * the player. The sign-in provider's return link signs the user in (DeeplinkStore ->
 * SessionViewModel's OAuth callback -> ClerkAuthRepository); a provider account with no user
 * signs up instead, through onboarding.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DeepLinkJobTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start(0)
            // An error on another thread is printed, not a process exit (as SignedInStartTest).
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}:")
                error.printStackTrace()
            }
        }

        @JvmStatic
        @AfterClass
        fun stop() = BackendServer.stop()
    }

    @Test
    fun aSongLinkOpenedBeforeSignInPlaysTheSongInThePlayerOnceSignedIn() {
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        // The player connects to the app's playback service, which Robolectric does not bind itself.
        val playback = Robolectric.buildService(PlaybackMediaLibraryService::class.java).create()
        try {
            SheetRig.bindPlayback(app, playback)

            // The stand-in's first song is Ada's (clip-1); links name the backend's host.
            val link = Uri.parse("https://${URI(BackendUrls.backend).host}/song/clip-1")
            // The browser hands it to the activity whose intent filter takes it.
            val intent = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
            val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            assertEquals(MainActivity::class.java.name, target)
            val driver = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get(), File("target/screens/deep-link"))
            driver.waitFor("Log in", 30_000)

            val prefs = (app.generatedComponent() as AppComponent).prefsDataStoreManagerProvider.get() as PreferencesHolder
            MainScope().launch { prefs.updateAuthToken("token") }

            // The player's own controls, with the linked song.
            driver.waitFor("Shuffle", 30_000)
            driver.waitFor("Ada's song", 30_000)
            driver.report("song link")
        } finally {
            playback.destroy()
        }
    }

    @Test
    fun theSignInProvidersReturnLinkSignsIn() = oauthReturn("Log in", "Continue with Google", listOf("Home", "Create", "Notifications"))

    /** An account the provider has no user for signs up by transfer, and onboarding opens. */
    @Test
    fun aNewProviderAccountsReturnLinkSignsUpIntoOnboarding() = oauthReturn("Get started", "Continue with Discord", listOf("Share your music with your fans", "Next"))

    private fun oauthReturn(entry: String, provider: String, shown: List<String>) {
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val playback = Robolectric.buildService(PlaybackMediaLibraryService::class.java).create()
        try {
            SheetRig.bindPlayback(app, playback)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val driver = ScreenDriver(activity.get(), File("target/screens/oauth-return"))
            driver.waitFor(entry, 30_000)
            driver.tap(entry)
            driver.waitFor(provider, 30_000)
            driver.tap(provider)

            // The provider's page opens in a browser tab, told where to come back to.
            var page: Intent? = null
            val deadline = System.currentTimeMillis() + 30_000
            while (page == null && System.currentTimeMillis() < deadline) { driver.idle(200); page = shadowOf(app).nextStartedActivity }
            val back = Uri.parse(Uri.parse(page!!.dataString).getQueryParameter("redirect_url")).buildUpon()
                .appendQueryParameter("rotating_token_nonce", "nonce-1").build()
            val intent = Intent(Intent.ACTION_VIEW, back).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
            assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
            activity.newIntent(intent)

            shown.forEach { driver.waitFor(it, 30_000) }
        } finally {
            playback.destroy()
        }
    }
}
