/*
 * Drives the landing navigation graph in a Robolectric activity from its first screen through
 * phone sign-in, using ScreenDriver to tap, type, wait for on-screen text and report each step.
 * The landing host's two callbacks record which way sign-in left, "onboarding" or "home", and
 * replace the host with a plain text. The dialogs sent through the activity's error emitter are
 * collected: a wrong code must yield exactly one dialog and no redirect, and the code the backend
 * recorded must then redirect home.
 */
package com.calvazo.android.ui.screens.onboarding.phone

import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.di.AppComponent
import app.navigation.LandingJobTest
import app.navigation.LandingViewModel
import app.navigation.showLandingNavHost
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.app.CalvazoApp
import flow.DialogSpec
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.ScreenDriver

/** Phone sign-in through the landing graph's screens: log in -> phone -> a wrong code (a dialog) -> the printed code signs in. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PhoneSignInScreensTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun thePrintedCodeSignsInAfterAWrongOne() {
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        BackendServer.start()
        // The app's generated Hilt component is cast to AppComponent for the analytics provider
        // and screen-visit resolver that LandingViewModel needs.
        val component = (RuntimeEnvironment.getApplication() as CalvazoApp).generatedComponent() as AppComponent
        val activity = Robolectric.buildActivity(LandingJobTest.LandingActivity::class.java).setup().get()
        val dialogs = mutableListOf<DialogSpec>()
        // Collected undispatched, so the subscription exists before any screen can report an
        // error.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { activity.errors.errors.collect { dialogs += it } }
        val redirects = mutableListOf<String>()
        activity.setContent {
            // A redirect leaves the landing, as the session's graph does.
            var left by remember { mutableStateOf(false) }
            // Once left is set, the landing host leaves the composition and only "Signed in" is
            // shown, so no further landing screen runs.
            if (left) Text("Signed in") else showLandingNavHost(LandingViewModel(component.analyticsManagerProvider.get(), component.screenVisitResolver),
                { redirects += "onboarding"; left = true }, { redirects += "home"; left = true })
        }
        val screen = ScreenDriver(activity, File("target/screens/phone"))
        screen.waitFor("Get started")
        screen.idle(500) // the screen's effect collector starts with the next frame
        listOf("tap:Log in", "wait:Continue with phone", "tap:Continue with phone", "wait:Your phone number", "type:+1=2025550123", "tap:Continue",
            "wait:Enter code", "type:Enter code=000000", "tap:Continue").forEach { screen.step(it); screen.report(it) }
        // The wrong code must produce exactly one dialog before anything else is checked.
        screen.waitUntil { dialogs.size == 1 }
        assertEquals(emptyList<String>(), redirects)

        // The code is read from the backend's record of issued codes, taking the last one recorded
        // as this sign-in's.
        val code = BackendServer.state.phoneCodes.values.last()
        listOf("type:Enter code=$code", "tap:Continue").forEach { screen.step(it); screen.report(it) }
        screen.waitUntil { redirects.isNotEmpty() }
        // Exactly one redirect, to home and not to onboarding.
        assertEquals(listOf("home"), redirects)
    }

    /**
     * Polls every 200 ms for up to 30 000 ms, then fails with the texts currently on screen.
     */
    private fun ScreenDriver.waitUntil(done: () -> Boolean) {
        var waited = 0
        while (!done()) {
            check(waited < 30_000) { "timed out; on screen: ${texts()}" }
            idle(200); waited += 200
        }
    }
}
