package com.calvazo.android.ui.screens.create.text

import android.media.MediaMetadataRetriever
import android.net.Uri
import app.audio.create.Edit
import app.audio.create.followUploadResults
import app.audio.crop.LoadedCropState
import com.calvazo.android.common_data.upload.TestWork
import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditEvent
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditViewModel
import audio.waveform.Waveform
import ui.model.Audio
import ui.model.UiModelAudioOrigin
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertArrayEquals
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.AnalyticsManager
import app.analytics.PlaybackAnalyticsState
import app.audio.create.Configurations
import app.audio.create.CreateTask
import app.billing.SubscriptionStatusUpdater
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import app.coroutine.HCaptchaClient
import app.flow.collect.ProjectRepository
import app.foreground.AppLifecycleManager
import app.mvi.StoreFactory
import app.playback.SongGenerationStore
import app.review.SyncManager
import app.statsig.StatsigManager
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import backend.BackendServer
import clips.ClipsRepository
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.ui.screens.create.audio.CreateAudioController
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel
import com.calvazo.android.common_data.upload.UploadsRepository
import androidx.media3.exoplayer.ExoPlayer
import app.audio.trim.ContentResolverHolder
import app.audio.trim.GetFileNameFromUriUseCase
import app.player.PlayerFactory
import app.player.PlayerHolder
import audio.dependencies
import audioduration.GetAudioDurationUseCase
import di.AudioEditControllerFactory
import di.AudioExtendTaskControllerFactory
import di.AudioRecordControllerFactory
import di.BrateTroControllerFactory
import permissions.GetPreconditionStatusUseCase
import usecase.GetAudioWaveformUseCase
import com.calvazo.android.ui.screens.create.audio.CreateAudioEvent
import com.calvazo.android.ui.screens.create.audio.CreateAudioState
import createstore.CreateDataStore
import flow.DialogSpec
import ui.model2.ErrorMessage
import ui.model2.StringResource
import flow.TopLevelErrorManager
import java.io.File
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import network.retrofit.coroutines.FlowCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.start.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(AppTestRunner::class)
class CreateTextViewModelTest {
    /**
     * Stops the server after each test, including tests that already stopped it to simulate an
     * outage.
     */
    @After
    fun tearDown() = BackendServer.stop()

    /**
     * Polls up to 3000 times: it idles the main looper, checks, then sleeps 10 ms, about 30 s of
     * sleep in total before it fails with an AssertionError.
     */
    private fun await(condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition never met")
    }

