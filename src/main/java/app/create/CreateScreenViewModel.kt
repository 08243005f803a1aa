package app.create

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the state of the create screen, including the selected create mode.
 */
class CreateScreenViewModel : ViewModel() {
    /**
     * Starts not loading with CAMERA selected, before any pager page has been reported.
     */
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            false,
            CreateMode.CAMERA,
        ),
    )

    /**
     * No replay or buffer, so an emit suspends until a collector is present.
     */
    private val events = MutableSharedFlow<Unit>()

    /**
     * Replaces the selected create mode and keeps the loading flag.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun setCreateMode(createMode: CreateMode) = uiState.update { current ->
        current.copy(createMode = createMode)
    }
}
