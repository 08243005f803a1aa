/*
 * Adapts the song-list listener interface to the library screen by forwarding its callbacks to
 * constructor-supplied lambdas or to blocks launched in the given coroutine scope. String song ids
 * are wrapped in Id before reaching the id lambdas, and a deleted song is wrapped in a
 * LibraryScreenEvent. The sheet state and snackbar host state reach only the launched blocks; the
 * class keeps no state of its own.
 */
package com.calvazo.android.ui.screens.home.library

import app.audio.create.CreateTask
import app.library.ClearSongNameCoroutine
import app.library.RefreshLibraryAction
import app.library.RenameSongCoroutine
import app.songlist.SongListData
import com.calvazo.android.ui.screens.create.CreatePromptForm
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import songactions.SongActionListener as LibraryActions

@OptIn(ExperimentalMaterial3Api::class)
class LibraryScreenActions(
	private val backAction: () -> Unit,
	private val promptFormAction: (CreatePromptForm) -> Unit,
	private val songDeletedAction: (LibraryScreenEvent) -> Unit,
	private val songIdAction: (Id) -> Unit,
	private val songTaskAction: (Id, CreateTask) -> Unit,
	private val sheetState: SheetState,
	private val snackbarHostState: SnackbarHostState,
	private val scope: CoroutineScope
) : LibraryActions {
	override fun onUpgrade() {
		backAction()
	}

	override fun onReusePrompt(promptForm: CreatePromptForm) {
		promptFormAction(promptForm)
	}

	override fun onSongDeleted(deletedSong: SongListData) {
		songDeletedAction(LibraryScreenEvent.OnSongDeleted(deletedSong))
	}

	override fun onEditSong(songId: String) {
		songIdAction(Id(songId))
	}

	override fun onSongTaskRequested(songId: String, task: CreateTask) {
		songTaskAction(Id(songId), task)
	}

	/**
	 * The call returns before the block runs, and the block lives in scope, so cancelling scope
	 * cancels it.
	 */
	override fun onRefresh() {
		scope.launch(block = RefreshLibraryAction(sheetState))
	}

	override fun onSongTapped(songId: String) {
	}

	override fun onSongRemoved(song: SongListData) {
	}

	override fun onUndoDelete(undoDeletedSong: SongListData) {
	}

	override fun showSnackbar(message: String) {
		scope.launch(block = RenameSongCoroutine(snackbarHostState, message))
	}

	/**
	 * This is launched the same way as showSnackbar, with a different block type given the
	 * message.
	 */
	override fun onSongReported(songReportedMessage: String) {
		scope.launch(block = ClearSongNameCoroutine(snackbarHostState, songReportedMessage))
	}
}
