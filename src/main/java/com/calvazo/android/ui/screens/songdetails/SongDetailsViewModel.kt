/*
 * Drives the song-details editor, which has a main title and caption page, a lyrics page, an
 * artwork page and an options page. Each UI event goes through process, which returns the next
 * SongDetailsUiState right away and starts coroutines in viewModelScope for saves, the comments
 * toggle, posting, art generation and caption mention search. The uiState field holds the song as
 * loaded and is the baseline for every change flag and for the choice of fields that saveSongEdits
 * sends. The save, toggle and post paths do nothing while clipId is null. The Job fields keep work
 * from overlapping: new saves, toggles and searches cancel the previous job, while art prompts and
 * post submits start only while their job field is null.
 */
package com.calvazo.android.ui.screens.songdetails

import app.analytics.AnalyticsManager
import androidx.lifecycle.viewModelScope
import clips.ClipsRepository
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec
import com.calvazo.android.common_networking.remote.entities.UserSearchRequest
import com.calvazo.android.common_networking.remote.search.SearchService
import dagger.hilt.android.lifecycle.HiltViewModel
import app.songdetails.CanCommentUpdateLambda
import app.songdetails.DefaultSongDetails
import app.songdetails.LoadSongLambda
import app.songdetails.SaveSongMetadataLambda
import app.songdetails.SongDetailsPage
import app.songdetails.SetClipVisibilityLambda
import app.songdetails.SaveSongDetailsCollector
import com.calvazo.android.common_networking.remote.entities.CaptionsMentionsSpec
import com.calvazo.android.common_networking.remote.entities.MentionSchema
import details.UserSearchResultLambda
import flow.ButtonType
import flow.Button
import flow.DialogSpec
import flow.TopLevelErrorManager
import app.flow.collect.GenApiClient
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.playback.MediaStateHolder
import media.UserSearchCompletionLambda
import app.callbacks.MentionState
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import ui.model2.StringResource
import app.statsig.StatsigManager
import app.audio.trim.ContentResolverHolder
import utils.selectedWord
import utils.withMention
import app.ui.state.MentionsUpdateLambda
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema

/**
 * Hilt injects the dependencies as public properties, so the handler objects that are given this
 * view model can reach them. BaseViewModel starts from DefaultSongDetails.defaultState.
 */
