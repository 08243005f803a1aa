/*
 * Runs MainActivity under Robolectric with the notification permission revoked, shows the
 * allow-notifications screen with a counter as its finish callback, and taps Allow. It then reads
 * the permission request Robolectric captured, grants the permission, and feeds the answer back
 * through onRequestPermissionsResult, polling until the callback has run exactly once. One backend
 * server is started for the whole class and stopped after it.
 */
package com.calvazo.android.ui.screens.onboarding.allow_notifications

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import java.io.File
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
import start.ScreenDriver

/**
 * The onboarding's notifications step (its view model from MainActivity's DI graph, as the
 * onboarding graph shows it): Allow asks Android for the notification permission, and the answer
 * ends the step.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AllowNotificationsJobTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start(0)
            // Uncaught exceptions on any thread are printed together with the name of the thread
            // they came from.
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
    fun allowAsksForThePermissionAndTheAnswerEndsTheStep() {
        val app = RuntimeEnvironment.getApplication()
        // A fresh install has not granted it (Robolectric grants what the manifest declares).
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Counts calls to the screen's finish callback; it must stay 0 until the permission answer
        // arrives and be exactly 1 after it.
        var ended = 0
        activity.setContent { AllowNotificationsScreen(hiltViewModel(), { ended++ }, "3/3", "Stay in the loop") }
        val screen = ScreenDriver(activity, File("target/screens/allow-notifications"))
        screen.waitFor("Allow notifications", 30_000)
        screen.step("tap:Allow notifications")

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Tapping Allow only asks; the step must not end before Android answers.
        assertEquals(0, ended)
        // The user allows it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The grant is recorded first, so any later check of the permission sees it granted; the
        // result passed here carries the same answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        var waited = 0
        // Runs the looper 200 ms at a time for at most 30 000 ms, which is 150 rounds, and leaves
        // as soon as the callback has run.
        while (ended == 0 && waited < 30_000) { screen.idle(200); waited += 200 }
        assertEquals(1, ended)
    }
}
