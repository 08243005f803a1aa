/*
 * Callbacks the song actions sheet makes into its host screen; the sheet calls onRefresh after its
 * SongAction rows and when the add-to-playlist sheet closes.
 */
package songactions

import app.audio.create.CreateTask
import app.songlist.SongListData
import com.calvazo.android.ui.screens.create.CreatePromptForm

/**
 * What a screen does with the choices of the song actions sheet.
 */
interface SongActionListener {
    fun onSongTapped(songId: String)

    fun showSnackbar(message: String)

    fun onReusePrompt(createPromptForm: CreatePromptForm)

    fun onRefresh()

    fun onUndoDelete(undoDeletedSong: SongListData)

    fun onSongReported(songReportedMessage: String)

    fun onSongRemoved(songRemovedFromPlaylist: SongListData)

    /**
     * Cover and extend call this with the song's id and CreateTask.Cover or CreateTask.Extend.
     */
    fun onSongTaskRequested(songId: String, task: CreateTask)

    fun onSongDeleted(deletedSong: SongListData)

    fun onUpgrade()

    fun onEditSong(songId: String)
}
