package app.review

import app.core2.PrefsDataStoreManager
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Asks the home shell to show the in-app review prompt after the moments the app counts as good
 * ones (a song made, shared or saved). Only one prompt is asked for until the shell closes it.
 */
class SyncManager(val preferences: PrefsDataStoreManager) {
    /** Each emission opens the home shell's review sheet. */
    val reviewRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** True from a request until the home shell closes the prompt. */
    var stage2 = false

    suspend fun requestReview() {
        if (stage2) return
        stage2 = true
        reviewRequests.emit(Unit)
    }

    suspend fun requestReviewIfEligible() = requestReview()

    suspend fun maybeShowReview() = requestReview()

    suspend fun showReview() = requestReview()

    suspend fun onShareToSocialApplication() = requestReview()

    /** The app went to the background: the next good moment may ask again. */
    fun onFragmentPauseToBackground() {
        stage2 = false
    }
}
