/*
 * Suspending extension that only calls maybeShowOnboarding on its receiver.
 */
package hooks

import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel

suspend fun HooksHomeViewModel.homeRefreshSuspend() {
    HooksHomeViewModel.maybeShowOnboarding(this)
}
