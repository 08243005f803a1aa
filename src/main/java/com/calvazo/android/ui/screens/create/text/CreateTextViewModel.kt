/*
 * Drives the text-based song creation screen: UI events go into process, which returns a new
 * CreateTextState and launches any network or storage work on viewModelScope, whose results come
 * back later through updateState. The init block mirrors the audio controller's state into this
 * state, restores saved settings and draft, fetches style suggestions, loads the first page of
 * projects and starts the selected-model observer. Generation is guarded by the isLoading flag:
 * OnGenerateClicked sets it with compareAndSet, generateSong builds and sends the request and
 * clears it in its finally block, and a collector copies it into isCreateSubmitLoading. Lyrics
 * enhancement starts a generation, polls it every three seconds until it finishes, and records
 * each result in lyricsHistory for undo.
 */
package com.calvazo.android.ui.screens.create.text

import app.analytics.AnalyticsManager
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import app.audio.create.CreateTask as AudioTaskType
import app.billing.SubscriptionStatusUpdater as BillingRepository
import app.coroutine.HCaptchaClient as CaptchaManager
import clips.ClipsRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.R
import com.calvazo.android.common_networking.extensions.ErrorResponse
import com.calvazo.android.common_networking.remote.captcha_check.CaptchaCheckService
import com.calvazo.android.common_networking.remote.entities.CheckCaptchaRequest
import com.calvazo.android.common_networking.remote.entities.GenControlSlidersSpec
import com.calvazo.android.common_networking.remote.entities.GenMetadataSpec
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import com.calvazo.android.common_networking.remote.entities.GenUpsampleTagsSpec
import com.calvazo.android.common_networking.remote.generate.GenerateService
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesService
import com.calvazo.android.ui.screens.create.audio.CreateAudioController
import com.calvazo.android.ui.screens.create.audio.CreateAudioEvent
import com.calvazo.android.ui.screens.create.audio.CreateAudioState
import com.calvazo.android.ui.screens.create.audio.task.extend.AudioExtendTaskState
import createstore.CreateDataStore
import flow.ButtonType as ButtonStyle
import flow.Button as DialogButton
import flow.DialogSpec as ErrorDialog
import flow.TopLevelErrorManager
import model.CreateTaskContent.Extend as ExtendTaskParametersState
import app.playback.SongGenerationStore as SongGenerationStateManager
import history.UndoHistory
import httperrors.readErrorResponse
import injection.CreateAudioControllerFactory
import kotlin.time.DurationUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import androidx.datastore.preferences.core.edit
import app.core2.PreferenceKeys
import com.calvazo.android.common_networking.remote.entities.GenLyricsSpec
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesRequest
import app.mvi.BaseViewModel as MviViewModel
import app.mvi.StoreFactory as ProcessorFactory
import app.core2.PrefsDataStoreManager as UserPrefsDataStoreManager
import app.core2.PreferencesHolder as UserPrefsDataStoreManagerImpl
import projectmapping.toProjectMetadata
import app.flow.collect.ProjectRepository as ProjectsRepository
import responseerrors.toErrorResponse
import prompts.StarterPromptKind
import retrofit2.HttpException
import app.review.SyncManager as AppReviewManager
import snowflake.reportSnowflakeClipIdCopied
import app.statsig.DynamicConfig
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import titles.resolveTitle
import ui.model2.StringResource as ResourceText

/**
 * The initial state takes the models from the current subscription info, or an empty list when
 * none is loaded yet, and reads each feature gate once here; nothing in this class updates those
 * gate fields afterward. The workspaces flag comes from a dynamic config value and counts as false
 * unless that value is a Boolean.
 */
