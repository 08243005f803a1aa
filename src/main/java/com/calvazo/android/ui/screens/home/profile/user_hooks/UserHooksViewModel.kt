/*
 * Holds the state of one profile's hooks section. The feed settings pick the initial state:
 * Disabled when the resolved location is Disabled, otherwise Loading. Only from Loading does init
 * launch one fetch of the first page for the handle, which reduces to Loaded or to Disabled. The
 * Factory builds a store from a scope, a handle and a self flag.
 */
package com.calvazo.android.ui.screens.home.profile.user_hooks

import app.feed.FeedLocation
import app.feed.FeedSettings
import kotlinx.coroutines.launch
import app.mvi.BaseStore
import app.mvi.StoreFactory
import app.flow.collect.HooksRepository
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

class UserHooksViewModel(
    scope: CoroutineScope,
    private val userHandle: String,
    private val isSelf: Boolean,
    mviProcessorFactory: StoreFactory,
    private val hooksRepository: HooksRepository,
    hooksFeatureGateManager: FeedSettings,
) : BaseStore<UserHooksState, UserHooksEvent, UserHooksEffect>(
    initialState = when {
        /**
         * Any location other than Disabled counts as enabled and starts in Loading.
         */
        hooksFeatureGateManager.resolveLocation() == FeedLocation.Disabled -> UserHooksState.Disabled
        else -> UserHooksState.Loading
    },
    processorFactory = mviProcessorFactory,
    coroutineScope = scope,
) {
    init {
        // Right after the superclass has been built, this reads the initial state, so a Disabled
        // section never calls the repository.
        when (state.value) {
            is UserHooksState.Disabled -> Unit
            else -> this.scope.launch {
                hooksRepository.getUserVideoHooks(
                    cursor = null,
                    userHandle = userHandle,
                ).fold(
                    // A failed fetch hides the section rather than leaving it loading.
                    ifLeft = { reduce { UserHooksState.Disabled } },
                    ifRight = { response ->
                        reduce {
                            // Destructuring takes only the response's first component as the hook
                            // list.
                            val (hooks) = response
                            UserHooksState.Loaded(
                                hooks = hooks.toImmutableList(),
                                isSelf = isSelf,
                            )
                        }
                    },
                )
            }
        }
    }

    // Every event returns the incoming state unchanged, so no event alters the section.
    override suspend fun process(
        state: UserHooksState,
        event: UserHooksEvent,
        reducer: suspend (UserHooksEffect) -> Unit,
    ): UserHooksState = state

    /** Stops the hooks loading when the owning screen goes away. */
    fun clear() = cancel()

    /** Builds the hooks section store of one profile inside the caller's scope. */
    fun interface Factory {
        fun create(scope: CoroutineScope, handle: String, isSelf: Boolean): UserHooksViewModel
    }
}
