/*
 * Packs many small no-argument callbacks into one function object: the integer kind picks a branch
 * in invoke, and the two untyped arguments are cast to whatever that branch needs. Some branches
 * forward to a view model event or a stored callback, some hand coroutine objects to mf.D_2.z, and
 * several only build log message strings. The instance keeps nothing between calls except its
 * three constructor values, so each branch reads fresh state, such as a State value or the
 * playback state, every time it runs. A kind paired with arguments of the wrong type fails with a
 * ClassCastException when invoke runs, not at construction.
 */
package app.ui.lambdas

import A0.a0_2
import A0.p_2
import A0.t_2
import B0.s0_2
import B0.u0_2
import G0.W0_2
import G0.Z0_2
import G0.l0_2
import G0.w0_2
import R0.f0_2
import R0.h0_2
import R0.m0_2
import analytics.hooks.QueuedClipAnalyticsEvent
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import app.comments.CommentsSheetUpdate
import app.hooks.HooksFeed
import app.hooks.feed.PlayCountManager
import app.hooks.feed.PlayReason
import app.playback.MediaManager
import app.network.NetworkCallbackHolder
import app.playback.PlaybackController
import app.playback.PlaybackState
import app.playback.PlayerEventLogger
import app.player3.LikeCoroutine
import app.player3.PlayerViewModel
import app.player3.SyncCoroutine
import hooks.ProgressAnimator
import app.reactions.ReactionType
import app.search.SearchCategory
import app.serialization.JsonConfigurator
import app.session.config.UserSessionConfiguration
import app.songlist.Clip
import app.ui.AppTheme
import app.ui.results.SongSelectArgs
import com.calvazo.android.common_networking.remote.session.SessionConfigurationResponse
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenEvent
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectEvent
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectViewModel
import identifiers.Id
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * The meaning of firstArg and secondArg depends on kind; for example, kind 1 expects a
 * (SearchCategory) -> Unit and a SearchCategory, while kind 14 expects a String and a PlayReason.
 */