class CreateTextViewModel(
    processorFactory: ProcessorFactory,
    val generateService: GenerateService,
    val captchaCheckService: CaptchaCheckService,
    val recommendStylesService: RecommendStylesService,
    val appReviewManager: AppReviewManager,
    val songGenerationStateManager: SongGenerationStateManager,
    val billingRepo: BillingRepository,
    val projectsRepo: ProjectsRepository,
    val userPrefsDataStoreManager: UserPrefsDataStoreManager,
    val captchaManager: CaptchaManager,
    val analyticsManager: AnalyticsManager,
    val topLevelErrorManager: TopLevelErrorManager,
    val clipsRepository: ClipsRepository,
    val resources: Resources,
    statsigManager: StatsigManager,
    val createDataStore: CreateDataStore,
    createAudioController: CreateAudioControllerFactory,
) : MviViewModel<CreateTextState, CreateTextEvent, CreateTextEffect>(
    CreateTextState(
        availableModels = billingRepo.subscriptionInfo.value?.models ?: emptyList(),
        isShowCustomAdvancedOptionsGateEnabled = statsigManager.isGateEnabled(FeatureGate.SHOW_CUSTOM_ADVANCED_OPTIONS),
        isEnhanceStyleGateEnabled = statsigManager.isGateEnabled(FeatureGate.CREATE_CUSTOM_ENHANCE_STYLE),
        isResetFieldsGateEnabled = statsigManager.isGateEnabled(FeatureGate.SHOW_CREATE_CUSTOM_MODE_RESET_FIELDS),
        isShowAudioInfluenceSliderGateEnabled = statsigManager.isGateEnabled(FeatureGate.SHOW_AUDIO_INFLUENCE_SLIDER),
        isProjectSelectionGateEnabled = statsigManager.isGateEnabled(FeatureGate.CREATE_PROJECT_SELECTION),
        isWorkspacesGateEnabled = statsigManager.getConfigValue(DynamicConfig.WORKSPACES) as? Boolean ?: false,
        isShowAudioOnSimpleModeGateEnabled = statsigManager.isGateEnabled(FeatureGate.SHOW_AUDIO_CREATE_ON_SIMPLE),
    ),
    processorFactory,
) {
    var selectedIndex = 0

    // Lets asynchronous results, such as fetches, flow collectors and polling, change state
    // outside process by going through the base class's reduce.
    private fun updateState(reducer: (CreateTextState) -> CreateTextState) = reduce(reducer)

    // The dismiss helpers below and the reset dialog's button callback all send their events
    // through here.
    fun onEvent(event: CreateTextEvent) = dispatch(event)

    // The screen's dialogs and audio sheet close through these (CreateTextComposables calls them).
    fun dismissNoCreditsRemainingDialog() = onEvent(CreateTextEvent.OnNoCreditsRemainingDialogDismissed)

    // All three upsell dismissers send the same event, and process handles it by clearing every
    // upsell flag at once.
    fun dismissAukUpsellDialog() = onEvent(CreateTextEvent.OnUpsellDialogDismissed)

    fun dismissV5UpsellDialog() = onEvent(CreateTextEvent.OnUpsellDialogDismissed)

    fun dismissV45PlusUpsellDialog() = onEvent(CreateTextEvent.OnUpsellDialogDismissed)

    fun dismissBottomSheet() = onEvent(CreateTextEvent.DismissBottomSheet)

    // Holds the index of the next projects page to request. loadMoreProjects advances it only when
    // a fetch returns a non-null schema, so a failed fetch asks for the same page again next time.
    var projectsPage = 0
    // Holds the running collector from observeSelectedModel, so that each new call can cancel the
    // previous one before starting another.
    private var selectedModelJob: Job? = null
    // Created in init with viewModelScope; its state is mirrored into audioState, and it is
    // disposed in onCleared.
    val createAudioViewModel: CreateAudioController
    // Guards against a second submission while one is in flight. It is set by compareAndSet on a
    // generate click and cleared either on the no-credits path or in generateSong's finally block.
    val isLoading: MutableStateFlow<Boolean>
    // Holds the most recent job launched by trackEffect, so the next call can cancel it if it is
    // still pending.
    val pendingEffectJob: MutableStateFlow<Job?>
    // Keeps the undo steps for the lyrics field; it is pushed before and after each lyrics
    // enhancement.
    val lyricsHistory: UndoHistory<String?>

    init {
        // The controller runs on this ViewModel's scope, so its work stops when the ViewModel's
        // scope is cancelled.
        val audioController = createAudioController.create(viewModelScope)
        // Each audio state emission is copied into audioState; generateSong later reads clip and
        // task details from that copy.
        audioController.state
            .onEach { audioState -> updateState { current -> current.copy(audioState = audioState) } }
            .launchIn(viewModelScope)
        createAudioViewModel = audioController
        // These flows are assigned before the coroutine below starts collecting isLoading.
        isLoading = MutableStateFlow(false)
        pendingEffectJob = MutableStateFlow(null)
        // Settings and draft are restored in separate coroutines. Each applies its result onto
        // whatever state is current when it finishes, so their order is not fixed.
        viewModelScope.launch { restoreTextSettings() }
        viewModelScope.launch { restoreTextDraft() }
        viewModelScope.launch {
            // Every change of the guard flag, including the reset in generateSong's finally block,
            // is written to isCreateSubmitLoading for the UI.
            isLoading.collect { generating ->
                updateState { current -> current.copy(isCreateSubmitLoading = generating) }
            }
        }
        // The initial suggestions come from a freshly constructed default state
        val recommendStyles = CreateTextState().recommendStyles
        // Excludes the default suggestions, so the first fetch asks for different ones.
        fetchRecommendedStyles(recommendStyles = recommendStyles)
        // Requests page 0, the starting value of projectsPage.
        viewModelScope.launch { loadMoreProjects() }
        observeSelectedModel()
        // Seeds the history with the lyrics in state when init reaches this line. Restoration runs
        // in coroutines, so this can happen before a restored draft is applied.
        lyricsHistory = UndoHistory(state.value.lyricsInput)
    }

    // Reads only the first preferences snapshot, so later changes to the store are not applied
    // here. A read error becomes null, and a null result leaves state untouched.
    private suspend fun restoreTextSettings() {
        val settings = createDataStore.dataStore.data
            .map { preferences -> createDataStore.readTextSettings(preferences) }
            .catch { emit(null) }
            .first()
            ?: return
        updateState { current -> settings.applyTo(current) }
    }

    // Stream errors are wrapped as Left, and getOrNull turns any Left into null. Either failure
    // returns without changing state.
    private suspend fun restoreTextDraft() {
        val draft = createDataStore.dataStore.data
            .map { preferences -> createDataStore.readTextDraft(preferences) }
            .catch { error -> emit(Either.Left(error)) }
            .first()
            .getOrNull()
            ?: return
        updateState { current -> draft.applyTo(current) }
    }

    // Builds the request from the state snapshot taken at click time, not from the latest state. A
    // completed audio preview is stopped first. The steps are captcha check, optional token, then
    // the generate call; success sends effects and registers clip ids, and failure goes through
    // handleError.
    private suspend fun generateSong(state: CreateTextState) {
        (createAudioViewModel.state.value as? CreateAudioState.Completed)?.player?.stop()
        // Falls back to an empty list when no subscription info is loaded, which then forces the
        // default model key below.
        val models = billingRepo.subscriptionInfo.asStateFlow().value?.models ?: emptyList()
        try {
            val captchaResponse = captchaCheckService.checkCaptchaIsRequired(CheckCaptchaRequest(CAPTCHA_ACTION))
            // This is null when the response has no body; only an explicit true leads to fetching
            // a token below.
            val captchaRequired = captchaResponse.body()?.required
            // Uses the externalKey of the model whose name matches the active model. No active
            // model, no match or a null key all fall back to the fixed default key.
            val modelKey = models.firstOrNull { it.name == state.activeModel?.name }?.externalKey ?: "chirp-v3-5"
            val subscriptionInfo = billingRepo.subscriptionInfo.asStateFlow().value
            // Falls back to the free (level 0) plan when no current plan id is known
            val planId = subscriptionInfo?.plan?.id ?: subscriptionInfo?.plans?.firstOrNull { it.level == 0 }?.id
            val projectId = state.selectedProject?.id
            // A missing active model counts as version 0. For example, majorVersion 4 gives false,
            // so no sliders and no excluded styles are sent; majorVersion 5 gives true.
            val supportsExtendedControls = (state.activeModel?.majorVersion ?: 0) >= 5
            // Sliders left at their neutral 0.5 position are not sent
            val sliders = GenControlSlidersSpec(
                state.weirdnessValue.takeIf { it != 0.5 },
                state.styleInfluenceValue.takeIf { it != 0.5 },
                state.audioInfluenceValueIfDisplayed.takeIf { it != 0.5 },
            )
            // Custom mode sends lyrics, title and style, while simple mode sends an empty lyrics
            // string plus the song description.
            val taskType = state.audioState.configurations.taskType
            val isRemix = state.isRemix
            val lyrics = if (state.isCustom) state.lyricsInput else ""
            val songDescription = if (!state.isCustom) state.songDescriptionInput else null
            val isInstrumental = state.isInstrumental
            val title = if (state.isCustom) resolveTitle(state.title, resources) else null
            val tags = if (state.isCustom) state.styleInput else null
            // Excluded styles are sent only in custom mode and only on version 5 or later.
            val negativeTags = if (state.isCustom && supportsExtendedControls) state.stylesToExclude else null
            val generationType = GenParamsSpec.GenerationType.TEXT
            // The token is fetched only when the check said it is required; false or null leaves
            // it null.
            val captchaToken = if (captchaRequired == true) {
                captchaManager.fetchToken()
            } else {
                null
            }
            val audioState = state.audioState
            // The cover clip id is sent only when an audio clip is completed and the chosen task
            // is Cover.
            val coverClipId = if (audioState is CreateAudioState.Completed && taskType == AudioTaskType.Cover) {
                audioState.clip.id.value
            } else {
                null
            }
            // The extend clip id depends on the Extend task parameters rather than on taskType.
            val extendClipId = if (audioState is CreateAudioState.Completed &&
                audioState.taskParametersState is ExtendTaskParametersState
            ) {
                audioState.clip.id.value
            } else {
                null
            }
            // Takes the extend start time from the extend controller's state and converts it to
            // seconds; for example, 1 minute 30 seconds becomes 90.0.
            val continueAt = if (audioState is CreateAudioState.Completed &&
                audioState.taskParametersState is ExtendTaskParametersState
            ) {
                ((audioState.taskParametersState as ExtendTaskParametersState).controller.state.value as AudioExtendTaskState)
                    .startTime
                    .toDouble(DurationUnit.SECONDS)
            } else {
                null
            }
            // The task type is sent only when audio is completed, so a task picked without a
            // finished clip is ignored.
            val taskTypeValue = if (audioState is CreateAudioState.Completed) taskType.apiValue else null
            // Sliders are attached only for version 5 or later. For example, weirdness 0.7 with
            // the other two at 0.5 sends (0.7, null, null).
            val metadata = GenMetadataSpec(planId, if (supportsExtendedControls) sliders else null)
            // The arguments are positional, so each position decides which field it fills;
            // inserting or reordering an argument moves values into other fields.
            val params = GenParamsSpec(
                lyrics, modelKey, tags, negativeTags, title, taskTypeValue, null, songDescription,
                null, null, coverClipId, metadata, null, null, null, isInstrumental, extendClipId, continueAt,
                null, null, null, generationType, null, captchaToken, projectId, isRemix,
            )
            val response = generateService.generateApiRunGenerationV2(params)
            // Clears the loading state as soon as a response arrives, before success or failure is
            // handled. isLoading itself is cleared in finally, and its collector writes the same
            // field again.
            updateState { current -> current.copy(isCreateSubmitLoading = false) }
            // An unsuccessful response parses the error body and returns early; the finally block
            // still runs.
            if (!response.isSuccessful) {
                handleError(response.errorBody()?.toErrorResponse())
                return
            }
            // The order is submission-complete effect, then registering the clip ids, then the
            // success effect. isSuccessful is always true at this point because of the early
            // return above.
            sendEffect(CreateTextEffect.CreateSubmissionComplete)
            // A LinkedHashSet keeps the response order and drops repeated ids; a null body or clip
            // list registers an empty set.
            val clipIds = response.body()?.clips?.mapTo(LinkedHashSet()) { it.id }
            songGenerationStateManager.addGeneratingClipIds(clipIds ?: emptySet())
            sendEffect(CreateTextEffect.TextGenCreationSuccess(response.isSuccessful))
            appReviewManager.requestReviewIfEligible()
        } catch (e: Exception) {
            // Rethrows cancellation so that it is not recorded or reported as a generation
            // failure.
            if (e is CancellationException) throw e
            FirebaseCrashlytics.getInstance().recordException(e)
            // For HTTP errors the parsed error detail is both handled and tracked, with an empty
            // string when there is no detail. Any other exception tracks its message and shows the
            // generic error.
            if (e is HttpException) {
                val error = e.readErrorResponse()
                handleError(error)
                analyticsManager.trackGenerationFailure(error?.detail.orEmpty())
            } else {
                analyticsManager.trackGenerationFailure(e.message.orEmpty())
                handleError(null)
            }
        } finally {
            // Runs on every outcome, which re-enables the next generate click.
            isLoading.value = false
        }
    }

    // Returns the next state for each event. Any side work is launched on viewModelScope and feeds
    // its results back later through updateState. The models list is read fresh from the
    // subscription info for every event.
    override suspend fun process(
        state: CreateTextState,
        event: CreateTextEvent,
        emitEffect: suspend (CreateTextEffect) -> Unit,
    ): CreateTextState {
        val models = billingRepo.subscriptionInfo.value?.models ?: emptyList()
        return when (event) {
            is CreateTextEvent.OnNoCreditsRemainingDialogDismissed -> {
                state.copy(showingNoCreditsRemainingDialog = false)
            }

            is CreateTextEvent.OnNoCreditsRemainingDialogUpgradeClicked -> {
                // The dialog closes at once, while the navigation effect is emitted from a
                // launched coroutine.
                viewModelScope.launch { emitEffect(CreateTextEffect.NavigateToUpgrade) }
                state.copy(showingNoCreditsRemainingDialog = false)
            }

            is CreateTextEvent.OnTitleTextInput -> {
                state.copy(titleInput = event.titleText)
            }

            is CreateTextEvent.OnLyricsTextInput -> {
                state.copy(lyricsInput = event.lyricsText)
            }

            is CreateTextEvent.OnStyleTextInput -> {
                state.copy(styleInput = event.styleText)
            }

            is CreateTextEvent.OnSongDescriptionTextInput -> {
                state.copy(songDescriptionInput = event.songDescriptionText)
            }

            is CreateTextEvent.OnWeirdnessChanged -> {
                // The three slider events send their new value through trackEffect before storing
                // it.
                trackEffect(CreateTextEffect.TrackWeirdnessChange(event.weirdnessValue))
                state.copy(weirdnessValue = event.weirdnessValue)
            }

            is CreateTextEvent.OnStyleInfluenceChanged -> {
                trackEffect(CreateTextEffect.TrackStyleInfluenceChange(event.styleInfluenceValue))
                state.copy(styleInfluenceValue = event.styleInfluenceValue)
            }

            is CreateTextEvent.OnAudioInfluenceChanged -> {
                trackEffect(CreateTextEffect.TrackAudioInfluenceChange(event.audioInfluenceValue))
                state.copy(audioInfluenceValue = event.audioInfluenceValue)
            }

            is CreateTextEvent.OnStylesToExcludeChanged -> {
                state.copy(stylesToExclude = event.stylesToExclude)
            }

            is CreateTextEvent.OnUpsellDialogDismissed -> {
                state.copy(
                    showAukUpsellDialog = false,
                    showV45PlusUpsellDialog = false,
                    showV5UpsellDialog = false,
                )
            }

            is CreateTextEvent.OnCustomModeToggled -> {
                // The mode flag flips immediately; the handler coroutine gets this ViewModel and
                // the event and runs afterward.
                viewModelScope.launch(block = CustomModeToggleHandler(this@CreateTextViewModel, event))
                state.copy(isCustom = event.isCustomMode)
            }

            is CreateTextEvent.OnInstrumentalModeToggled -> {
                state.copy(isInstrumental = event.isInstrumentalMode)
            }

            is CreateTextEvent.OnEnhanceLyrics -> {
                // Pushes the current lyrics before generating, so undo can return to them. The
                // loading flag set here is cleared by the generation or polling outcome.
                lyricsHistory.push(state.lyricsInput)
                runLyricsGenerationFlow(lyricsPrompt = state.lyricsInput, styleInput = state.styleInput)
                state.copy(lyricGenerationLoading = true)
            }

            is CreateTextEvent.OnResetLyrics -> {
                state.copy(lyricsInput = "")
            }

            is CreateTextEvent.OnUndoLyrics -> {
                // Steps the history back; a null entry becomes an empty field, and canUndo is
                // refreshed so the UI knows whether another undo is possible.
                lyricsHistory.undo()
                val previous = lyricsHistory.current
                state.copy(lyricsInput = previous ?: "", canUndoLyrics = lyricsHistory.canUndo)
            }

            is CreateTextEvent.OnResetStyle -> {
                state.copy(styleInput = "")
            }

            is CreateTextEvent.OnRefreshRecommendedStyles -> {
                // Passes the suggestions now shown as excludeStyles, so the refreshed list avoids
                // repeating them.
                fetchRecommendedStyles(recommendStyles = state.recommendStyles)
                state
            }

            is CreateTextEvent.OnHandleStarterPrompt -> {
                // The returned state switches to custom mode at once, with null prompt, tags or
                // title becoming empty strings, and isRemix set only when a remix clip id is
                // present. Fetched clips arrive later and apply on top of the returned state.
                val starterPrompt = event.prompt
                val remixClipId = starterPrompt.remixClipId
                if (remixClipId != null) {
                    reportSnowflakeClipIdCopied(remixClipId)
                    clipsRepository.fetchClip(remixClipId)
                        .onEach { clip -> createAudioViewModel.loadRemixClip(clip, starterPrompt.task) }
                        .catch { error -> FirebaseCrashlytics.getInstance().recordException(error) }
                        .launchIn(viewModelScope)
                }
                // A song used as a prompt fills the style (and the title, when asked) once it loads.
                val starterClipId = starterPrompt.starterClipId
                if (starterClipId != null) {
                    clipsRepository.fetchClip(starterClipId)
                        .onEach { clip ->
                            updateState { current ->
                                current.copy(
                                    isCustom = true,
                                    styleInput = clip.displayTags ?: current.styleInput,
                                    titleInput = if (starterPrompt.starterPromptKind == StarterPromptKind.StyleAndTitle) clip.title ?: current.titleInput else current.titleInput,
                                )
                            }
                        }
                        .catch { error -> FirebaseCrashlytics.getInstance().recordException(error) }
                        .launchIn(viewModelScope)
                }
                state.copy(
                    isCustom = true,
                    isRemix = remixClipId != null,
                    lyricsInput = starterPrompt.prompt ?: "",
                    styleInput = starterPrompt.tags ?: "",
                    titleInput = starterPrompt.title ?: "",
                )
            }

            is CreateTextEvent.OnGenerateClicked -> {
                // Only the first click while the flag is false gets through; a click during a
                // submission in flight returns the state unchanged.
                if (isLoading.compareAndSet(false, true)) {
                    val subscriptionInfo = billingRepo.subscriptionInfo.value
                    // The dialog shows only when subscription info is known and credits are
                    // exactly 0, and the active model is not named "v4". Unknown subscription
                    // info, or the "v4" model, goes on to generate.
                    if (subscriptionInfo != null && subscriptionInfo.totalCreditsLeft == 0) {
                        if (state.activeModel?.name != "v4") {
                            // generateSong, which resets isLoading, is not launched on this path.
                            isLoading.value = false
                            return state.copy(showingNoCreditsRemainingDialog = true)
                        }
                    }
                    // generateSong receives this event's state snapshot.
                    viewModelScope.launch { generateSong(state) }
                    state.copy(isCreateSubmitLoading = true)
                } else {
                    state
                }
            }

            is CreateTextEvent.OnAttemptToSelectModel -> {
                // An unknown model name leaves state unchanged. A model whose canUse is not true,
                // including null, opens the upsell dialog matching its name, and other names
                // change nothing. A usable model's name is saved to preferences and the observer
                // is restarted.
                val model = models.firstOrNull { it.name == event.selectedModelName } ?: return state
                if (model.canUse != true) {
                    return when (event.selectedModelName) {
                        "v4.5" -> state.copy(showAukUpsellDialog = true)
                        "v4.5+" -> state.copy(showV45PlusUpsellDialog = true)
                        "v5" -> state.copy(showV5UpsellDialog = true)
                        else -> state
                    }
                }
                (userPrefsDataStoreManager as UserPrefsDataStoreManagerImpl)
                    .dataStore.edit { it[PreferenceKeys.selectedModelKey] = event.selectedModelName }
                observeSelectedModel()
                state
            }

            is CreateTextEvent.OnAttemptToResetCreate -> {
                // Shows a confirmation dialog and leaves state unchanged. Only the Reset button
                // sends OnResetCreateScreen; Cancel is given no action.
                topLevelErrorManager.collect(
                    ErrorDialog(
                        title = ResourceText(R.string.reset_create_dialog_title),
                        body = ResourceText(R.string.reset_create_dialog_description),
                        buttons = listOf(
                            DialogButton(
                                ResourceText(R.string.reset_action),
                                { onEvent(CreateTextEvent.OnResetCreateScreen) },
                                ButtonStyle.PRIMARY,
                            ),
                            DialogButton(ResourceText(R.string.cancel), type = ButtonStyle.DEFAULT),
                        ),
                    )
                )
                state
            }

            is CreateTextEvent.OnResetAdvancedOptions -> state.copy(
                weirdnessValue = 0.5,
                styleInfluenceValue = 0.5,
                audioInfluenceValue = 0.5,
                stylesToExclude = null,
            )

            is CreateTextEvent.OnResetCreateScreen -> {
                // Resets the audio controller first. Custom mode clears remix, style, title,
                // weirdness, style influence and excluded styles, keeping lyrics only when
                // instrumental; audio influence is not reset. Simple mode clears only remix and
                // the description.
                createAudioViewModel.reset()
                if (state.isCustom) {
                    state.copy(
                        isRemix = false,
                        lyricsInput = if (state.isInstrumental) state.lyricsInput else "",
                        styleInput = "",
                        titleInput = "",
                        weirdnessValue = 0.5,
                        styleInfluenceValue = 0.5,
                        stylesToExclude = null,
                    )
                } else {
                    state.copy(isRemix = false, songDescriptionInput = "")
                }
            }

            is CreateTextEvent.AudioEvent -> {
                // Forwarded audio events change the controller, and its new state returns through
                // the audioState mirror set up in init.
                createAudioViewModel.onEvent(event.event)
                state
            }

            is CreateTextEvent.DismissBottomSheet -> {
                createAudioViewModel.onEvent(CreateAudioEvent.DismissBottomSheet)
                state
            }

            is CreateTextEvent.OnEnhanceStyle -> {
                // The typed style is enhanced. When the body has no tags, the current style input
                // is kept.
                generateService.runUpsampleTagsGenerationFlow(GenUpsampleTagsSpec(state.styleInput))
                    .onEach { response ->
                        updateState { current ->
                            current.copy(
                                styleInput = response.body()?.upsampledTags ?: current.styleInput,
                                styleEnhanceLoading = false,
                            )
                        }
                    }
                    .catch { error ->
                        FirebaseCrashlytics.getInstance().recordException(error)
                        // On failure the loading flag clears and the style input is left as it
                        // was.
                        updateState { current -> current.copy(styleEnhanceLoading = false) }
                    }
                    .launchIn(viewModelScope)
                // Shows loading at once; the flow callbacks above clear it.
                state.copy(styleEnhanceLoading = true)
            }

            is CreateTextEvent.OnProjectSelected -> {
                state.copy(selectedProject = event.projectMetadata)
            }

            is CreateTextEvent.OnLoadMoreProjects -> {
                // loadMoreProjects also sets this flag at its start and clears it when done.
                viewModelScope.launch { loadMoreProjects() }
                state.copy(loadingMoreProjects = true)
            }

            is CreateTextEvent.OnCreateProject -> {
                state
            }
        }
    }

    // Sends the effect from a launched coroutine so the caller inside process does not wait for
    // it.
    fun trackEffect(effect: CreateTextEffect) {
        // Only the latest pending effect is kept; an earlier one still pending is cancelled
        pendingEffectJob.value?.cancel()
        val job = viewModelScope.launch { sendEffect(effect) }
        pendingEffectJob.value = job
    }

    // Appends each fetched page to the existing list. For example, page 0 returning 10 projects
    // leaves 10 in the list and moves the page to 1. A null schema adds nothing, keeps the page
    // and still clears the loading flag.
    suspend fun loadMoreProjects() {
        updateState { current -> current.copy(loadingMoreProjects = true) }
        val schema = projectsRepo.getMyProjects(projectsPage)
        val projects = schema?.projects?.map { it.toProjectMetadata() } ?: emptyList()
        updateState { current ->
            if (schema != null) {
                projectsPage++
            }
            current.copy(projects = (current.projects + projects).toImmutableList(), loadingMoreProjects = false)
        }
    }

    // Matches the error detail by exact text against the constants below. Running jobs shows the
    // too-many-jobs effect, insufficient credits opens the credits dialog, and a null error or any
    // other detail shows the generic error.
    fun handleError(error: ErrorResponse?) {
        when (error?.detail) {
            RUNNING_JOBS_ERROR -> {
                viewModelScope.launch { sendEffect(CreateTextEffect.ShowTooManyRunningJobs) }
            }
            INSUFFICIENT_CREDITS_ERROR -> {
                updateState { current -> current.copy(showingNoCreditsRemainingDialog = true) }
            }
            else -> {
                viewModelScope.launch { sendEffect(CreateTextEffect.ShowGenerationError) }
            }
        }
    }

    // Polls every LYRICS_POLL_DELAY_MS for as long as the status is "running", by calling itself
    // recursively with no upper limit. A null body or any other status stops polling and clears
    // the loading flag.
    suspend fun pollLyricsGeneration(genId: String) {
        // A null body stops polling and clears the loading flag.
        val lyrics = generateService.getLyricsGeneration(genId).body() ?: run {
            updateState { current -> current.copy(lyricGenerationLoading = false) }
            return
        }
        // Only the exact strings "running" and "complete" are handled; any other status ends
        // polling with the loading flag cleared.
        when (lyrics.status) {
            "running" -> {
                delay(LYRICS_POLL_DELAY_MS)
                pollLyricsGeneration(genId = genId)
            }
            "complete" -> {
                // Pushes the generated text and reads canUndo after the push, so undo becomes
                // available for it.
                lyricsHistory.push(lyrics.text)
                updateState { current ->
                    current.copy(
                        lyricsInput = lyrics.text.orEmpty(),
                        lyricGenerationLoading = false,
                        canUndoLyrics = lyricsHistory.canUndo,
                    )
                }
            }
            else -> updateState { current -> current.copy(lyricGenerationLoading = false) }
        }
    }

    // Starts a lyrics generation and polls it in one coroutine. A null body from the start call
    // clears the loading flag without polling, and any non-cancellation exception, including ones
    // thrown while polling, is recorded and also clears it.
    fun runLyricsGenerationFlow(
        lyricsPrompt: String,
        styleInput: String
    ) {
        viewModelScope.launch {
            try {
                val generation = generateService.runLyricsGeneration(GenLyricsSpec(lyricsPrompt, styleInput)).body() ?: run {
                    updateState { current -> current.copy(lyricGenerationLoading = false) }
                    return@launch
                }
                pollLyricsGeneration(genId = generation.id)
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled poll is not recorded as a failure.
                if (e is CancellationException) throw e
                FirebaseCrashlytics.getInstance().recordException(e)
                updateState { current -> current.copy(lyricGenerationLoading = false) }
            }
        }
    }

    // Every call replaces the previous collector on viewModelScope, and each model selection calls
    // it again. Only one collector writes these fields at a time.
    fun observeSelectedModel() {
        selectedModelJob?.cancel()
        // Emits whenever the subscription info or the saved model name changes. The active model
        // is the one matching the saved name, otherwise the first available one, otherwise null.
        // For example, models [v4, v5] with "v4.5" saved gives v4. The credit count is 0 when no
        // subscription info is loaded.
        selectedModelJob = combine(
            billingRepo.subscriptionInfo.asStateFlow(),
            (userPrefsDataStoreManager as UserPrefsDataStoreManagerImpl).dataStore.data
                .map { preferences -> preferences[PreferenceKeys.selectedModelKey] },
        ) { subscriptionInfo, selectedModelName -> subscriptionInfo to selectedModelName }
            .onEach { (subscriptionInfo, selectedModelName) ->
                val availableModels = subscriptionInfo?.models ?: emptyList()
                updateState { current ->
                    current.copy(
                        availableModels = availableModels,
                        activeModel = availableModels.firstOrNull { it.name == selectedModelName }
                            ?: availableModels.firstOrNull(),
                        creditCount = subscriptionInfo?.totalCreditsLeft ?: 0,
                    )
                }
            }
            .catch { error -> FirebaseCrashlytics.getInstance().recordException(error) }
            .launchIn(viewModelScope)
    }

    // Replaces the suggestion list on success; a failed result or a null list leaves state
    // untouched.
    private fun fetchRecommendedStyles(recommendStyles: List<String>) {
        viewModelScope.launch {
            val styles = recommendStylesService.refreshRecommendStyles(RecommendStylesRequest(excludeStyles = recommendStyles)).getOrNull()?.recommendStyles ?: return@launch
            updateState { current -> current.copy(recommendStyles = styles) }
        }
    }

    // Disposes the audio controller after the base cleanup.
    public override fun onCleared() {
        super.onCleared()
        createAudioViewModel.dispose()
    }

    // The two error strings must match the response's detail text exactly, because handleError
    // compares them with equality. Lyrics are polled every 3,000 ms.
    private companion object {
        const val CAPTCHA_ACTION = "generation"

        const val LYRICS_POLL_DELAY_MS: Long = 3_000L
        const val RUNNING_JOBS_ERROR = "Too many running jobs."
        const val INSUFFICIENT_CREDITS_ERROR = "Insufficient credits."
    }
}
