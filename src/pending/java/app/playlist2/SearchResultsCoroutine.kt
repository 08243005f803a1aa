/*
 * Handles a search response for PlaylistViewModel: invoke stores the response in a fresh instance
 * through create and runs the body at once, which maps the "tag_song" entry into song list data
 * and passes it to owner.reduce.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.playlist2

import com.calvazo.android.common_networking.remote.entities.SearchResult
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import app.remix.DelegatingLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import network.SongListMapper
import retrofit2.Response

class SearchResultsCoroutine(
  private val owner: PlaylistViewModel,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Response<SearchResult?>?, Continuation<Any?>, Any?> {

  private var resp: Response<SearchResult?>? = null

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val coroutine = SearchResultsCoroutine(owner, completion as Continuation<Any?>)
    coroutine.resp = value as Response<SearchResult?>?
    return coroutine
  }

  override fun invoke(p1: Response<SearchResult?>?, p2: Continuation<Any?>): Any? {
    (create(p1, p2) as SearchResultsCoroutine).invokeSuspend(Result.success(Unit))
    return Unit
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    val body = resp!!.body()
    // A null body, as Retrofit gives for a non-2xx reply, skips reduce entirely.
    if (body != null) {
      val tagSong = body.result["tag_song"]
      val inner = tagSong?.result
      // songList is null when "tag_song" or its result is missing; items that SongListMapper maps
      // to null are dropped, so three items with one unmappable give a list of two.
      val songList = if (tagSong != null && inner != null) {
        inner.mapNotNull { SongListMapper.toSongListData(it) }
      } else null
      owner.reduce(DelegatingLambda(24, songList, owner))
    }
    return Unit
  }
}
