/*
 * Tests NotificationsViewModel with an AlertsRepository over the local backend. The seeded list
 * holds one follow notification, from lin, and opening it marks everything read both in the
 * repository and on the server. Following back then updates the follow state and the server's
 * follows. PreferencesHolder gets a DataStore whose temp file is deleted right after creation, so
 * it starts empty. The server is started before each test and stopped after it.
 */
package com.calvazo.android.ui.screens.home.notifications

import alerts.AlertsRepository
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.core2.PreferencesHolder
import app.feed.FeedSettings
import app.notifications.FollowState
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class NotificationsViewModelTest {
    @Before
    fun setUp() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun followNotificationIsListedMarkedReadAndFollowedBack() {
        val retrofit = SheetRig.retrofit()
        val statsig = SheetRig.statsig()
        val alerts = AlertsRepository(SheetRig.module.provideNotificationService(retrofit))
        val viewModel = NotificationsViewModel(
            SheetRig.storeFactory(), alerts, SheetRig.module.provideProfilesService(retrofit), SheetRig.media(retrofit),
            SheetRig.NoAnalytics, statsig, FeedSettings(statsig),
            PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } }),
        )

        // Waits for the first load to finish and returns that state.
        val loaded = SheetRig.await({ viewModel.state.value }) { !it.loading }
        assertEquals(listOf("follow"), loaded.notificationItems!!.map { it.notificationType })
        // The user doesn't follow lin yet: the follow-back button shows.
        assertEquals(listOf(FollowState("lin", false)), loaded.followStates)
        // Opening the list marks what was unread as read, on the server too.
        SheetRig.await({ alerts.state.value.unreadCount }) { it == 0 }
        // Each server notification is a pair whose second part carries isRead; all of them must
        // now be read.
        assertTrue(BackendServer.state.notifications.all { it.second.isRead == true })

        viewModel.onEvent(NotificationsScreenEvent.OnFollowClicked("lin"))
        // Waits until the first follow state reports following, then asserts it is lin's and the
        // only one.
        assertEquals(listOf(FollowState("lin", true)), SheetRig.await({ viewModel.state.value.followStates }) { it[0].isFollowing == true })
        // follows is read while holding the lock on the server state.
        SheetRig.await({ synchronized(BackendServer.state) { "me" to "lin" in BackendServer.state.follows } }) { it }
    }
}
