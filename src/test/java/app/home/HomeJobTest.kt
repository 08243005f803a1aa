/*
 * Drives HomeViewModel against the local BackendServer through the SheetRig helpers. One test
 * shows a review request raising and hiding the review dialog, then a finished generation reaching
 * the banner and then the player. The other test reads the create-bottom-sheet gate through a
 * Statsig override. Each test builds its own PreferencesHolder on a fresh temp file, and tearDown
 * releases SheetRig and stops the backend after every test.
 */
package app.home

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.core2.PreferencesHolder
import app.navigation2.ScreenVisitResolver
import app.playback.SongGenerationStore
import app.review.SyncManager
import app.start.AppTestRunner
import app.statsig.FeatureGate
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(AppTestRunner::class)
class HomeJobTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun reviewPromptAndAFinishedSongOpenedFromTheBanner() {
        BackendServer.start()
        val backend = BackendServer.state
        val song = backend.newClip(backend.me, "Ready Now", "la", "pop")
        val retrofit = SheetRig.retrofit()
        val media = SheetRig.media(retrofit)
        // createTempFile reserves a unique name and delete() removes the empty file, so the
        // DataStore starts from a path with no file and no stored preferences.
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
        val review = SyncManager(prefs)
        val generations = SongGenerationStore()
        val viewModel = HomeViewModel(review, SheetRig.NoAnalytics, ScreenVisitResolver(), generations, prefs, media,
            SheetRig.statsig(), SheetRig.module.provideFeedService(retrofit))

        runBlocking { review.requestReview() }
        // Waits until the review request has reached the view model's ui state as an active
        // dialog.
        SheetRig.await({ viewModel.uiState.value.appReviewDialogActive }) { it }
        viewModel.hideSheet()
        // Hiding the sheet must clear the SyncManager's stage2 flag as well as the dialog.
        SheetRig.await({ review.stage2 }) { !it }
        assertFalse(viewModel.uiState.value.appReviewDialogActive)

        // A generation finishes: the poll finds it complete on the backend, the banner shows the
        // song, and opening it queues it in the player.
        generations.setGeneratingClipIds(setOf(song.id))
        SheetRig.await({ viewModel.uiState.value.isSongGenerating }) { it }
        // Each attempt advances the paused main looper by 20 ms, letting delayed main-thread work
        // run between checks of the banner titles.
        SheetRig.await({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); viewModel.uiState.value.newlyGeneratedSongData.map { it.title } }) { it == listOf("Ready Now") }
        viewModel.shareSelectedClips()
        SheetRig.await({ media.state.value.nowPlayingClip()?.title }) { it == "Ready Now" }
        // Opening the banner song also empties the list of newly generated songs.
        assertEquals(emptyList<Any>(), viewModel.uiState.value.newlyGeneratedSongData)
    }

    @Test
    fun theCreateBottomSheetGateHoldsWithTheWorkspacesFlagOff() {
        BackendServer.start()
        val retrofit = SheetRig.retrofit()
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
        // The override is removed in finally, so a failed assertion does not carry the gate value
        // into later tests in the same JVM.
        Statsig.overrideGate(FeatureGate.USE_CREATE_BOTTOM_SHEET.gateName, true)
        try {
            val viewModel = HomeViewModel(SyncManager(prefs), SheetRig.NoAnalytics, ScreenVisitResolver(), SongGenerationStore(), prefs,
                SheetRig.media(retrofit), SheetRig.statsig(), SheetRig.module.provideFeedService(retrofit))
            assertTrue(viewModel.uiState.value.isCreateBottomSheetGateEnabled)
        } finally {
            Statsig.removeOverride(FeatureGate.USE_CREATE_BOTTOM_SHEET.gateName)
        }
    }
}