@HiltViewModel
class SongDetailsViewModel @Inject constructor(
    val clipsRepository: ClipsRepository,
    val genApiClient: GenApiClient,
    val mediaMetadataManager: MediaStateHolder,
    val analyticsManager: AnalyticsManager,
    val statsigManager: StatsigManager,
    val topLevelErrorManager: TopLevelErrorManager,
    val searchService: SearchService,
    processorFactory: StoreFactory,
    val uriToBase64DataUseCase: ContentResolverHolder,
) :
    BaseViewModel<SongDetailsUiState, SongDetailsMviEvent, SongDetailsEffect>(
        DefaultSongDetails.defaultState, processorFactory) {

    /**
     * Stays null until it is set from outside this class. While it is null, Save, saveSongEdits,
     * the comments toggle and the post visibility step all skip their requests.
     */
    var clipId: String? = null

    /**
     * Shared by the Save event and saveSongEdits. A new save cancels the one still running, so
     * only the latest save's coroutine goes on.
     */
    var saveJob: Job? = null
    /**
     * Each toggle cancels the previous update, so rapid toggles leave only the last value's update
     * running.
     */
    var commentsToggleJob: Job? = null
    /**
     * A new visibility change starts only while this is null, so repeated post clicks reuse the
     * first job.
     */
    var postSubmitJob: Job? = null
    /**
     * Checked in the same way as postSubmitJob, so a second prompt does not start a second
     * generation while this holds a job.
     */
    var artPromptJob: Job? = null
    /**
     * Each new '@' query cancels the search before it, and a cancelled flow stops calling its
     * onEach, so results from an older query stop arriving.
     */
    private var mentionSearchJob: Job? = null

    // The song as last loaded; edits are compared against it
    var uiState: SongDetailsUiState = DefaultSongDetails.defaultState

    /** Loads the song to edit; the screen calls this with its song id. */
    fun loadSong(songId: String) {
        // LoadSongLambda receives this view model and the id and runs as its own coroutine, so
        // this returns at once.
        viewModelScope.launch(block = LoadSongLambda(this, songId))
    }

    /**
     * A caption mention picked from the targets, applied as the comments sheet's pick is (the
     * first commit's ActionHandler 5): the user's name takes the place of the word at the cursor,
     * and the mention is recorded (MentionsUpdateLambda's song-details branch); a missing display
     * name falls back to the handle.
     */
    fun onCaptionMention(profile: SimpleProfileInfoSchema) {
        // When withMention yields null, the method returns and the state is left as it is.
        val (mention, value) = state.value.songCaptionInputValue.withMention(profile, state.value.captionMentions) ?: return
        reduce { MentionsUpdateLambda(mention, value, 1)(it) as SongDetailsUiState }
    }

    /**
     * Returns the next state at once, and side effects run later in viewModelScope. A returned
     * flag such as isSaveInProgress = true therefore means a request was started, not that it
     * finished. Some branches read this.state.value, the live flow, rather than the state
     * parameter.
     */
    override suspend fun process(
        state: SongDetailsUiState,
        event: SongDetailsMviEvent,
        onEvent: suspend (SongDetailsEffect) -> Unit,
    ): SongDetailsUiState {
        when (event) {
            is SongDetailsMviEvent.BackPress -> {
                // Goes back to the main page from any subpage and discards nothing; any unsaved
                // edits stay in the state.
                return state.copy(screen = SongDetailsPage.Main)
            }

            is SongDetailsMviEvent.EditSongCaptionInputChanged -> {
                // Truncate the input if it exceeds the limit
                val truncatedInput = if (event.textFieldValue.text.length > state.songCaptionLimit) {
                    // With a limit of 5, "hello world" becomes "hello".
                    event.textFieldValue.text.substring(0, state.songCaptionLimit)
                } else {
                    event.textFieldValue.text
                }
                val truncatedValue = event.textFieldValue.copy(text = truncatedInput)
                // Without the mentions gate only the input and its change flag are updated
                if (!this.state.value.isCaptionMentionsGateEnabled) {
                    return state.copy(
                        songCaptionInputValue = truncatedValue,
                        songTextFieldsHaveChanges = truncatedInput != uiState.songCaptionInputValue.text,
                    )
                }
                // Taken from the untruncated event value, not from truncatedValue.
                val selectedWord = event.textFieldValue.selectedWord()
                val isMention = selectedWord.contains("@")
                if (isMention) {
                    // Uses the text after the last '@', so "hi@@ann" searches for "ann", and a
                    // bare "@" sends an empty query.
                    val text = selectedWord.substringAfterLast("@")
                    mentionSearchJob?.cancel()
                    // The request carries the query and the handles already mentioned in the
                    // caption. Results go to UserSearchResultLambda. UserSearchCompletionLambda
                    // runs when the flow ends, including when the next keystroke cancels it.
                    mentionSearchJob = searchService.postUserSearch(UserSearchRequest(text,
                        this.state.value.captionMentions.map { it.handle } + emptyList()))
                        .onEach { UserSearchResultLambda(this@SongDetailsViewModel).invoke(it) }
                        .onCompletion { UserSearchCompletionLambda(this@SongDetailsViewModel).invoke(it) }
                        .launchIn(viewModelScope)
                }
                // Recomputes where each mention now sits. A mention's position among entries with
                // the same handle picks which literal match of its display name it takes. For
                // example, with two "Ann" mentions and the text "Ann and Ann", the second mention
                // has index 1 and gets the match at 8, so start is 8 and end is 11.
                val newCaptionMentions =
                    state.captionMentions.mapNotNull { mention ->
                        val sameMentionOccurrenceIndex =
                            state.captionMentions.filter { mention.handle == it.handle }
                                .indexOf(mention)
                        // Each mention's display name is matched as literal text, so characters
                        // such as '.', '(' or '+' in a name are not treated as regex syntax.
                        val newMatchRanges = Regex.escape(mention.displayName)
                            .toRegex()
                            .findAll(truncatedInput)
                        // elementAt throws when the name now appears fewer times than the index
                        // needs. The catch turns that into null, so mapNotNull drops the mention.
                        try {
                            val match = newMatchRanges.elementAt(sameMentionOccurrenceIndex)
                            // range.last is inclusive, so adding 1 makes end exclusive: a match
                            // over 8..10 gives end 11.
                            mention.copy(start = match.range.start, end = match.range.last + 1)
                        } catch (e: Exception) {
                            null
                        }
                    }
                // Mention targets are kept only while the word at the cursor holds '@', because
                // the search started above fills them.
                return state.copy(
                    songCaptionInputValue = truncatedValue,
                    captionMentions = newCaptionMentions,
                    captionMentionTargets = if (isMention) {
                        state.captionMentionTargets
                    } else {
                        // Clear the mention targets if it's not a mention
                        emptyList()
                    },
                    songTextFieldsHaveChanges = truncatedInput != uiState.songCaptionInputValue.text,
                )
            }

            is SongDetailsMviEvent.EditSongCaptionInputFocused -> {
                return state
            }

            is SongDetailsMviEvent.EditSongLyricsClick -> {
                return state.copy(screen = SongDetailsPage.Lyrics)
            }

            is SongDetailsMviEvent.EditSongArtClick -> {
                return state.copy(screen = SongDetailsPage.Artwork)
            }

            is SongDetailsMviEvent.EditSongArtPrompt -> {
                // The in-progress flag is returned even when a generation is already running and
                // no new job starts.
                if (artPromptJob == null) {
                    artPromptJob = viewModelScope.launch {
                        EditSongArtPromptHandler(this@SongDetailsViewModel, event)()
                    }
                }
                return state.copy(isImageGenInProgress = true)
            }

            is SongDetailsMviEvent.EditSongArtUpload -> {
                // The handler is neither tracked nor deduplicated; it gets the state as it was
                // when the event arrived.
                viewModelScope.launch {
                    EditSongArtUploadHandler(this@SongDetailsViewModel, event, state)()
                }
                return state
            }

            is SongDetailsMviEvent.EditSongArtSubmit -> {
                // The image URL is sent only if it differs from the loaded one.
                saveSongEdits(
                    isPostSong = event.isInPostingMode, imageUrl = state.songImageUrl
                )
                return state.copy(isSaveInProgress = true)
            }

            is SongDetailsMviEvent.EditSongLyricsInputChange -> {
                // The flag compares with the loaded lyrics, so restoring the original text clears
                // it.
                return state.copy(songLyrics = event.text,
                    songLyricsHasChanges = event.text != uiState.songLyrics)
            }

            is SongDetailsMviEvent.EditSongLyricsSubmit -> {
                // isSaveInProgress is returned whether or not saveSongEdits found a change to
                // send.
                saveSongEdits(isPostSong = event.isInPostingMode, lyrics = state.songLyrics)

                return state.copy(isSaveInProgress = true)
            }

            is SongDetailsMviEvent.EditSongTitleInputChanged -> {
                return state.copy(songTitle = event.text,
                    songTextFieldsHaveChanges = event.text != uiState.songTitle)
            }

            is SongDetailsMviEvent.EditSongTitleInputFocused -> {
                return state
            }

            is SongDetailsMviEvent.EditSongTitleCaptionSaveClick -> {
                // Mentions go with the caption, so a mentions-only change is sent only if the
                // title or caption text also differs.
                saveSongEdits(
                    isPostSong = event.isInPostingMode,
                    title = state.songTitle,
                    caption = state.songCaptionInputValue.text,
                    mentions = state.captionMentions,
                )

                return state.copy(isSaveInProgress = true)
            }

            is SongDetailsMviEvent.MoreOptionsClick -> {
                return state.copy(screen = SongDetailsPage.Options)
            }

            is SongDetailsMviEvent.SongAllowCommentsToggled -> {
                // The state takes the new value at once, and the server update runs only when
                // clipId is set.
                val canComment = event.enabled
                clipId?.let {
                    commentsToggleJob?.cancel()
                    commentsToggleJob = viewModelScope.launch {
                        CanCommentUpdateLambda(
                            this@SongDetailsViewModel, it, canComment,
                        ).invoke(this)
                    }
                }
                return state.copy(allowComments = event.enabled)
            }

            // Reads the live state instead of the parameter and always saves in posting mode. It
            // then starts the visibility change once.
            SongDetailsMviEvent.PostSongSubmitClicked -> {
                val songTitle = this.state.value.songTitle
                saveSongEdits(
                    isPostSong = true,
                    title = songTitle,
                    caption = this.state.value.songCaptionInputValue.text,
                    mentions = this.state.value.captionMentions,
                )
                clipId?.let {
                    if (postSubmitJob == null) {
                        postSubmitJob = viewModelScope.launch {
                            SetClipVisibilityLambda(this@SongDetailsViewModel, it).invoke(this)
                        }
                    }
                }
                return state
            }

            is SongDetailsMviEvent.Save -> {
                // Without a clip id, Save leaves the state untouched and sends nothing.
                val clipId = clipId ?: return state
                // Only the fields of the page shown are sent, as that page's own submit sends them.
                val title = state.songTitle.takeIf { state.screen == SongDetailsPage.Main }
                val caption = state.songCaptionInputValue.text.takeIf { state.screen == SongDetailsPage.Main }
                val lyrics = state.songLyrics.takeIf { state.screen == SongDetailsPage.Lyrics }
                val imageUrl = state.songImageUrl.takeIf { state.screen == SongDetailsPage.Artwork }
                // caption is non-null only when title is, so these three checks cover every page.
                // On the options page all are null and nothing is sent, while on the lyrics page
                // only lyrics go.
                if (title == null && lyrics == null && imageUrl == null) return state
                saveJob?.cancel()
                saveJob = viewModelScope.launch {
                    // Unlike saveSongEdits, this sends the page's fields even when they equal the
                    // loaded values, and it tracks no analytics. Mentions go only with a caption.
                    // isPostSong is the inverse of isEditMode.
                    savePage(clipId, title, caption, if (caption != null) state.captionMentions else emptyList(),
                        lyrics, imageUrl, isPostSong = !event.isEditMode)
                }
                return state.copy(isSaveInProgress = true)
            }

            is SongDetailsMviEvent.ConfirmChangesDialogDismissClick -> {
                return state
            }

            is SongDetailsMviEvent.ShowPermissionRationaleDialog -> {
                // The single button has no onClick, so it only closes the dialog.
                val dialog = DialogSpec(title = StringResource(R.string.permission_required_title),
                    body = StringResource(R.string.permission_required_body),
                    buttons = listOf(Button(StringResource(R.string.song_details_got_it_btn_text),
                        type = ButtonType.PRIMARY)))
                topLevelErrorManager.collect(dialog)
                return state
            }

            is SongDetailsMviEvent.ShowConfirmChangeDialog -> {
                // The callback keeps this call's onEvent, so a confirm click later sends the back
                // effect through it. The other button has no onClick.
                val onConfirmButtonClick: (Any?) -> Unit = {
                    viewModelScope.launch { HandleBackEffectHandler(onEvent)() }
                }
                val dialog = DialogSpec(
                    title = StringResource(R.string.common_lyrics),
                    body = StringResource(R.string.are_you_sure_you_want_to_exit_with_changes_body_text),
                    buttons = listOf(Button(StringResource(R.string.got_feedback_dialog_positive_button),
                        type = ButtonType.DEFAULT),
                        Button(StringResource(R.string.common_confirm),
                            onClick = onConfirmButtonClick,
                            type = ButtonType.PRIMARY)))
                topLevelErrorManager.collect(dialog)
                return state
            }
        }
    }

    /**
     * Sets the song's metadata on the server for [SongDetailsMviEvent.Save]; the state takes the
     * result as any save does, then the screen leaves the page or shows the error.
     */
    private suspend fun savePage(
        clipId: String,
        title: String?,
        caption: String?,
        mentions: List<MentionState>,
        lyrics: String?,
        imageUrl: String?,
        isPostSong: Boolean,
    ) {
        // Each result is first emitted to this collector, which is built from the same page
        // fields, and then turned into an effect.
        val saved = SaveSongDetailsCollector(this, imageUrl, isPostSong, title, caption, lyrics)
        clipsRepository.setMetadataFlow(clipId = clipId, metadata = ClipMetadataSpec(
            title = title,
            caption = caption,
            caption_mentions = caption?.let { CaptionsMentionsSpec(mentions.map { MentionSchema(it.start, it.end, it.handle, it.displayName) }) },
            lyrics = lyrics,
            image_url = imageUrl,
        )).collect { result ->
            saved.emit(result)
            // A success whose value is null counts as a failure. A failure with no exception
            // message reports an empty string.
            sendEffect(
                if (result.getOrNull() != null) SongDetailsEffect.SaveSuccess
                else SongDetailsEffect.SaveFailure(result.exceptionOrNull()?.message ?: "")
            )
        }
    }

    /**
     * Sends a save only if some non-null argument differs from the loaded song, then tracks one
     * analytics event for each changed field. The diff decides only whether to save:
     * SaveSongMetadataLambda gets the raw arguments, so an unchanged caption is still passed along
     * with a changed title.
     */
    private fun saveSongEdits(
        isPostSong: Boolean,
        title: String? = null,
        caption: String? = null,
        lyrics: String? = null,
        mentions: List<MentionState> = emptyList(),
        imageUrl: String? = null,
    ) {
        // Without a clip id there is neither a save nor analytics.
        val clipId = clipId ?: return
        // Each step copies in a field only when it was given and differs from uiState.
        val metadataUpdate = ClipMetadataSpec().run {
            if (title != null && title != uiState.songTitle) {
                copy(title = title)
            } else this
        }.run {
            if (caption != null && caption != uiState.songCaptionInputValue.text) {
                copy(caption = caption)
            } else this
        }.run {
            if (lyrics != null && lyrics != uiState.songLyrics) {
                copy(lyrics = lyrics)
            } else this
        }.run {
            if (imageUrl != null && imageUrl != uiState.songImageUrl) {
                copy(image_url = imageUrl)
            } else this
        }
        // ClipMetadataSpec is copied, which makes it a data class, so equality is structural. An
        // all-default spec means nothing changed, and saveJob is left running.
        if (metadataUpdate != ClipMetadataSpec()) {
            saveJob?.cancel()
            saveJob = viewModelScope.launch {
                SaveSongMetadataLambda(this@SongDetailsViewModel,
                    clipId,
                    title,
                    caption,
                    mentions,
                    lyrics,
                    imageUrl,
                    isPostSong).invoke(this)
            }
        }

        val eventScreenName = if (isPostSong) "PostSongDetails" else "EditSongDetails"
        // Encodes as a single-key JSON object, for example {"clipId":"abc"}.
        val eventClipId = mapOf("clipId" to this.clipId)
        val eventClipIdJson = Json.encodeToString(eventClipId)

        // Fires when the save is requested, not when it succeeds. The empty check on the new value
        // comes first: "A" to "" is title_deleted, "" to "Song" is title_added, and any other
        // change is title_updated.
        if (title != null && title != uiState.songTitle) {
            val type = if (title.isEmpty()) {
                "title_deleted"
            } else if (uiState.songTitle.isEmpty()) {
                "title_added"
            } else {
                "title_updated"
            }
            analyticsManager.trackEvent(
                name = type,
                screen = eventScreenName,
                metadata = eventClipIdJson
            )
        }

        // Uses the same rule against the loaded caption text.
        if (caption != null && caption != uiState.songCaptionInputValue.text) {
            val type = if (caption.isEmpty()) {
                "caption_deleted"
            } else if (uiState.songCaptionInputValue.text.isEmpty()) {
                "caption_added"
            } else {
                "caption_updated"
            }
            analyticsManager.trackEvent(
                name = type,
                screen = eventScreenName,
                metadata = eventClipIdJson
            )
        }

        // Uses the same rule; the event names carry a displayed_lyrics prefix.
        if (lyrics != null && lyrics != uiState.songLyrics) {
            val type = if (lyrics.isEmpty()) {
                "displayed_lyrics_deleted"
            } else if (uiState.songLyrics.isEmpty()) {
                "displayed_lyrics_added"
            } else {
                "displayed_lyrics_updated"
            }
            analyticsManager.trackEvent(
                name = type,
                screen = eventScreenName,
                metadata = eventClipIdJson
            )
        }

        // Uses the same rule against the loaded image URL.
        if (imageUrl != null && imageUrl != uiState.songImageUrl) {
            val type = if (imageUrl.isEmpty()) {
                "image_url_deleted"
            } else if (uiState.songImageUrl.isEmpty()) {
                "image_url_added"
            } else {
                "image_url_updated"
            }
            analyticsManager.trackEvent(
                name = type,
                screen = eventScreenName,
                metadata = eventClipIdJson
            )
        }
    }
}