    /**
     * Retrofit asks the call adapter factories in the order they are added, so Flow return types
     * are served before Either ones. Because the JSON converter ignores unknown keys, responses
     * with extra fields still decode.
     */
    private fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .addCallAdapterFactory(EitherCallAdapterFactory.create())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    /**
     * Deleting the new temp file leaves a unique, empty path for the DataStore. Each call gives a
     * fresh store unless a test passes its own, as the mode test does to share one store across
     * two view models.
     */
    private fun newPrefs() = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })

    /**
     * Builds a view model on a freshly started BackendServer. The audio parameter is returned as
     * the audio part as is unless realAudio is true, and prefs lets two view models share stored
     * settings.
     */
    private fun newViewModel(generations: SongGenerationStore, audio: CreateAudioController = NoAudio, realAudio: Boolean = false, prefs: PreferencesHolder = newPrefs()): CreateTextViewModel {
        BackendServer.start()
        val retrofit = retrofit(BackendUrls.apiBaseUrl)
        val module = NetworkingServicesModule()
        val context = RuntimeEnvironment.getApplication()
        val statsig = StatsigManager(context, EnvironmentHolder(prefs))
        val clips = ClipsRepository().apply { clipsService = module.provideClipService(retrofit); genService = module.provideGenService(retrofit) }
        val store = StoreFactory(NoAnalytics, statsig)
        val billing = SubscriptionStatusUpdater(module.provideBillingService(retrofit))
        val trimmer = dependencies(context) { ContentResolverHolder(context.contentResolver) }
        val preconditions = GetPreconditionStatusUseCase(context, prefs.dataStore)
        // The trailing lambda receives a scope and returns the audio part. When realAudio is true,
        // a real CreateAudioViewModel is built in that scope and made to follow upload results
        // from a new UploadsRepository.
        return CreateTextViewModel(
            store, module.provideGenerateService(retrofit), module.provideCaptchaCheckService(retrofit),
            module.provideRecommendStyleService(retrofit), SyncManager(prefs), generations,
            billing, ProjectRepository(module.provideProjectsService(retrofit)),
            prefs, NoCaptcha, NoAnalytics, NoDialogs, clips, context.resources, statsig, CreateDataStore(prefs.dataStore),
        ) { scope ->
            if (!realAudio) audio else CreateAudioViewModel(
                scope, store, statsig, AudioRecordControllerFactory(store, billing, context),
                AudioEditControllerFactory(context, store, trimmer, GetAudioWaveformUseCase(trimmer)), UploadsRepository(context),
                clips, module.provideGenService(retrofit), PlayerHolder(object : PlayerFactory { override fun create() = ExoPlayer.Builder(context).build() }),
                GetFileNameFromUriUseCase(ContentResolverHolder(context.contentResolver)), context.resources, NoDialogs,
                BrateTroControllerFactory(store, prefs, NoDialogs, preconditions), preconditions, AudioExtendTaskControllerFactory(store),
                billing, GetAudioDurationUseCase(context),
            ).also { it.followUploadResults(UploadsRepository(context)) } // as ScopedFactoryM joins it
        }
    }

    /**
     * Sends the typed description as a simple-mode generation and checks that the backend created
     * exactly the clips the generation store is tracking.
     */
    @Test
    fun songDescriptionIsSentAsASimpleModeGeneration() {
        val generations = SongGenerationStore()
        val viewModel = newViewModel(generations)

        // The suggested styles are replaced by the server's, and no project exists yet.
        await { viewModel.state.value.recommendStyles == listOf("pop", "lo-fi", "rock") && !viewModel.state.value.loadingMoreProjects }
        viewModel.onEvent(CreateTextEvent.OnSongDescriptionTextInput("a song about the sea"))
        viewModel.onEvent(CreateTextEvent.OnGenerateClicked)
        // The server makes two clips for one generation, so the wait ends only when both ids are
        // tracked.
        await { generations.state.value.generatingClipIds.size == 2 }
        val made = BackendServer.state.clips.values.filter { it.lyrics == "a song about the sea" }
        // The tracked ids must be exactly the set of new clips whose lyrics are the description.
        assertEquals(generations.state.value.generatingClipIds, made.map { it.id }.toSet())
        await { !viewModel.state.value.isCreateSubmitLoading }
        assertFalse(viewModel.state.value.showingNoCreditsRemainingDialog)
    }

    @Test
    fun anEmptyBalanceAsksForCreditsAndCreateWorksOnceTheyAreBack() {
        val viewModel = newViewModel(SongGenerationStore())
        val billing = viewModel.billingRepo
        // The subscription is fetched from the server first, so paid holds the plan that will be
        // restored later.
        runBlocking { billing.refreshSubscription() }
        val paid = billing.subscriptionInfo.value!!
        // Copying with zero credits changes only the balance, and creditCount in the form state
        // follows it.
        billing.subscriptionInfo.value = paid.copy(totalCreditsLeft = 0)
        // The form's credits count follows the plan (the first commit's SelectDefaultModel).
        await { viewModel.state.value.creditCount == 0 }
        viewModel.onEvent(CreateTextEvent.OnSongDescriptionTextInput("a song for later"))
        viewModel.onEvent(CreateTextEvent.OnGenerateClicked)
        await { viewModel.state.value.showingNoCreditsRemainingDialog }
        viewModel.onEvent(CreateTextEvent.OnNoCreditsRemainingDialogDismissed)
        // With credits again, Create is no longer stuck loading and sends the song.
        billing.subscriptionInfo.value = paid
        await { !viewModel.state.value.showingNoCreditsRemainingDialog && !viewModel.state.value.isCreateSubmitLoading }
        assertEquals(paid.totalCreditsLeft, viewModel.state.value.creditCount)
        viewModel.onEvent(CreateTextEvent.OnGenerateClicked)
        // Two clips with the new description show that the retried generation reached the server.
        await { BackendServer.state.clips.values.count { it.lyrics == "a song for later" } == 2 }
    }

    @Test
    fun aFailedRequestShowsTheGenerationErrorAndCreateCanBeTriedAgain() {
        val viewModel = newViewModel(SongGenerationStore())
        val effects = mutableListOf<CreateTextEffect>()
        // Collecting starts before the failure so the error effect is caught; the launched
        // coroutine runs whenever await idles the main looper.
        MainScope().launch { viewModel.effects.collect { effects += it } }
        viewModel.onEvent(CreateTextEvent.OnSongDescriptionTextInput("a song nobody hears"))
        // The backend is gone when Create is tapped.
        BackendServer.stop()
        viewModel.onEvent(CreateTextEvent.OnGenerateClicked)
        await { CreateTextEffect.ShowGenerationError in effects && !viewModel.state.value.isCreateSubmitLoading }
        assertFalse(viewModel.state.value.showingNoCreditsRemainingDialog)
    }

    @Test
    fun theModeChosenIsTheModeTheNextFormOpensIn() {
        val prefs = newPrefs()
        val stored = CreateDataStore(prefs.dataStore)
        // The first view model is only used to store custom mode. The wait below ends once the
        // settings have reached the shared DataStore, so the second view model starts with them.
        newViewModel(SongGenerationStore(), prefs = prefs).onEvent(CreateTextEvent.OnCustomModeToggled(true))
        await { runBlocking { stored.readTextSettings(prefs.dataStore.data.first()) } != null }
        val next = newViewModel(SongGenerationStore(), prefs = prefs)
        await { next.state.value.isCustom }
    }

    @Test
    fun enhanceStyleUpsamplesTheTypedStyle() {
        val viewModel = newViewModel(SongGenerationStore())
        // A description left from simple mode is not the style to enhance.
        viewModel.onEvent(CreateTextEvent.OnSongDescriptionTextInput("a calm song"))
        viewModel.onEvent(CreateTextEvent.OnCustomModeToggled(true))
        viewModel.onEvent(CreateTextEvent.OnStyleTextInput("dream pop"))
        viewModel.onEvent(CreateTextEvent.OnEnhanceStyle)
        // Waiting for both loading to end and the style to change avoids reading the field before
        // the server's answer is applied.
        await { !viewModel.state.value.styleEnhanceLoading && viewModel.state.value.styleInput != "dream pop" }
        assertEquals("dream pop, melodic, warm", viewModel.state.value.styleInput)
    }

    @Test
    fun remixOpensTheFormInCustomModeAndHandsTheStoredClipToTheAudioPart() {
        // The remix sheet's option (cover) opens the create form with the song's prompt and its id.
        val remixed = mutableListOf<GeneratedClipSSRSchema>()
        // Delegates everything to NoAudio except loadRemixClip, which records the clip it
        // receives.
        val audio = object : CreateAudioController by NoAudio {
            override fun loadRemixClip(clip: GeneratedClipSSRSchema, task: CreateTask?) { remixed += clip }
        }
        val viewModel = newViewModel(SongGenerationStore(), audio)
        val song = BackendServer.state.clips.values.first { it.owner.handle == "ada" }
        val form = CreatePromptForm(prompt = song.lyrics, title = song.title, tags = song.tags, remixClipId = song.id, task = CreateTask.Cover)
        // The create route carries the form as JSON; the screen's handler decodes it for the view model.
        @Suppress("UNCHECKED_CAST")
        val handler = CreateTextStarterPromptHandler(Json.encodeToString(CreatePromptForm.serializer(), form), viewModel, null) as suspend CoroutineScope.() -> Unit
        MainScope().launch(block = handler)
        await { remixed.isNotEmpty() }
        assertEquals(song.id, remixed.single().id)
        val state = viewModel.state.value
        assertTrue(state.isCustom && state.isRemix)
        // The song's lyrics, tags and title fill the lyrics, style and title fields.
        assertEquals(listOf(song.lyrics, song.tags, song.title), listOf(state.lyricsInput, state.styleInput, state.titleInput))
    }

    @Test
    fun aRemixedSongBecomesTheAudioPartsClipAndRemovingItTrashesTheSong() {
        val viewModel = newViewModel(SongGenerationStore(), realAudio = true)
        val song = BackendServer.state.clips.values.first { it.owner.handle == "ada" }
        val form = CreatePromptForm(prompt = song.lyrics, title = song.title, tags = song.tags, remixClipId = song.id, task = CreateTask.Cover)
        @Suppress("UNCHECKED_CAST")
        val handler = CreateTextStarterPromptHandler(Json.encodeToString(CreatePromptForm.serializer(), form), viewModel, null) as suspend CoroutineScope.() -> Unit
        MainScope().launch(block = handler)
        val audio = viewModel.createAudioViewModel
        await { audio.state.value is CreateAudioState.Completed }
        assertEquals(song.id, (audio.state.value as CreateAudioState.Completed).clip.id.value)
        // The clip's waveform comes from its aligned lyrics.
        await { (audio.state.value as CreateAudioState.Completed).waveform != null }
        audio.onEvent(CreateAudioEvent.OnRemoveUploadClick)
        await { BackendServer.state.clips.getValue(song.id).trashed }
    }

    @Test
    fun anUploadedFileIsCutToTheCropAndTheCutIsWhatGetsUploaded() {
        val viewModel = newViewModel(SongGenerationStore(), realAudio = true)
        val context = RuntimeEnvironment.getApplication()
        val module = NetworkingServicesModule()
        val api = retrofit(BackendUrls.apiBaseUrl)
        // Uploads go to two Retrofit instances: the API base URL for the upload and generation
        // services, and the uploads base URL for the AWS upload service.
        val workers = UploadFileAsClipWorker.Factory(module.provideUploadsService(api), module.provideAwsUploadService(retrofit(BackendUrls.uploadsBaseUrl)), module.provideGenService(api))
        TestWork.start(context, workers)
        // 10 s of 16-bit mono at 8000 Hz: 16000 bytes a second, byte i holding i % 251.
        val take = File(context.cacheDir, "take.wav").apply {
            RandomAccessFile(this, "rw").use { raf ->
                dependencies(context) { ContentResolverHolder(context.contentResolver) }.writeWavHeader(raf, 160000, 8000, 1)
                raf.write(ByteArray(160000) { (it % 251).toByte() })
            }
        }
        val uri = Uri.fromFile(take)
        // Registers a duration of 10000 ms for this URI, matching the 160000 bytes written at
        // 16000 bytes a second.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        val audio = viewModel.createAudioViewModel
        audio.onEvent(CreateAudioEvent.OnAudioToUploadSelected(uri))
        await { audio.state.value.bottomSheetState is Edit }
        val editor = (audio.state.value.bottomSheetState as Edit).controller
        // The crop editor loads the file's waveform, then keeps 2 s..5 s of it.
        await { (editor.state.value.cropState as? LoadedCropState)?.cropTime == Duration.ZERO..10.seconds }
        editor.sendEvent(AudioEditEvent.OnEditCropUpdate(2.seconds..5.seconds))
        editor.sendEvent(AudioEditEvent.OnEditCropCommit)
        editor.sendEvent(AudioEditEvent.OnSaveClick)
        await { BackendServer.state.uploads.values.any { it == "complete" } }
        val uploaded = BackendServer.state.bucket.values.single()
        // Bytes 40 to 43 of a canonical 44-byte WAV header hold the data size in little-endian
        // order. The 2 s..5 s cut is 3 s, and 3 × 16000 gives 48000 bytes.
        assertEquals(48000, ByteBuffer.wrap(uploaded, 40, 4).order(ByteOrder.LITTLE_ENDIAN).int)
        // The cut starts at 2 s, which is byte 32000, so byte j of the cut must equal (32000 + j)
        // % 251, the value written there in the source.
        assertArrayEquals(ByteArray(48000) { ((32000 + it) % 251).toByte() }, uploaded.copyOfRange(44, uploaded.size))
    }

    @Test
    fun aCroppedTakeCarriesOnlyItsPartOfTheWaveform() {
        val context = RuntimeEnvironment.getApplication()
        val trimmer = dependencies(context) { ContentResolverHolder(context.contentResolver) }
        // 4 s of 16-bit mono at 8000 Hz, with a waveform of one bar a second.
        val take = File(context.cacheDir, "take4.wav").apply {
            RandomAccessFile(this, "rw").use { raf ->
                trimmer.writeWavHeader(raf, 64000, 8000, 1)
                raf.write(ByteArray(64000))
            }
        }
        // Four bars over 4 s, one bar a second, so each whole second of crop maps to one bar.
        val waveform = Waveform(floatArrayOf(0.1f, 0.2f, 0.3f, 0.4f), 4.seconds)
        var edited: Audio? = null
        // The second callback records the saved Audio; the first callback and the other arguments
        // are not used by the assertions.
        val editor = AudioEditViewModel(
            StoreFactory(NoAnalytics, StatsigManager(context, EnvironmentHolder(newPrefs()))), MainScope(),
            Audio(Uri.fromFile(take), UiModelAudioOrigin.CreateSnippet, waveform), waveform, Duration.ZERO..4.seconds,
            {}, { audio, _ -> edited = audio }, ExoPlayer.Builder(context).build(), trimmer, dagger.Lazy { GetAudioWaveformUseCase(trimmer) },
        )
        editor.sendEvent(AudioEditEvent.OnEditCropUpdate(1.seconds..3.seconds))
        editor.sendEvent(AudioEditEvent.OnEditCropCommit)
        editor.sendEvent(AudioEditEvent.OnSaveClick)
        await { edited != null }
        // The cut keeps 1 s..3 s: its waveform is the second and third bars, 2 s long.
        assertEquals(Waveform(floatArrayOf(0.2f, 0.3f), 2.seconds), edited!!.waveform)
    }

    @Test
    fun aFileOutsideTheUploadLimitsIsRefusedWithItsDialog() {
        val viewModel = newViewModel(SongGenerationStore(), realAudio = true)
        val context = RuntimeEnvironment.getApplication()
        val audio = viewModel.createAudioViewModel
        fun pick(ms: Int) = pickWav(audio, ms)
        // Formats a StringResource error with its arguments, so the dialog text can be compared
        // with plain strings.
        fun ErrorMessage?.text() = (this as StringResource).let { context.getString(it.resId, *it.formatArgs) }
        // Without a paid plan a file may run 3 s to 1 min, both ends included.
        pick(2_999)
        await { dialogs.size == 1 }
        pick(60_001)
        await { dialogs.size == 2 }
        assertEquals(listOf("Can't use this audio", "Can't use this audio"), dialogs.map { it.title.text() })
        assertEquals(listOf("The audio must be at least 3s long.", "The audio can be at most 1m long."), dialogs.map { it.body.text() })
        assertFalse(audio.state.value.bottomSheetState is Edit)
        // 3000 ms is exactly the minimum and must open the editor, which shows the lower bound is
        // inclusive.
        pick(3_000)
        await { audio.state.value.bottomSheetState is Edit }
    }

    @Test
    fun anUploadThatCannotReachTheBackendShowsTheFailure() {
        val viewModel = newViewModel(SongGenerationStore(), realAudio = true)
        val context = RuntimeEnvironment.getApplication()
        val module = NetworkingServicesModule()
        val api = retrofit(BackendUrls.apiBaseUrl)
        TestWork.start(context, UploadFileAsClipWorker.Factory(module.provideUploadsService(api), module.provideAwsUploadService(retrofit(BackendUrls.uploadsBaseUrl)), module.provideGenService(api)))
        val audio = viewModel.createAudioViewModel
        pickWav(audio, 4_000)
        await { audio.state.value.bottomSheetState is Edit }
        // The backend is gone when Save is tapped: the worker's retries run out and the part shows the failure.
        BackendServer.stop()
        (audio.state.value.bottomSheetState as Edit).controller.sendEvent(AudioEditEvent.OnSaveClick)
        // Failed appears only once the upload worker has given up, so this wait covers every
        // retry.
        await { audio.state.value is CreateAudioState.Failed }
        audio.onEvent(CreateAudioEvent.OnDismissFailureClick)
        // Dismissing the failure returns the audio part to None.
        await { audio.state.value is CreateAudioState.None }
    }

    /** Offers the audio part a silent WAV of [ms] milliseconds, as the file picker would. */
    private fun pickWav(audio: CreateAudioController, ms: Int) {
        val context = RuntimeEnvironment.getApplication()
        // 16-bit mono at 8000 Hz is 16 bytes a millisecond, so a 4000 ms pick writes 64000 bytes
        // of silence after the header.
        val take = File(context.cacheDir, "take-$ms.wav").apply {
            RandomAccessFile(this, "rw").use { raf ->
                dependencies(context) { ContentResolverHolder(context.contentResolver) }.writeWavHeader(raf, ms * 16, 8000, 1)
                raf.write(ByteArray(ms * 16))
            }
        }
        val uri = Uri.fromFile(take)
        // The same duration is registered for the URI, so the length checks in the audio part see
        // exactly ms.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "$ms")
        audio.onEvent(CreateAudioEvent.OnAudioToUploadSelected(uri))
    }

    /**
     * Stays in None with empty configurations and ignores every call, so text-only tests have an
     * audio part that does nothing.
     */
    private object NoAudio : CreateAudioController {
        override val state = MutableStateFlow<CreateAudioState>(CreateAudioState.None(Configurations(persistentListOf(), persistentListOf())))
        override fun onEvent(event: CreateAudioEvent) = Unit
        override fun loadRemixClip(clip: GeneratedClipSSRSchema, task: CreateTask?) = Unit
        override fun reset() = Unit
        override fun dispose() = Unit
    }

    /**
     * fetchToken throws, so any flow that asks for a captcha token fails the test instead of
     * waiting.
     */
    private object NoCaptcha : HCaptchaClient {
        override fun setUpHCaptcha(activity: ComponentActivity) = Unit
        override suspend fun fetchToken(): String = error("no captcha asked for")
        override fun cleanUp() = Unit
    }

    // The dialogs the view models ask for, in order.
    private val dialogs = mutableListOf<DialogSpec>()

    /**
     * errors is never emitted to; collect only appends each requested dialog to dialogs, which the
     * limits test reads.
     */
    private val NoDialogs = object : TopLevelErrorManager {
        override val errors = MutableSharedFlow<DialogSpec>()
        override suspend fun collect(dialogSpec: DialogSpec) { dialogs += dialogSpec }
    }

    /**
     * Every tracking call does nothing and playbackState keeps its first value.
     */
    private object NoAnalytics : AnalyticsManager {
        override val playbackState = MutableStateFlow(PlaybackAnalyticsState("", null, null, null))
        override fun onApplicationStart(appLifecycleManager: AppLifecycleManager) = Unit
        override fun trackEvent(name: String, screen: String, method: String?, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackEffect(name: String, screen: String, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackScreenVisit(screenName: String?) = Unit
        override fun trackGenerationFailure(error: String) = Unit
    }

    @Test
    fun theCollectorTakesTheUpgradeAndGenerationErrorEffects() {
        var billing = 0
        @Suppress("UNCHECKED_CAST")
        val collector = CreateTextEffectCollector(null, { billing += 1 }, null) as FlowCollector<CreateTextEffect>
        runBlocking {
            collector.emit(CreateTextEffect.NavigateToUpgrade)
            collector.emit(CreateTextEffect.ShowTooManyRunningJobs)
            collector.emit(CreateTextEffect.ShowGenerationError)
        }
        assertEquals(1, billing)
    }
}
