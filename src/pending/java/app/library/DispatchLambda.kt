/*
 * Packs many different callbacks into one Function1: the integer tag fixed at construction picks a
 * branch of invoke, and the two captured values, payload and reference, are cast inside that
 * branch to whatever it needs. The lower tags build copies of library, search, notification and
 * song-details state or dispatch events to their view models. The higher tags mostly forward their
 * values to helpers outside this file. QueuedClipsCollector builds tag 0 with its filtered clip
 * list and LibraryViewModel and passes it to reduce. Whoever constructs an instance must supply a
 * payload and reference of the types its tag expects, since nothing is checked before the casts.
 */
package app.library

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.gen.ClipEditMetadataResponse
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.home.library.LibraryViewModel
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenEvent
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenEvent
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenState
import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import com.calvazo.android.ui.screens.songdetails.HandleBackEffectHandler
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import effects.ComposeEffectLambda
import featureflags.SongDetailsEditFlags
import app.playback.MediaReaction
import app.playback.SongGenerationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.search.IndexedListGetter
import app.callbacks.MentionState
import app.picker.NavDestinationContent
import search.SearchCache
import search.SearchCategory
import app.songlist.SongListData
import java.util.ArrayList

// Single function object for many call sites: [tag] selects the behaviour, [payload] and [reference] are the captured values.
class DispatchLambda(
    private val tag: Int,
    private val payload: Any?,
    private val reference: Any?
) : Function1<Any?, Any?> {
    /**
     * The result is a new state object, an object built for the caller, or Unit for branches that
     * only act. A cast to a non-null type throws when the value is null or of another class.
     * Generic casts such as MutableState<String> do not check the type argument, so a mismatched
     * tag and payload can fail either here or later.
     */
    override fun invoke(p1: Any?): Any? {
        // Returned by every branch that only has side effects.
        val unit = Unit
        when (this.tag) {
            0 -> {
                val state = p1 as LibraryScreenState
                val items = payload as ArrayList<*>?
                val viewModel = reference as LibraryViewModel
                // A null clip list counts as zero, which is what happens when the feed entity or
                // its clips list is null in QueuedClipsCollector.
                val total = if (items != null) items.size else 0
                // The second count is read from the shared song generation state at call time, not
                // from the payload. For example, three queued clips in the payload and two IDs in
                // readyClipIds give queuedSongCount 3 and generatingSongCount 2.
                val readyCount = (viewModel.songGenerationStateManager.state.value as SongGenerationState).readyClipIds.size
                return state.copy(queuedSongCount = total, generatingSongCount = readyCount)
            }
            1 -> {
                val state = p1 as LibraryScreenState
                val reaction = (reference as MediaReaction).reaction
                val songId = (payload as SongListData).id
                // Every entry whose id equals the payload's id is replaced by the payload itself
                // with the new reaction, so the other fields of that listed song are taken from
                // the payload. If no id matches, the list keeps the same songs.
                val updatedSongs = state.mySongsList.map { song ->
                    if (song.id == songId) {
                        (payload as SongListData).copy(reaction = reaction)
                    } else {
                        song
                    }
                }
                return state.copy(mySongsList = updatedSongs)
            }
            2 -> {
                val cache = p1 as SearchCache
                // The query text and category come from the captured values and the cache comes
                // from p1; updateQueryCache performs the cache update itself.
                return ExploreSearchScreenState.updateQueryCache(payload as String, reference as SearchCategory, cache)
            }
            3 -> {
                val newValue = p1 as String
                (reference as MutableState<String>).value = newValue
                val viewModel = payload as LibrarySearchViewModel?
                viewModel?.dispatch(LibrarySearchScreenEvent.OnUpdateSearchQuery(newValue))
                return unit
            }
            4 -> {
                val accepted = p1 as Boolean
                // The accept event is sent only for true, while the captured flag below is set to
                // true for either answer.
                if (accepted) {
                    val viewModel = payload as NotificationsViewModel?
                    viewModel?.dispatch(NotificationsScreenEvent.OnAcceptNotificationsBanner)
                }
                (reference as MutableState<Boolean>).value = true
                return unit
            }
            5 -> {
                // Positional copy: the first three constructor parameters of
                // NotificationsScreenState receive false, the payload list and the reference list,
                // so reordering that constructor changes what this sets. Either list may be null.
                return (p1 as NotificationsScreenState).copy(
                    false,
                    payload as ArrayList<*>?,
                    reference as List<*>?
                )
            }
            6 -> {
                val listScope = p1 as LazyListScope
                // Mentions are read from the state holder when invoke runs, so the item count
                // reflects the latest value rather than the value at construction.
                val mentions = (payload as MutableState<SongDetailsUiState>).value.captionMentionTargets
                // Adds one list item per mention, with null passed as the key argument; an empty
                // mentions list adds no items.
                listScope.items(
                    mentions.size,
                    null,
                    IndexedListGetter(mentions, 15),
                    k1.d_2(NavDestinationContent(6, mentions, reference as SongDetailsViewModel), true, 802480018)
                )
                return unit
            }
            7 -> {
                val dispose = p1 as DisposableEffectScope
                // The scope is used only in the cast. It is handed, together with the flag and the
                // context, to the ComposeEffectLambda, and that lambda becomes the return value.
                return ComposeEffectLambda(1, payload as MutableState<Boolean>, reference as Context, dispose)
            }
            8 -> {
                val dismiss = p1 as Function0<*>
                val callback = reference as Function2<*, *, *>
                val viewModel = payload as SongDetailsViewModel
                // launch returns without waiting, so the dismiss callback on the next line runs
                // before the launched block has finished. The block is bound to viewModelScope and
                // is cancelled when that scope is cancelled.
                viewModel.viewModelScope.launch(block = HandleBackEffectHandler(callback, null))
                dismiss.invoke()
                return unit
            }
            9 -> {
                // p1 is ignored and the result copies the captured state. Any change made to the
                // state after this object was built is therefore replaced by the captured values,
                // except for the new image URL and the upload flag.
                return (payload as SongDetailsUiState).copy(
                    songImageUrl = reference as String,
                    isUploadingImage = true
                )
            }
            10 -> {
                val state = p1 as SongDetailsUiState
                val viewModel = payload as SongDetailsViewModel
                val current = viewModel.uiState
                val schema = reference as GeneratedClipSSRSchema
                // A missing title, image URL, caption or prompt becomes an empty string. A missing
                // mentions object or user list gives no mentions.
                val title = schema.title ?: ""
                val imageUrl = schema.imageLargeUrl ?: ""
                val captionValue = TextFieldValue(schema.caption ?: "")
                val captionMentions = schema.captionMentions
                val mentionsList = (captionMentions?.userMentions ?: emptyList()).map {
                    MentionState(it.start, it.end, it.handle, it.displayName)
                }
                val lyrics = schema.metadata.prompt ?: ""
                // Null and false both give false for allowComments and canRemix.
                val allowComments = schema.allowComments == true
                val canRemix = schema.metadata.canRemix == true
                val captionEnabled = viewModel.statsigManager.isEnabled(SongDetailsEditFlags.CAPTION_MENTIONS)
                // The mapped values are written straight to viewModel.uiState and are based on its
                // current value rather than on p1.
                viewModel.uiState = current.copy(
                    songImageUrl = imageUrl,
                    songTitle = title,
                    songCaptionInputValue = captionValue,
                    captionMentions = mentionsList,
                    isCaptionMentionsEnabled = captionEnabled,
                    songLyrics = lyrics,
                    allowComments = allowComments,
                    canRemix = canRemix
                )
                // The same mapping is built again and applied to p1, so the returned state agrees
                // with uiState in these eight fields while its other fields come from p1. The
                // feature flag is queried a second time.
                val newTitle = schema.title ?: ""
                val newImageUrl = schema.imageLargeUrl ?: ""
                val newCaption = TextFieldValue(schema.caption ?: "")
                val mentions = (schema.captionMentions?.userMentions ?: emptyList()).map {
                    MentionState(it.start, it.end, it.handle, it.displayName)
                }
                val newLyrics = schema.metadata.prompt ?: ""
                val allowComments2 = schema.allowComments == true
                val canRemix2 = schema.metadata.canRemix == true
                val captionEnabled2 = viewModel.statsigManager.isEnabled(SongDetailsEditFlags.CAPTION_MENTIONS)
                return state.copy(
                    songImageUrl = newImageUrl,
                    songTitle = newTitle,
                    songCaptionInputValue = newCaption,
                    captionMentions = mentions,
                    isCaptionMentionsEnabled = captionEnabled2,
                    songLyrics = newLyrics,
                    allowComments = allowComments2,
                    canRemix = canRemix2
                )
            }
            11 -> {
                val state = p1 as SongDetailsUiState
                val metadata = payload as ClipEditMetadataResponse
                // Non-null metadata fields replace the current ones, and null fields keep the
                // current ones. The image falls back first to the reference URL and then to the
                // current image, so with no image URL in the metadata and a URL in reference, the
                // reference URL is used. All four progress and dialog flags are cleared.
                return state.copy(
                    songImageUrl = metadata.imageUrl ?: (reference as String?) ?: state.songImageUrl,
                    songTitle = metadata.title ?: state.songTitle,
                    songCaptionInputValue = if (metadata.caption == null) state.songCaptionInputValue else TextFieldValue(metadata.caption ?: ""),
                    isSaving = false,
                    songLyrics = metadata.prompt ?: state.songLyrics,
                    isEditing = false,
                    isUploadingImage = false,
                    showEditDialog = false
                )
            }
            // p1 is ignored, and the captured Runnable is passed to removeCallbacks on the
            // payload's b field.
            12 -> {
                (payload as nf.c_2).b.removeCallbacks(reference as Runnable)
                return unit
            }
            13 -> {
                val scope = p1 as DisposableEffectScope
                val holder = payload as p0.L_2
                val callback = reference as p0.I_2
                // The callback is registered and the holder's b state is set to true before the
                // returned object is built from the same holder and callback.
                holder.a.b(callback)
                holder.b.value = true
                return B0.r0_2(9, holder, callback)
            }
            14 -> {
                val scope = p1 as DisposableEffectScope
                // CoroutineStart.UNDISPATCHED runs the child block on the calling thread until its
                // first suspension before launch returns, so that part has already run when the
                // returned object is created.
                val child = p0.A0_2(reference as p0.C0_2, null)
                (payload as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = child)
                return p0.B0_2(0)
            }
            15 -> {
                val scope = p1 as DisposableEffectScope
                val parent = payload as p0.C0_2
                val child = reference as p0.C0_2
                // The child is added to the parent's j collection first, and the returned object
                // is then built from the same pair.
                parent.j.add(child)
                return B0.r0_2(10, parent, child)
            }
            16 -> {
                val scope = p1 as DisposableEffectScope
                // Nothing is registered here; the captured pair is only passed on.
                return B0.r0_2(11, payload as p0.C0_2, reference as p0.w0_2)
            }
            17 -> {
                val scope = p1 as DisposableEffectScope
                val parent = payload as p0.C0_2
                val subscription = reference as p0.z0_2
                // Follows the same order as tag 15 but uses the parent's i collection.
                parent.i.add(subscription)
                return B0.r0_2(12, parent, subscription)
            }
            18 -> {
                val measure = p1 as N1.S_2
                // a() is called on p1 before the values are passed on. Tag 19 differs only in
                // passing the payload's a field instead of the payload itself.
                measure.a()
                x1.e_2.D(measure, payload as v1.i_2, reference as v1.q_2, 0.0f, null, 60)
                return unit
            }
            19 -> {
                val measure = p1 as N1.S_2
                measure.a()
                x1.e_2.D(measure, (payload as v1.F_2).a, reference as v1.q_2, 0.0f, null, 60)
                return unit
            }
            20 -> {
                val throwable = p1 as Throwable
                (payload as v0.l_2).c(reference as v0.j_2)
                return unit
            }
            21 -> {
                val packed = (p1 as t0.O_2).a
                val node = payload as t0.k
                // The sign passed with the packed value is -1.0f when node.m1() is true and 1.0f
                // otherwise.
                val scaled = if (node.m1()) u1.a_2.j(-1.0f, packed) else u1.a_2.j(1.0f, packed)
                // Vertical takes the low 32 bits of the scaled value, and any other orientation
                // takes the high 32 bits. toInt keeps only the low 32 bits, so the sign extension
                // of shr does not matter. For example, 0x3F800000_40000000 gives the bits
                // 0x40000000, which is 2.0f, when vertical, and 0x3F800000, which is 1.0f,
                // otherwise.
                val scalar = if (node.A == t0.L0_2.Vertical) scaled and 0xFFFFFFFFL else scaled shr 32
                val value = node.z.d(java.lang.Float.intBitsToFloat(scalar.toInt()))
                t0.r.b(reference as t0.r, value)
                return unit
            }
            22 -> {
                val throwable = p1 as Throwable
                val registry = (payload as t0.t_2).a as e1.e_2
                registry.k(reference as t0.z)
                return unit
            }
            23 -> {
                val packed = (p1 as t0.O_2).a
                val target = reference as t0.n0_2
                val scaled = if (target.E) u1.a_2.j(-1.0f, packed) else u1.a_2.j(1.0f, packed)
                // Uses the same sign choice and bit extraction as tag 21, with the sign taken from
                // target.E.
                val scalar = if (target.A == t0.L0_2.Vertical) scaled and 0xFFFFFFFFL else scaled shr 32
                val value = java.lang.Float.intBitsToFloat(scalar.toInt())
                val state = payload as X0.v2_2
                // state.a picks how state.b is treated: 0 and 1 are fixed cases, and every other
                // value casts it to t0.G_2 and invokes its a function.
                when (state.a) {
                    0 -> {
                        val holder = state.b as X0.w2_2
                        holder.b(value)
                    }
                    1 -> {
                        val holder = state.b as Z0.w_2
                        val interactionSource = holder.n
                        val valueFraction = holder.e(value)
                        val sliderState = interactionSource.a
                        val draggableState = sliderState.j
                        draggableState.k(valueFraction)
                        // In case 1 the converted value goes to draggableState.k first, and then
                        // 0.0f goes to sliderState.k.k, in that order.
                        sliderState.k.k(0.0f)
                    }
                    else -> {
                        val dispatcher = state.b as t0.G_2
                        dispatcher.a.invoke(value)
                    }
                }
                return unit
            }
            24 -> {
                val packed = (p1 as t0.O_2).a
                val node = reference as t0.o1_2
                // A node.d of Horizontal selects 1 as the last argument, and any other value
                // selects 2.
                val offset = if (node.d == t0.L0_2.Horizontal) {
                    u1.a_2.a(packed, 0.0f, 1)
                } else {
                    u1.a_2.a(packed, 0.0f, 2)
                }
                val provider = payload as t0.l1_2
                provider.a(1, offset)
                return unit
            }
            25 -> {
                p1 as Long
                val delegate = payload as t0.S1_2
                val delta = delegate.e
                // The stored delta is cleared before the callback runs, so anything added to e
                // during the callback stays for the next call and no delta is delivered twice.
                // With e at 3.5, the callback gets 3.5 and e becomes 0.0f. The Long argument is
                // only cast.
                delegate.e = 0.0f
                (reference as Function1<Float, *>).invoke(delta)
                return unit
            }
            26 -> {
                val throwable = p1 as Throwable
                // The Throwable is not inspected, and the reference's b member is passed to the
                // payload's k.
                val owner = (reference as vf.b_2).b
                (payload as vf.c_2).k(owner)
                return unit
            }
            27 -> {
                val measurable = p1 as L1.r0_2
                val canvas = payload as x0.e0_2
                // canvas.q picks between the static k and g. Both receive u0 of o and of p, and g
                // also gets 0.0f.
                if (canvas.q) {
                    L1.r0_2.k(
                        measurable,
                        reference as L1.s0_2,
                        measurable.u0(canvas.o),
                        measurable.u0(canvas.p)
                    )
                } else {
                    measurable.g(
                        reference as L1.s0_2,
                        measurable.u0(canvas.o),
                        measurable.u0(canvas.p),
                        0.0f
                    )
                }
                return unit
            }
            28 -> {
                val measurable = p1 as L1.r0_2
                val canvas = payload as x0.f0_2
                // The long from o packs two ints: the high 32 bits become the first and the low 32
                // bits the second, so 0x00000005_0000000A gives 5 and 10. canvas.p picks o over s.
                val offset = ((canvas.o.invoke(measurable) as m2.j_2).a)
                if (canvas.p) {
                    L1.r0_2.o(
                        measurable,
                        reference as L1.s0_2,
                        (offset shr 32).toInt(),
                        (offset and 0xFFFFFFFFL).toInt()
                    )
                } else {
                    L1.r0_2.s(
                        measurable,
                        reference as L1.s0_2,
                        (offset shr 32).toInt(),
                        (offset and 0xFFFFFFFFL).toInt(),
                        null,
                        12
                    )
                }
                return unit
            }
            else -> {
                // Catches every tag not listed above, including negative ones. It has the same
                // shape as tag 27 but reads canvas.s, and a payload of another class makes the
                // cast throw.
                val measurable = p1 as L1.r0_2
                val canvas = payload as x0.g0_2
                if (canvas.s) {
                    L1.r0_2.k(
                        measurable,
                        reference as L1.s0_2,
                        measurable.u0(canvas.o),
                        measurable.u0(canvas.p)
                    )
                } else {
                    measurable.g(
                        reference as L1.s0_2,
                        measurable.u0(canvas.o),
                        measurable.u0(canvas.p),
                        0.0f
                    )
                }
                return unit
            }
        }
    }
}
