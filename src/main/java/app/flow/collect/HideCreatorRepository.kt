package app.flow.collect

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.RemoteHideCreatorBody
import com.calvazo.android.common_networking.remote.recommendations.RecommendationsService
import app.feed.FeedEntry as FeedMetadata
import errors.toThrowable
import ui.model2.UserHandle

/**
 * Repository for hiding/unhiding creators.
 */
class HideCreatorRepository(
    private val recommendationsService: RecommendationsService
) {
    /**
     * Hide or unhide a creator.
     *
     * @param identifier The identifier sent with the request
     * @param identifierType The type of identifier
     * @param show true to show the creator, false to hide
     * @param feedMetadata Feed metadata when called from a feed context
     * @return Unit on success, the error otherwise
     */
    suspend fun hideCreator(
        identifier: String,
        identifierType: IdentifierType,
        show: Boolean,
        feedMetadata: FeedMetadata?
    ): Either<Throwable, Unit> {
        // The identifier type is always sent as "HOOK".
        val body = RemoteHideCreatorBody(
            identifier,
            "HOOK",
            !show,
            feedMetadata?.toRemoteRecommendationMetadata()
        )

        // Both failure paths report the throwable to FirebaseCrashlytics before returning it as Left.
        return recommendationsService.hideCreator(body).fold(
            { error ->
                val throwable = error.toThrowable()
                // Transport or HTTP errors are turned into a throwable first so they can be
                // reported and returned the same way.
                FirebaseCrashlytics.getInstance().recordException(throwable)
                Either.Left(throwable)
            },
            { response ->
                if (response.success) {
                    Either.Right(Unit)
                } else {
                    // A response with success=false still counts as a failure, even though the
                    // call itself went through.
                    val error = Throwable("API returned success=false for hide creator request")
                    FirebaseCrashlytics.getInstance().recordException(error)
                    Either.Left(error)
                }
            }
        )
    }

    /** Hides the creator with this handle, from the hooks feed. */
    suspend fun hideCreator(handle: UserHandle): Either<Throwable, Unit> =
        hideCreator(handle.handle, IdentifierType.UserHandle, show = false, feedMetadata = null)
}
