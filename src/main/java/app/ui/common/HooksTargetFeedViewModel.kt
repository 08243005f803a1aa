package app.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose2.HookTarget
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel
import com.calvazo.android.ui.screens.hooks.home.HooksFeedViewModelAssistedFactory

/**
 * Holds the hooks feed of one target (a single hook, a profile's hooks) for its destination, as
 * the hooks tab's view model holds the tab's feed: built by the graph's feed factory (Hilt's
 * assisted map) in this view model's scope, and ended with it.
 */
class HooksTargetFeedViewModel(
    factory: HooksFeedViewModelAssistedFactory,
    target: HookTarget,
    startIndex: Int,
) : ViewModel() {
    val feed: HooksFeedViewModel = factory(viewModelScope, target, startIndex)

    override fun onCleared() {
        feed.dismiss()
    }
}
