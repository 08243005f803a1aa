package l10n

import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Downloaded translations (Lokalise). [translationsState] turns true once an update has finished,
 * whether it brought new strings, none were needed, or it failed and the bundled strings stay.
 */
class L10nManager {
    private val fetched = MutableStateFlow(false)
    val translationsState: StateFlow<Boolean> = fetched

    fun updateTranslations() {
        Lokalise.addCallback(object : LokaliseCallback {
            override fun onUpdated(oldBundleId: Long, newBundleId: Long) {
                fetched.value = true
            }

            override fun onUpdateFailed(error: Throwable) {
                fetched.value = true
            }

            override fun onUpdateNotNeeded() {
                fetched.value = true
            }
        })
        Lokalise.updateTranslations()
    }
}