class ActionHandler(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : () -> Any? {

    /**
     * Fixes kind 23, so invoke passes scope and block, wrapped by m0_2, to mf.D_2.z with
     * C_2.UNDISPATCHED.
     */
    constructor(scope: mf.B_2, block: (Any?) -> Any?) : this(23, scope, block)

    /**
     * Returns a String for the logging kinds, Unit for the action kinds, and the helper's result
     * for kinds 0, 2, 3, 8, 19 and 24; the else branch handles every kind not listed, including
     * those above 28.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Reads the current value from the holder, then passes it, the owner and the u0_2
                // result for the owner's range to t_2, whose result is returned.
                val value = (firstArg as c1.H_2).value as p_2
                val owner = secondArg as a0_2
                val range = owner.d.f.value as Ze.f_2
                t_2(owner, value, u0_2(range, value))
            }

            1 -> {
                (firstArg as (SearchCategory) -> Unit).invoke(secondArg as SearchCategory)
                Unit
            }

            2 -> {
                // Ge.I_2.N runs before s0_2, which receives an empty list between the two
                // arguments.
                Ge.I_2.N()
                s0_2(firstArg as l1.f_2, emptyList(), secondArg as l1.d_2)
            }

            3 -> {
                // Follows the same sequence as kind 0, except that owner.d.f is cast to B0.X_2
                // before its value is read.
                val value = (firstArg as c1.H_2).value as C0.z
                val owner = secondArg as C0.c_2
                val range = (owner.d.f as B0.X_2).value as Ze.f_2
                C0.A_2(owner, value, u0_2(range, value))
            }

            // Builds a log message from the hook id in firstArg and the error text in secondArg.
            4 -> "failed to parse hooks lyrics for hook ${firstArg as String}: ${secondArg as String}"

            5 -> {
                val model = firstArg as WorkspacesViewModel
                // Both kinds 5 and 6 look up the clip held in the playback controller's current
                // state. If a clip exists, they open the overflow menu for its id and then signal
                // the caller: kind 5 with true, kind 6 through a no-argument callback. If there is
                // no clip, neither the event nor the callback fires.
                val media = ((model.playback as PlaybackController).state.value as PlaybackState).currentClip()
                val view = media?.id
                if (view != null) {
                    model.onEvent(WorkspacesScreenEvent.OnSongOverflowMenuOpened(view, null))
                    (secondArg as (Boolean) -> Unit).invoke(true)
                }
                Unit
            }

            6 -> {
                val model = firstArg as WorkspacesViewModel
                val media = ((model.playback as PlaybackController).state.value as PlaybackState).currentClip()
                val view = media?.id
                if (view != null) {
                    model.onEvent(WorkspacesScreenEvent.OnSongOverflowMenuOpened(view, null))
                    (secondArg as () -> Unit).invoke()
                }
                Unit
            }

            7 -> {
                val first = firstArg as e2.w_2
                val secondState = secondArg as c1.d0_2
                // The state is written only when Y1.O_2.b returns false for the two b fields or
                // the c fields differ, so an equal value causes no state write.
                val currentSelection = (secondState.value as e2.w_2).b

                if (!Y1.O_2.b(
                        first.b,
                        currentSelection
                    ) || first.c != (secondState.value as e2.w_2).c
                ) {
                    secondState.value = first
                }
                Unit
            }

            8 -> {
                // With a holder, the result is holder.b as is when holder.c is empty. Otherwise
                // each transform in holder.c receives the same w0_2 scope, in list order, and the
                // result is read from scope.b afterwards. Either way, the result is stored back
                // into holder.b before it is checked.
                val holder = firstArg as Z0_2?
                var text: Y1.g_2?
                if (holder != null) {
                    val transforms = holder.c
                    if (transforms.isEmpty()) {
                        text = holder.b
                    } else {
                        val scope = w0_2(holder.b)
                        for (i in 0 until transforms.size) {
                            (transforms[i] as (Any?) -> Any?).invoke(scope)
                        }
                        text = scope.b
                    }
                    holder.b = text
                    if (text != null) {
                        // A non-null result returns directly from invoke; a null holder, or
                        // transforms that leave scope.b null, fall through to returning secondArg.
                        return text
                    }
                }
                secondArg as Y1.g_2?
            }

            9 -> {
                val config = firstArg as SessionConfigurationResponse
                // If the response has no user, the message shows null for the user id.
                val user = config.user
                "Created configuration with user: ${user?.id}, statsig custom properties: " +
                    (secondArg as UserSessionConfiguration).statsigCustomProperties
            }

            10 -> {
                val tag = (firstArg as PlayerEventLogger).tag
                val events = secondArg as B3.a0_2
                // Names are appended in this fixed listing order, not by flag number. For example,
                // flags 7 and 1 give "tag - onEvents: MEDIA_ITEM_TRANSITION, IS_PLAYING_CHANGED".
                // With no flags set, nothing follows the colon.
                val names = ArrayList<String>()
                if (events.a(0)) names.add("TIMELINE_CHANGED")
                if (events.a(1)) names.add("MEDIA_ITEM_TRANSITION")
                if (events.a(4)) names.add("PLAYBACK_STATE_CHANGED")
                if (events.a(5)) names.add("PLAY_WHEN_READY_CHANGED")
                if (events.a(6)) names.add("PLAYBACK_SUPPRESSION_REASON_CHANGED")
                if (events.a(7)) names.add("IS_PLAYING_CHANGED")
                if (events.a(8)) names.add("REPEAT_MODE_CHANGED")
                if (events.a(9)) names.add("SHUFFLE_MODE_ENABLED_CHANGED")
                if (events.a(2)) names.add("TRACKS_CHANGED")
                if (events.a(19)) names.add("TRACK_SELECTION_PARAMETERS_CHANGED")
                if (events.a(14)) names.add("MEDIA_METADATA_CHANGED")
                if (events.a(15)) names.add("PLAYLIST_METADATA_CHANGED")
                if (events.a(3)) names.add("IS_LOADING_CHANGED")
                if (events.a(11)) names.add("POSITION_DISCONTINUITY")
                if (events.a(16)) names.add("SEEK_BACK_INCREMENT_CHANGED")
                if (events.a(17)) names.add("SEEK_FORWARD_INCREMENT_CHANGED")
                if (events.a(20)) names.add("AUDIO_ATTRIBUTES_CHANGED")
                if (events.a(21)) names.add("AUDIO_SESSION_ID")
                if (events.a(22)) names.add("VOLUME_CHANGED")
                if (events.a(23)) names.add("SKIP_SILENCE_ENABLED_CHANGED")
                if (events.a(29)) names.add("DEVICE_INFO_CHANGED")
                if (events.a(30)) names.add("DEVICE_VOLUME_CHANGED")
                if (events.a(10)) names.add("PLAYER_ERROR")
                if (events.a(25)) names.add("VIDEO_SIZE_CHANGED")
                if (events.a(24)) names.add("SURFACE_SIZE_CHANGED")
                "$tag - onEvents: ${names.joinToString(", ")}"
            }

            11 -> {
                (firstArg as HooksSongSelectViewModel).onEvent(
                    HooksSongSelectEvent.OnEndOfListReached(secondArg as SongSelectArgs)
                )
                Unit
            }

            12 -> {
                (firstArg as (Clip) -> Unit).invoke(secondArg as Clip)
                Unit
            }

            13 -> {
                (firstArg as (SongSelectArgs) -> Unit).invoke(secondArg as SongSelectArgs)
                Unit
            }

            // Builds a log message for pausing media from the hook id and the play reason.
            14 -> "pauseMedia, hook id: ${firstArg as String}, reason: ${secondArg as PlayReason}"

            15 -> {
                val first = firstArg as String
                "Added hook id: ${Id(first)} to batch with updated play count: " +
                    (secondArg as PlayCountManager).playCounts[Id(first)]
            }

            // Builds a log message from the number of incoming hooks and the media manager's
            // current item count.
            16 -> "Adding hooks, hooks count: ${(firstArg as List<*>).size}, current media items count: " +
                (secondArg as MediaManager).mediaItems.size

            17 -> {
                val hooks = (firstArg as HooksFeed).hooks
                val knownIds = secondArg as LinkedHashSet<*>
                val ids = ArrayList<String>()
                // Each feed hook whose Id(hook.id) is contained in knownIds adds its raw id, in
                // feed order, so the printed count is the number of matches found.
                for (hook in hooks) {
                    val resolved = if (knownIds.contains(Id(hook.id))) hook.id else null
                    if (resolved != null) {
                        ids.add(resolved)
                    }
                }
                "Filtered out ${ids.size} duplicate hooks: $ids"
            }

            18 -> {
                // Runs the block and stores its result in the shared ObjectRef, which whoever
                // holds that ref can read once invoke returns.
                val result = (secondArg as () -> Any?).invoke()
                (firstArg as Ref.ObjectRef<Any?>).element = result
                Unit
            }

            19 -> {
                val block = secondArg as () -> Any?
                val size = block.invoke() as L1.E_2
                val density = firstArg as N0.e_2
                m2.j_2(Ff.d_2.n0(density.G(size)))
            }

            20 -> {
                (firstArg as J0.d_2).d.invoke(secondArg as J0.g_2)
                Unit
            }

            21 -> {
                val classification = secondArg as TextClassification
                // The request code is the hash of the classified text, or 0 when there is no text,
                // so equal texts share a request code. FLAG_UPDATE_CURRENT lets a matching
                // existing PendingIntent take this intent's extras.
                val requestCode = classification.text?.hashCode() ?: 0
                val pendingIntent = PendingIntent.getActivity(
                    firstArg as Context,
                    requestCode,
                    classification.intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // From API 34 the send carries options built from ActivityOptions.makeBasic
                // through L0.s_2.g, and a CanceledException is logged. Below 34 a
                // CanceledException propagates out of invoke.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(L0.s_2.g(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }

            22 -> {
                val scope = firstArg as mf.B_2
                val destination = secondArg as AppTheme
                // Passes a ProgressAnimator for the given AppTheme to mf.D_2.z on the scope, with
                // null for the two arguments after it.
                mf.D_2.z(scope, null, null, ProgressAnimator(destination, null), 3)
                Unit
            }

            23 -> {
                mf.D_2.z(
                    firstArg as mf.B_2,
                    null,
                    mf.C_2.UNDISPATCHED,
                    m0_2(secondArg as (Any?) -> Any?, null),
                    1
                )
                Unit
            }

            24 -> {
                // Computes a packed offset for u1.a_2. It keeps the preset value unless the
                // manager has a position, non-empty text, a handle that maps to a known case, and
                // a layout with visual text.
                val magnifierSize = ((secondArg as c1.d0_2).value as m2.l_2).a
                val manager = firstArg as f0_2
                val position = manager.i()
                // Packed bits of an unspecified offset
                var offset = 9205357640488583168L
                if (position != null) {
                    val text = manager.l()
                    if (text != null && text.b.length != 0) {
                        val handle = manager.q.value as G0.Y_2?
                        val mapped = if (handle == null) -1 else h0_2.`$SwitchMap$G0$Y_2`[handle.ordinal]
                        if (mapped != -1) {
                            // The dragged handle decides which end of the selection is used
                            val selectionEnd: Long
                            // Mapped values 1 and 2 take the upper 32 bits of manager.m().b and
                            // value 3 takes the lower 32 bits; any other mapped value throws.
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                selectionEnd = manager.m().b and 0xffffffffL
                            } else {
                                selectionEnd = manager.m().b shr 32
                            }
                            val originalOffset = selectionEnd.toInt()
                            val state: l0_2? = manager.d
                            if (state != null) {
                                val layoutResult: W0_2? = state.d()
                                if (layoutResult != null) {
                                    val currentState: l0_2? = manager.d
                                    if (currentState != null) {
                                        val visualText = currentState.a.a
                                        if (visualText != null) {
                                            val visualOffset = B.d_2.u(manager.b.w(originalOffset), 0, visualText.b.length)
                                            // dragX is the float whose raw bits sit in the upper
                                            // 32 bits of layoutResult.d(position.a).
                                            val dragX = Float.fromBits((layoutResult.d(position.a) shr 32).toInt())
                                            val layout = layoutResult.a
                                            val paragraphs = layout.b
                                            val line = paragraphs.d(visualOffset)
                                            val lineLeft = layout.h(line)
                                            val lineRight = layout.i(line)
                                            // min and max pass the line's two edges to B.d_2.t in
                                            // ascending order, whichever side is larger.
                                            val x = B.d_2.t(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // The offset is set when m2.l_2.b matches
                                            // magnifierSize against 0L, or when dragX is no
                                            // farther from x than half the magnifier width from
                                            // its upper 32 bits. The halving is integer division,
                                            // so a width of 101 allows a gap of at most 50.
                                            if (m2.l_2.b(magnifierSize, 0L) ||
                                                !(Math.abs(dragX - x) > ((magnifierSize shr 32).toInt() / 2).toFloat())
                                            ) {
                                                val top = paragraphs.f(line)
                                                // centerY is the midpoint between paragraphs.f(line)
                                                // and paragraphs.b(line).
                                                val centerY = (paragraphs.b(line) - top) / 2 + top
                                                // x fills the upper 32 bits and centerY the lower
                                                // 32. The mask stops a negative raw int from
                                                // sign-extending into the upper half.
                                                offset = (x.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                u1.a_2(offset)
            }

            25 -> {
                val viewModel = firstArg as CommentsBottomSheetViewModel
                // The CommentsSheetUpdate is sent to the view model before secondArg is passed to
                // t1.j_2.a.
                viewModel.onEvent(CommentsSheetUpdate(null, 3))
                t1.j_2.a(secondArg as t1.j_2)
                Unit
            }

            26 -> {
                // A new Json configured by JsonConfigurator(5) is built on every call and used to
                // encode the payload appended after the message line.
                val json = Json(builderAction = JsonConfigurator(5))
                val threadName = Thread.currentThread().name
                val queuedEvent = firstArg as QueuedClipAnalyticsEvent
                val eventType = queuedEvent.action.eventName
                val sessionId = queuedEvent.context.clipSessionId
                val jsonString = json.encodeToString(JsonObject.serializer(), secondArg as JsonObject)
                "processAnalyticsEvent (thread: $threadName) - $eventType for clip session id: $sessionId\n$jsonString"
            }

            27 -> {
                val networkCallbackHolder = firstArg as NetworkCallbackHolder
                // ConnectivityManager throws IllegalArgumentException when the callback is not
                // currently registered, so running this kind twice for the same callback throws.
                networkCallbackHolder.connectivityManager.unregisterNetworkCallback(secondArg as S5.e_2)
                Unit
            }

            28 -> {
                val viewModel = firstArg as PlayerViewModel
                val clip = secondArg as Clip

                // A LikeCoroutine is always handed to mf.D_2.z on
                // androidx.lifecycle.V_2.g(viewModel). A SyncCoroutine follows it only when the
                // clip's reaction is not already LIKE.
                mf.D_2.z(
                    androidx.lifecycle.V_2.g(viewModel),
                    null,
                    null,
                    LikeCoroutine(viewModel, clip, null),
                    3
                )

                if (clip.reaction != ReactionType.LIKE) {
                    mf.D_2.z(
                        androidx.lifecycle.V_2.g(viewModel),
                        null,
                        null,
                        SyncCoroutine(viewModel, null),
                        3
                    )
                }
                Unit
            }

            else -> {
                val offset = firstArg as Ref.FloatRef
                // This branch handles every kind not listed above. The block runs only when the
                // float is strictly below -50, so exactly -50 does nothing.
                if (offset.element < -50f) {
                    (secondArg as () -> Any?).invoke()
                }
                Unit
            }
        }
    }
}
