/*
 * Asks the clip metrics repository for a SHARE generation, then tells the review manager.
 */
package app.player3

import app.flow.collect.ShareType

suspend fun PlayerViewModel.shareSong(songId: String) {
    clipMetricsRepository.requestGeneration(id = songId, type = ShareType.SHARE, null)
    appReviewManager.onShareToSocialApplication()
}
