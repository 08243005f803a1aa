package com.calvazo.android.ui.screens.songdetails

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.songdetails.EditSongActionDispatcher
import app.ui.CameraPermissionAnswer
import app.ui.CameraPhotoResult
import camera.CreatePhotoUriUseCase
import app.songdetails.SongDetailsFocusDispatcher
import app.songdetails.SongDetailsPage
import coil3.compose.AsyncImage
import com.calvazo.android.ui.bottom_sheets.comments.showMentionList
import com.calvazo.android.R

/**
 * The page body of [SongDetailsScreen], chosen by state.screen: the title and caption with links
 * to the sub-pages (and, when posting, the post button), the lyrics, the song art (from a prompt
 * or a picked or taken photo, then saved), or the options. Every edit goes to the view model as
 * its event; the screen's save button sends what the page shows.
 */
@Composable
fun SongDetailsPageContent(
    viewModel: SongDetailsViewModel,
    state: State<SongDetailsUiState>,
    songId: String,
    isEditMode: Boolean,
    modifier: Modifier = Modifier,
) {
    // The loaded song is the baseline the change flags compare against, so it loads once per id.
    LaunchedEffect(songId) { viewModel.loadSong(songId) }
    val isInPostingMode = !isEditMode
    val ui = state.value
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        when (ui.screen) {
            SongDetailsPage.Main -> {
                OutlinedTextField(
                    value = ui.songTitle,
                    onValueChange = { viewModel.dispatch(SongDetailsMviEvent.EditSongTitleInputChanged(isInPostingMode, it)) },
                    label = { Text(stringResource(R.string.song_details_title_label)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = ui.songCaptionInputValue,
                    onValueChange = { viewModel.dispatch(SongDetailsMviEvent.EditSongCaptionInputChanged(isInPostingMode, it)) },
                    label = { Text(stringResource(R.string.song_details_caption_label)) },
                    // The first commit's focus sender: the view model tracks the caption's focus.
                    modifier = Modifier.fillMaxWidth().onFocusChanged {
                        if (it.isFocused) SongDetailsFocusDispatcher(viewModel, isInPostingMode, 0).invoke()
                    },
                )
                // The first commit lists the caption's mention targets under it (DispatchLambda 6);
                // a pick puts the mention in.
                showMentionList(ui.captionMentionTargets, viewModel::onCaptionMention, Modifier.fillMaxWidth().heightIn(0.dp, 248.dp))
                PageLink(stringResource(R.string.song_details_lyrics)) {
                    viewModel.dispatch(SongDetailsMviEvent.EditSongLyricsClick(isInPostingMode))
                }
                // The first commit's cover opens the art page only while its gate is on.
                if (ui.editSongArtFlagEnabled) {
                    PageLink(stringResource(R.string.song_details_song_art)) {
                        viewModel.dispatch(SongDetailsMviEvent.EditSongArtClick(isInPostingMode))
                    }
                }
                PageLink(stringResource(R.string.song_details_more_options)) {
                    viewModel.dispatch(SongDetailsMviEvent.MoreOptionsClick(isInPostingMode))
                }
                if (isInPostingMode) {
                    Button(
                        onClick = { viewModel.dispatch(SongDetailsMviEvent.PostSongSubmitClicked) },
                        enabled = !ui.isSaveInProgress,
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text(stringResource(R.string.song_details_post)) }
                }
            }

            SongDetailsPage.Lyrics -> OutlinedTextField(
                value = ui.songLyrics,
                onValueChange = { viewModel.dispatch(SongDetailsMviEvent.EditSongLyricsInputChange(isInPostingMode, it)) },
                label = { Text(stringResource(R.string.song_details_lyrics)) },
                modifier = Modifier.fillMaxWidth(),
            )

            SongDetailsPage.Artwork -> {
                val prompt = remember { mutableStateOf("") }
                // A dismissed picker gives null and changes nothing.
                val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                    uri?.let { viewModel.dispatch(SongDetailsMviEvent.EditSongArtUpload(isInPostingMode, it)) }
                }
                // TakePicture reports only success, so the uri it writes to is kept (across a
                // recreation too) for the answer; the camera opens once its permission is granted.
                val context = LocalContext.current
                val photoUri = rememberSaveable { mutableStateOf<Uri?>(null) }
                val camera = rememberLauncherForActivityResult(
                    ActivityResultContracts.TakePicture(),
                    CameraPhotoResult(photoUri, viewModel, isInPostingMode),
                )
                val cameraPermission = rememberLauncherForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    CameraPermissionAnswer({
                        CreatePhotoUriUseCase(context)()?.let {
                            photoUri.value = it
                            camera.launch(it)
                        }
                    }, viewModel, isInPostingMode),
                )
                if (ui.songImageUrl.isNotEmpty()) {
                    AsyncImage(model = ui.songImageUrl, contentDescription = null, modifier = Modifier.size(184.dp))
                }
                OutlinedTextField(
                    value = prompt.value,
                    onValueChange = { prompt.value = it },
                    label = { Text(stringResource(R.string.song_details_art_prompt)) },
                    enabled = !ui.isImageGenInProgress,
                    modifier = Modifier.fillMaxWidth(),
                )
                Row {
                    Button(
                        onClick = { viewModel.dispatch(SongDetailsMviEvent.EditSongArtPrompt(isInPostingMode, prompt.value)) },
                        enabled = !ui.isImageGenInProgress && prompt.value.isNotBlank(),
                    ) { Text(stringResource(R.string.song_details_art_generate)) }
                    Button(
                        onClick = { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                        enabled = !ui.isImageGenInProgress,
                    ) { Text(stringResource(R.string.song_details_art_pick)) }
                    Button(
                        onClick = { cameraPermission.launch(Manifest.permission.CAMERA) },
                        enabled = !ui.isImageGenInProgress,
                    ) { Text(stringResource(R.string.song_details_art_take_photo)) }
                }
                // The top bar's save waits for songArtHasChanged, which nothing sets; the art is
                // saved by the first commit's submit for the page shown (EditSongArtSubmit).
                Button(
                    onClick = { EditSongActionDispatcher(viewModel, isInPostingMode, mutableStateOf(state.value), 2).invoke() },
                    enabled = !ui.isImageGenInProgress && !ui.isSaveInProgress && ui.songImageUrl != viewModel.uiState.songImageUrl,
                ) { Text(stringResource(R.string.song_details_art_save)) }
            }

            SongDetailsPage.Options -> ListItem(
                headlineContent = { Text(stringResource(R.string.song_details_allow_comments)) },
                trailingContent = {
                    Switch(
                        checked = ui.allowComments,
                        onCheckedChange = { viewModel.dispatch(SongDetailsMviEvent.SongAllowCommentsToggled(isInPostingMode, it)) },
                    )
                },
            )
        }
    }
}

@Composable
private fun PageLink(label: String, onClick: () -> Unit) {
    ListItem(headlineContent = { Text(label) }, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick))
}
