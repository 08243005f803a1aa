/*
 * Refreshes the subscription and then fetches configuration, strictly one after the other.
 */
package app.actions

class InitialLoader(
    private val viewModel: AccountViewModel,
) {
    suspend fun load() {
        this.viewModel.subscriptionRepository.refreshSubscription()
        this.viewModel.configRepository.fetchConfiguration()
    }
}
