/*
 * Suspends until the flow completes, passing each emission to a GenerationSuspendLambda built from
 * state and 0.
 */
package project.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

suspend fun LoadProjectLambda (lambda: Flow<*>, state: MutableState<HomeFooterContract>, ) {
    lambda.collect(GenerationSuspendLambda(state, 0))
}
