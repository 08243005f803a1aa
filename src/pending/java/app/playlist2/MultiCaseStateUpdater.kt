/*
 * Bundles many unrelated single-argument callbacks into one class. The constructor captures an
 * object and a case number, and invoke casts both the argument and the captured object to the
 * types that case expects before acting. Cases either return an updated copy of an immutable
 * screen state, perform a side effect and return Unit, or forward to another routine and return
 * its result. A wrong argument or captured type for the chosen case fails with ClassCastException,
 * and case numbers outside 0 to 28 all fall through to the song-details update.
 */
package app.playlist2

import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.Log
import android.view.Surface
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptionsBuilder
import colors.ColorPalette
import com.google.firebase.sessions.SessionData
import com.calvazo.android.common_networking.remote.entities.CanCommentSpec
import com.calvazo.android.common_networking.remote.entities.GenUpsampleTagsSchema
import com.calvazo.android.ui.screens.create.text.CreateTextState
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState
import createform.ProjectSource
import createform.PublicityMode
import createitems.ProjectEntry
import createitems.ProjectItem
import dbconfig.DatabaseConfig
import dbconfig.DatabaseOpener
import dbconnection.DatabaseConnection
import dbholder.DatabaseHolder
import dbsupport.SupportDatabase
import drawing.CanvasScope
import imagepicker.ImageUriReceiver
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.TypeReference
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector
import observation.StateObserver
import progressbar.ProgressBarState
import resultlauncher.ContentLauncher
import seeking.SeekHandler
import sessionstore.SessionDataDefaults
import songs.RemixSource
import songs.SongListItem
import songstate.LibrarySongLists
import songstate.SongSelectionInput
import sorting.SongComparator
import statecollections.ObjectTokenMap
import stateregistry.SaveableRegistry
import surfaces.SurfaceSession
import surfaces.SurfaceTextureCallback
import surfaces.TextureSurfaceView
import textinput.TextSink
import toggles.ToggleViewModel
import typeargs.TypeArgument
import java.util.concurrent.Callable

/**
 * Single-argument callback; [caseId] selects which update is applied to the argument using [captured].
 */
