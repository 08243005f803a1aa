/*
 * A suspending callable that tells the view model's userPrefsDataStoreManager to update the hooks
 * home preference.
 */
package hooks

import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel

class HooksHomeLoader(private val viewModel: HooksHomeViewModel) {

    suspend operator fun invoke() {
        val manager = viewModel.userPrefsDataStoreManager
        manager.updateHooksHomePreference()
    }
}
