/*
 * Sends a clip's reaction change to the remote service and pushes the confirmed reaction into the
 * shared media state. updateReaction builds the request body, calls genService, and logs failures
 * to Crashlytics. On success it maps the returned code to a Reaction2, then starts a one-shot read
 * of the cached clip in the holder's scope to apply the reaction. It also emits a MediaReaction on
 * reactionFlow. toggleLike passes LIKE as both old and new when isLiked, so an empty reaction is
 * sent.
 */
package app.reaction

import errors.toThrowable
import app.feed.FeedEntry
import app.playback.MediaReaction
import app.playback.MediaStateHolder

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.RemoteUpdateReactionBody
import com.calvazo.android.common_networking.remote.gen.GenService
import identifiers.Id

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class ClipReactionRepository(
	val genService: GenService,
	val mediaMetadataManager: MediaStateHolder,
) {
	suspend fun updateReaction(
		clipId: Id,
		oldReaction: Reaction2?,
		newReaction: Reaction2,
		monitoringKey: FeedEntry?,
	): Either<CallError, Reaction2?> {
		// Choosing the current reaction again sends an empty reaction.
		val reaction = if (oldReaction == newReaction) {
			RemoteUpdateReactionBody(
				reaction = null,
			)
		} else {
			RemoteUpdateReactionBody(
				reaction = when (newReaction) {
					Reaction2.LIKE -> RemoteUpdateReactionBody.Reaction.LIKE
					Reaction2.DISLIKE -> RemoteUpdateReactionBody.Reaction.DISLIKE
					else -> null
				},
				recommendationMetadata = monitoringKey?.toRemoteRecommendationMetadata(),
			)
		}

		val result = genService.updateReactionType(
			genId = clipId.value,
			body = reaction,
		)
		// A Left is returned as it is after logging, so callers still see the CallError.
		return when (result) {
			is Either.Left -> result.also {
				FirebaseCrashlytics.getInstance().recordException(it.value.toThrowable())
			}

			is Either.Right -> Either.Right(
				result.value.reactionType.let {
					// "L" maps to LIKE, "D" to DISLIKE, and any other code to null, meaning no
					// reaction.
					when (it) {
						"L" -> Reaction2.LIKE
						"D" -> Reaction2.DISLIKE
						else -> null
					}
				},
			).also { reaction ->
				val matReaction = MediaReaction(
					clipId = clipId,
					reaction = reaction.value,
				)
				// Each call starts a collector in the holder's scope that reads the cached clip once.
				mediaMetadataManager
					.clipStore
					.observeClip(clipId.value)
					.take(1)
					.onEach {
						// Skips clips missing from the cache and clips already holding this
						// reaction; a null reaction model also skips.
						if (it != null && it.reaction != matReaction.reaction) {
							matReaction.asReactionModel()
								?.let { reactionModel ->
									mediaMetadataManager.applyReaction(reactionModel)
								}
						}
					}
					.flowOn(Dispatchers.IO)
					.launchIn(mediaMetadataManager.scope)

				// The cache read above runs in its own coroutine, so this emission is not ordered
				// against it.
				mediaMetadataManager.reactionFlow.emit(
					matReaction,
				)
			}
		}
	}

	/**
	 * Likes the song, or takes its like back when [isLiked].
	 */
	suspend fun toggleLike(songId: Id, isLiked: Boolean) =
		updateReaction(songId, if (isLiked) Reaction2.LIKE else null, Reaction2.LIKE, null)
}
