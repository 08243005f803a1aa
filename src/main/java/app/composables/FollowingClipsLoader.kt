/*
 * Wraps a FollowingClipsViewModel so that a coroutine can start its clip loading.
 */
package app.composables

import com.calvazo.android.ui.screens.following_clips.FollowingClipsViewModel

class FollowingClipsLoader(private val viewModel: FollowingClipsViewModel) {

  suspend fun load() {
    viewModel.loadClips()
  }
}
