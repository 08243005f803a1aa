/*
 * Requests comments for the held query, sorted "newest", using the entity type and page token read
 * from bb, then passes a state reducer to bb.reduce.
 */
package app.ui.state

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel
import kotlinx.coroutines.CoroutineScope

class FetchCommentsSuspendLambda(
	private val bb: CommentsBottomSheetViewModel,
	private val query: String,
	private val updateOnly: Boolean
) {

	suspend operator fun invoke(
		scope: CoroutineScope,
	): Unit {

		bb.commentsRepository.getComments(query, bb.entityType, bb.nextPageToken, "newest").let {
			when (it) {
				is Either.Right -> {
					bb.reduce(MultiCaseFunction1(it.value, updateOnly, bb, 2))
				}
				is Either.Left -> {
					// On failure the error is turned into a throwable and handed on, and then
					// UiStateLambda(1) clears both loading flags.
					it.value.let { cause: CallError -> z1_2.w().a(cause.toThrowable()) }
					bb.reduce(UiStateLambda(1))
				}
			}
		}
	}


}
