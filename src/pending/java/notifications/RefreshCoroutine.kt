package notifications

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope argument is not used; the body only calls e on viewModel.
 */
class RefreshCoroutine(private val viewModel: X0.i2_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.e()
    }
}