class MultiCaseStateUpdater(
    @JvmField val captured: Any?,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? = when (caseId) {
        0 -> {
            val typedState = state as PlaylistScreenState
            val event = captured as SongSelectionInput
            val match = typedState.songListData.find { it.id == event.songId }
            // Selection changes only when a song with the event's id exists and its flag differs;
            // otherwise the same state instance is returned. For example, an unselected song x
            // with enabled=true yields a copy with x selected and the other rows untouched.
            if (match != null && match.isSelected != event.enabled) {
                val copy = match.copy(isSelected = event.enabled)
                typedState.copy(
                    songListData = typedState.songListData.map { if (it.id == match.id) copy else it }
                )
            } else {
                typedState
            }
        }
        1 -> {
            state as Uri
            captured as ImageUriReceiver
            Unit
        }
        2 -> {
            // Opens the content picker for images only when the argument is true; false does
            // nothing.
            if (state as Boolean) {
                val launcher = captured as ContentLauncher
                launcher.launch("image/*")
            }
            Unit
        }
        3 -> {
            val typedState = state as CreateTextState
            val item = captured as ProjectSource
            // Rebuilds the project entry from the source's fields and always clears flagMode.
            typedState.copy(
                projectListItem = ProjectEntry(
                    timestamp = item.timestamp,
                    shortDescription = item.shortDescription,
                    fullDescription = item.fullDescription,
                    ratingProgress = item.ratingProgress,
                    flagMode = null,
                ),
            )
        }
        4 -> {
            val typedState = state as CreateTextState
            // Maps the mode by ordinal: the first constant gives private and the second gives
            // public. Any further constant throws NoWhenBranchMatchedException.
            val isPublic = when ((captured as PublicityMode).ordinal) {
                0 -> false
                1 -> true
                else -> throw NoWhenBranchMatchedException()
            }
            typedState.copy(isPublicSet = isPublic)
        }
        5 -> {
            val typedState = state as CreateTextState
            typedState.copy(projectListItem = captured as ProjectItem)
        }
        6 -> {
            val typedState = state as CreateTextState
            val playlistInfo = captured as RemixSource
            // Null lyrics or a null style from the remix source keeps the current input.
            val nextLyrics = playlistInfo.lyrics ?: typedState.lyricsInput
            val nextStyle = playlistInfo.style ?: typedState.styleInput
            // A non-empty title gains a suffix, so Song becomes Song (Remix); a null or empty
            // title keeps the current title input.
            val nextTitle = playlistInfo.title
                ?.takeIf(String::isNotEmpty)
                ?.plus(" (Remix)")
                ?: typedState.titleInput
            // Starting a remix always forces the project public.
            typedState.copy(
                isPublicSet = true,
                isRemixing = true,
                lyricsInput = nextLyrics,
                styleInput = nextStyle,
                titleInput = nextTitle,
            )
        }
        7 -> {
            val typedState = state as CreateTextState
            // Clears the upsampling flag in the same copy that replaces the style with the
            // returned tags.
            typedState.copy(
                isUpsamplingTags = false,
                styleInput = (captured as GenUpsampleTagsSchema).upsampledTags,
            )
        }
        8 -> {
            (captured as SeekHandler).onSeek(state as Double)
            Unit
        }
        // Releases the Surface first, then the session's SurfaceTexture.
        9 -> {
            (state as Surface).release()
            ((captured as SurfaceSession).surfaceTexture as SurfaceTexture).release()
            Unit
        }
        10 -> {
            val view = state as TextureSurfaceView
            // The session is disposed only when the view's listener is the callback type and the
            // captured session exists and is not yet disposed. Setting disposed makes a repeat
            // call a no-op, and the listener is cleared in every case.
            if (view.surfaceTextureListener is SurfaceTextureCallback) {
                val session = (captured as SurfaceTextureCallback).session
                if (session != null && !session.disposed) {
                    session.handle.dispose()
                    session.disposed = true
                }
            }
            view.surfaceTextureListener = null
            Unit
        }
        11 -> {
            // The connection cast only checks the argument's type; the result is whatever the
            // callable returns.
            state as DatabaseConnection
            (captured as Callable<*>).call()
        }
        12 -> {
            val holder = captured as DatabaseHolder
            holder.database = state as SupportDatabase
            Unit
        }
        13 -> {
            val config = state as DatabaseConfig
            (captured as DatabaseOpener).openHelper(config)
        }
        14 -> {
            val enabled = state as Boolean
            val viewModel = captured as ToggleViewModel
            // Launches in the view model's scope without waiting, so the toggle handler's
            // completion is tied to that scope, not to this call.
            viewModel.viewModelScope.launch {
                viewModel.onToggleChanged(enabled)
            }
            Unit
        }
        15 -> {
            state as CorruptionException
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", state)
            // After logging the corruption, returns fresh SessionData from the defaults'
            // generator, called with null, as a replacement value.
            SessionData((captured as SessionDataDefaults).generator.generate(null))
        }
        16 -> {
            val options = state as NavOptionsBuilder
            // Setting inclusive to true pops the create graph destination itself as well as
            // everything above it.
            options.popUpTo(captured as NavDestination.Create.CreateNavGraphDestination) {
                inclusive = true
            }
            Unit
        }
        17 -> {
            (captured as TextSink).submit(state as String)
            Unit
        }
        18 -> {
            val screenState = state as LibraryScreenState
            val counts = captured as LibrarySongLists
            // Only the list sizes are stored. For example, 2 generating and 5 ready songs give
            // counts of 2 and 5.
            screenState.copy(
                generatingCount = counts.generating.size,
                readyCount = counts.ready.size,
            )
        }
        19 -> {
            val screenState = state as LibraryScreenState
            // Appends the new song, re-sorts the whole list with the comparator and clears the
            // pending song, all in the same copy.
            screenState.copy(
                mySongsList = (screenState.mySongsList + (captured as SongListItem)).sortedWith(SongComparator(2)),
                pendingSong = null,
            )
        }
        // Cases 20 to 25 pass the captured object and the cast argument to static helpers and
        // return their result unchanged.
        20 -> TypeReference.a(captured as TypeReference, state as TypeArgument)
        21 -> SerialDescriptorImpl.b(captured as SerialDescriptorImpl, state as Int)
        22 -> ObjectSerializer.a(captured as ObjectSerializer<*>, state as ClassSerialDescriptorBuilder)
        23 -> PluginGeneratedSerialDescriptor.a(captured as PluginGeneratedSerialDescriptor, state as Int)
        24 -> TripleSerializer.a(captured as TripleSerializer<*, *, *>, state as ClassSerialDescriptorBuilder)
        25 -> SerializersModuleCollector.DefaultImpls.a(captured as KSerializer<*>, state as List<*>)
        26 -> {
            val predicate = (captured as SaveableRegistry).savePredicate
            // When there is no predicate, every value is accepted.
            predicate?.accepts(state) ?: true
        }
        27 -> {
            val observer = captured as StateObserver
            // Holds the observer's lock for the whole update. current and its scope must be
            // non-null, or the !! throws NullPointerException.
            synchronized(observer.lock) {
                val observation = observer.current!!
                val scope = observation.scope!!
                val token = observation.token
                var readValues = observation.readValues
                // The read-value map is created lazily on the first read, stored on the
                // observation and registered in scopeMap under the current scope, so later reads
                // reuse it.
                if (readValues == null) {
                    readValues = ObjectTokenMap()
                    observation.readValues = readValues
                    observation.scopeMap.put(scope, readValues)
                }
                observation.recordRead(state, token, scope, readValues)
            }
            Unit
        }
        28 -> {
            // Sizes and offsets are two float bit patterns packed into one Long (x in the high half, y in the low half).
            val canvas = state as CanvasScope
            // Draws two horizontal lines at half the canvas height: first the full-width track,
            // then a progress line whose length is the fraction times the width. For example, a
            // 200 by 10 canvas with fraction 0.5 gives a track from (0, 5) to (200, 5) and
            // progress from (0, 5) to (100, 5), with the height, 10, passed as the next argument.
            val trackColor = ColorPalette.track
            val height = Float.fromBits((canvas.size() and 0xffffffffL).toInt())
            val divisor = 2f
            // Packs x = 0 into the high 32 bits and half the height into the low 32 bits. The mask
            // stops a sign-extended float bit pattern from overwriting the high half.
            val trackStart = (0.0f.toRawBits().toLong() shl 32) or
                ((height / divisor).toRawBits().toLong() and 0xffffffffL)
            val width = Float.fromBits((canvas.size() shr 32).toInt())
            val trackEndY = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) / divisor
            val widthBits = width.toRawBits().toLong()
            CanvasScope.drawLine(
                canvas,
                trackColor,
                trackStart,
                (trackEndY.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32),
                Float.fromBits((canvas.size() and 0xffffffffL).toInt()),
                1,
                480,
            )
            val progressColor = ColorPalette.progress
            val progressStartY = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) / divisor
            val progressStart = (0.0f.toRawBits().toLong() shl 32) or
                (progressStartY.toRawBits().toLong() and 0xffffffffL)
            val fullWidth = Float.fromBits((canvas.size() shr 32).toInt())
            val progressEndX = (captured as ProgressBarState).progress.fraction * fullWidth
            val progressEndY = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) / divisor
            CanvasScope.drawLine(
                canvas,
                progressColor,
                progressStart,
                (progressEndX.toRawBits().toLong() shl 32) or (progressEndY.toRawBits().toLong() and 0xffffffffL),
                Float.fromBits((canvas.size() and 0xffffffffL).toInt()),
                1,
                480,
            )
            Unit
        }
        else -> {
            // Every caseId not matched above, including negatives, copies canComment from the spec
            // into the song details state.
            val typedState = state as SongDetailsUiState
            typedState.copy(
                canComment = (captured as CanCommentSpec).canComment,
            )
        }
    }
}
