package com.calvazo.android.ui.screens.home.profile

import ui.model2.UserHandle

/**
 * Maps a loaded [UserHandle] to a
 * [ProfileScreenEvent.Internal.LoadProfileRequested] event.
 */
object LoadProfileRequestMapper : (UserHandle) -> ProfileScreenEvent {
    /**
     * Emits a request to load the given handle; the load itself happens elsewhere.
     */
    override fun invoke(loadedHandle: UserHandle) = ProfileScreenEvent.Internal.LoadProfileRequested(
        handle = loadedHandle,
    )
}
