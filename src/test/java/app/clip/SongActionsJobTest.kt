/*
 * Builds a SongActionsViewModel from real repositories over SheetRig's Retrofit and the local
 * BackendServer. It then checks the state the view model derives once billing has refreshed, and
 * that a remixability change for the open clip drives its download state. Billing is refreshed on
 * MainScope, and SheetRig.await polls each value until its condition holds, so the assertions read
 * settled state.
 */
package app.clip

import app.billing.BillingState
import app.billing.SubscriptionStatusUpdater
import app.core2.PreferencesHolder
import app.flow.collect.GenerationRepository
import app.playback.MediaStateHolder
import app.playback.SongGenerationStore
import app.reaction.ClipReactionRepository
import app.remix.ClipsRepository
import app.review.SyncManager
import app.session.config.SessionConfigRepository
import app.start.AppTestRunner
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.downloads.CommentsRepository
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.hooks.HooksRig
import flow.DialogSpec
import flow.TopLevelErrorManager
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import sharelink.ShareLinkRepository

@RunWith(AppTestRunner::class)
class SongActionsJobTest {
    /**
     * Runs after every test, even a failing one: it releases SheetRig's resources and then stops
     * the server.
     */
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun unpaidPlanKeepsCreditsButNoRemasterModelAndTheOpenSongHearsItsRemixToggle() {
        BackendServer.start()
        val backend = BackendServer.state
        // Creates a clip owned by users[1] on the server, so the later remixability update targets
        // an id the server knows.
        val clip = backend.newClip(backend.users[1], "Mine", "la", "pop")
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val media = SheetRig.media(retrofit)
        val metadata = MediaStateHolder(MainScope(), media)
        val billing = SubscriptionStatusUpdater(module.provideBillingService(retrofit))
        val remix = ClipsRepository().apply { clipsService = module.provideClipService(retrofit); mediaMetadataManager = metadata }
        // The temp file is deleted right after it is created, so DataStore gets an unused path and
        // starts with no stored values.
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
        val viewModel = SongActionsViewModel(
            SessionConfigRepository(module.provideSessionConfigurationService(retrofit)), module.provideGenService(retrofit),
            SyncManager(prefs), metadata, HooksRig.Analytics, SheetRig.statsig(), NoDialogs, module.provideCaptchaCheckService(retrofit),
            SongGenerationStore(), module.provideGenerateService(retrofit), ShareLinkRepository(module.provideShareLinkService(retrofit)), billing,
            CommentsRepository(RuntimeEnvironment.getApplication(), module.provideDownloadService(retrofit)),
            GenerationRepository(module.provideGenService(retrofit)), remix, ClipReactionRepository(module.provideGenService(retrofit), metadata),
        )

        MainScope().launch { billing.refreshSubscription() }
        // Blocks until billing.state differs from BillingState.Unpaid before the view model's
        // state is read.
        SheetRig.await({ billing.state.value }) { it != BillingState.Unpaid }
        // remasterModel is null until the view model has derived it, so waiting for a non-null
        // value also waits for the credit flag beside it.
        val state = SheetRig.await({ viewModel.uiState.value }) { it.remasterModel != null }
        assertEquals(true, state.hasCreditsLeft)
        assertEquals(LimitedModel(null, 0), state.remasterModel)

        // clipId is set before the update is launched; the test then passes only once
        // downloadState reaches DOWNLOADED.
        viewModel.clipId = clip.id
        MainScope().launch { viewModel.updateClipRemixabilityUseCase(clip.id, false) }
        SheetRig.await({ viewModel.uiState.value.downloadState }) { it == DownloadState.DOWNLOADED }
    }

    /**
     * A TopLevelErrorManager whose errors flow is never emitted to and whose collect does nothing,
     * so no dialog handling runs here.
     */
    private object NoDialogs : TopLevelErrorManager {
        override val errors = MutableSharedFlow<DialogSpec>()
        override suspend fun collect(dialogSpec: DialogSpec) = Unit
    }
}
