/*
 * Drives the logged-out landing flow in a Robolectric activity: the welcome screen, a tap through
 * to the login screen, then a tap on the terms span inside the agreement sentence, which must
 * start an outside activity and leave the login screen showing again. LandingActivity takes the
 * place of the Hilt entry point: Hilt's view model factory asks it for the view model keys and a
 * component builder, and the built component maps each landing view model class to a provider
 * wired with AuthRig and SheetRig doubles. The test finds the exact glyph to tap from the
 * semantics tree and text layout, then sends raw touch events to the compose root view.
 */
package app.navigation

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer
import app.coroutine2.ClerkPhoneAuthRepository
import app.di.AppComponent
import app.start.AppTestRunner
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.onboarding.AuthRig
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import flow.FlowEmitter
import java.io.File
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.ScreenDriver

/** The logged-out landing graph, welcome -> log in -> the terms page opened outside the app. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LandingJobTest {
    /** Hosts the landing as MainActivity does, its Hilt view model graph holding the landing's view models. */
    class LandingActivity : ComponentActivity(), GeneratedComponentManager<Any> {
        /**
         * Lazy and held by the activity, so every provider in one activity gets the same auth,
         * clerk, statsig and session doubles.
         */
        private val auth by lazy { AuthRig() }
        /** The dialogs the phone code screen raises (its TopLevelErrorManager). */
        val errors = FlowEmitter()

        /**
         * Hilt's view model factory reads its entry points from this object; a new one is made on
         * each call, and the state it needs lives on the activity.
         */
        override fun generatedComponent(): Any = object : HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
            // The four landing view models are listed so the factory builds them from the
            // component's Hilt map below.
            override fun getViewModelKeys(): Map<Class<*>, Boolean> =
                mapOf(WelcomeScreenViewModel::class.java to true, LoginScreenViewModel::class.java to true,
                    LoginPhoneNumberViewModel::class.java to true, ValidatePhoneNumberViewModel::class.java to true)

            // The factory sets the saved state handle and lifecycle before calling build, so the
            // lateinit handle is set by the time Component reads it.
            override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
                lateinit var handle: SavedStateHandle
                override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
                override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
                override fun build(): ViewModelComponent = Component(handle)
            }
        }

        /**
         * Inner, so the providers can use the activity as the player's context and share its auth
         * rig and errors emitter.
         */
        inner class Component(private val handle: SavedStateHandle) :
            ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            /**
             * Each Provider makes a new view model when asked; login and phone validation get the
             * back stack entry's SavedStateHandle, which holds that destination's arguments.
             */
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
                WelcomeScreenViewModel::class.java to Provider { WelcomeScreenViewModel(SheetRig.storeFactory(), ExoPlayer.Builder(this@LandingActivity).build()) },
                LoginScreenViewModel::class.java to Provider { LoginScreenViewModel(SheetRig.storeFactory(), handle, auth.auth, auth.statsig, FlowEmitter()) },
                LoginPhoneNumberViewModel::class.java to Provider {
                    // The phone input screen takes a repository built from the same clerk and
                    // statsig doubles.
                    LoginPhoneNumberViewModel(SheetRig.storeFactory(), ClerkPhoneAuthRepository(auth.clerk, auth.statsig))
                },
                ValidatePhoneNumberViewModel::class.java to Provider {
                    // errors is the activity's own emitter rather than a fresh one, so dialogs
                    // this screen raises stay reachable from the activity.
                    ValidatePhoneNumberViewModel(handle, SheetRig.storeFactory(), auth.clerk, auth.auth, errors, auth.session)
                },
            )

            /**
             * No landing view model is built with assisted injection.
             */
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    }

    @Before
    fun keepGoingOnStrayErrors() {
        // An exception no thread catches is printed instead of ending the JVM (Crashlytics exits
        // when no default handler is set).
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
    }

    @Test
    fun welcomeLeadsToLoginWhoseTermsLinkOpensTheTermsPage() {
        // The application's real Hilt component provides the analytics manager and screen visit
        // resolver that LandingViewModel takes.
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val component = app.generatedComponent() as AppComponent
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        activity.setContent {
            // The two trailing callbacks are no-ops; the test checks the started activity and the
            // screen text instead.
            showLandingNavHost(LandingViewModel(component.analyticsManagerProvider.get(), component.screenVisitResolver), {}, {})
        }
        val screen = ScreenDriver(activity, File("target/screens/landing"))
        // The welcome screen is composed once its button text is present.
        screen.waitFor("Get started")
        screen.idle(500) // the screen's effect collector starts with the next frame
        screen.tap("Log in")
        // The login screen has replaced the welcome screen.
        screen.waitFor("Continue with Google")
        // Gives the login screen's effect collector time to start before the link is tapped, as
        // after the welcome screen.
        screen.idle(1_000)

        // The terms link is a span of the agreement sentence: tap the middle of its first letters.
        val root = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                .ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        root.measureAndLayoutForTest() // Robolectric lays the views out only when they are drawn
        // Unmerged semantics, so the Text node that owns the sentence is matched rather than a
        // parent that merges its children.
        val sentence = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains("Terms of Service") }
        }
        // The GetTextLayoutResult action appends the node's current layout to this list; single()
        // fails if none was laid out.
        val layouts = mutableListOf<TextLayoutResult>()
        sentence.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val text = layouts.single().layoutInput.text.text
        // Two characters past the start of the link text sits inside the span, not on its edge;
        // the box is in the text's own coordinates.
        val box = layouts.single().getBoundingBox(text.indexOf("Terms of Service") + 2)
        // positionInRoot shifts the glyph's center into the root's coordinates, the frame
        // dispatchTouchEvent works in.
        val at = sentence.positionInRoot + box.center
        tap(root, at)
        screen.idle(1_000)

        // Robolectric records the started intent instead of launching it, so its data can be
        // checked.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("https://studio.example/terms", opened.data.toString())
        // Once the page is open the terms destination leaves the back stack: the login screen is back.
        screen.waitFor("Continue with Google")
    }

    /**
     * A synthetic tap: a down and an up event at the same point, sent straight to the compose
     * root.
     */
    private fun tap(root: ViewRootForTest, at: Offset) {
        // Uptime is the clock MotionEvent times are measured against.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time + 50, action, at.x, at.y, 0)
            root.view.dispatchTouchEvent(event)
            // Returns each event to the pool once it has been dispatched.
            event.recycle()
        }
    }
}
