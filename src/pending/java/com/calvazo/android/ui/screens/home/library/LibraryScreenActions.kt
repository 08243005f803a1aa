package com.calvazo.android.ui.screens.home.library

import app.audio.create.CreateTask
import app.clip.LibraryActions
import app.library.ClearSongNameCoroutine
import app.library.RefreshLibraryAction
import app.library.RenameSongCoroutine
import app.songlist.SongListData
import com.calvazo.android.ui.screens.create.CreatePromptForm
import components.DialogActionState
import components.SongStateFlow
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bridges library UI callbacks to the supplied lambdas; coroutine work runs in the given scope.
 */
class LibraryScreenActions(
	private val backAction: () -> Unit,
	private val promptFormAction: (CreatePromptForm) -> Unit,
	private val songDeletedAction: (LibraryScreenEvent) -> Unit,
	private val songIdAction: (Id) -> Unit,
	private val songTaskAction: (Id, CreateTask) -> Unit,
	private val songStateFlow: SongStateFlow,
	private val dialogActionState: DialogActionState,
	private val scope: CoroutineScope
) : LibraryActions {
	override fun onBack() {
		backAction()
	}

	override fun onPromptSubmitted(promptForm: CreatePromptForm) {
		promptFormAction(promptForm)
	}

	override fun onSongDeleted(deletedSong: SongListData) {
		songDeletedAction(LibraryScreenEvent.OnSongDeleted(deletedSong))
	}

	/**
	 * Raw string ids are wrapped in Id before reaching the lambdas.
	 */
	override fun onSongIdSelected(songId: String) {
		songIdAction(Id(songId))
	}

	override fun onSongTask(songId: String, task: CreateTask) {
		songTaskAction(Id(songId), task)
	}

	/**
	 * Returns at once; the refresh runs later in scope and ends if scope is cancelled.
	 */
	override fun refreshLibrary() {
		scope.launch { RefreshLibraryAction(songStateFlow) }
	}

	/**
	 * These three callbacks do nothing here, so the matching UI actions have no effect through
	 * this class.
	 */
	override fun onSongClick(songId: String) {
	}

	override fun onSongSelected(song: SongListData) {
	}

	override fun onUndoDelete(undoDeletedSong: SongListData) {
	}

	/**
	 * Launched rather than awaited, so renames sent close together may finish in any order.
	 */
	override fun renameSong(message: String) {
		scope.launch { RenameSongCoroutine(dialogActionState, message) }
	}

	override fun clearSongName(songReportedMessage: String) {
		scope.launch { ClearSongNameCoroutine(dialogActionState, songReportedMessage) }
	}
}
