/*
 * Only reports a pause to background to the app review manager.
 */
package app.player3

suspend fun PlayerViewModel.sync() {
    appReviewManager.onFragmentPauseToBackground()
}
