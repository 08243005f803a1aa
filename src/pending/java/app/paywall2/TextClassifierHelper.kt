/*
 * Holds shared state for text classification: the current classifier, a mutex and the latest
 * SuggestionState. In the shown code state is read and written only while mutex is held, and the
 * classifier is read under it too. classifyText skips work when the range and text match the
 * stored state, and getLocaleList supplies the locales sent with each request.
 */
package app.paywall2

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Arrays
import kotlin.coroutines.CoroutineContext

class TextClassifierHelper(
    val coroutineContext: CoroutineContext,
    val context: Context,
    val initializer: ClassifierInitializer,
    val locales: g2.b_2?
) {
    /**
     * Reused by ClassifierWarmupSuspendLambda while it is not destroyed.
     */
    var classifier: TextClassifier? = null
    val mutex: Mutex = Mutex()
    val state: c1.m0_2<SuggestionState?> = c1.b_2.u(null)
    val lock: Any = Any()

    /**
     * Classifies the [text] and its [range] so that state can be updated accordingly.
     */
    suspend fun classifyText(
        text: CharSequence,
        range: TextRange,
        classifier: TextClassifier
    ) {
        val isSameSelection = mutex.withLock {
            val currentSuggestionState = state.value
            currentSuggestionState != null &&
                range == currentSuggestionState.range &&
                text == currentSuggestionState.text
        }
        if (isSameSelection) {
            // No need to fetch info as the current selection is same as new.
            return
        }
        val request = TextClassification.Request.Builder(text, range.start, range.end)
            .setDefaultLocales(getLocaleList()).build()
        // The classifier call runs without holding mutex, so the write below replaces whatever
        // state is current by then.
        val classification = classifier.classifyText(request)
        mutex.withLock {
            state.value = SuggestionState(text, range, classification)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getLocaleList(): LocaleList {
        if (locales == null) {
            // Falls back to the first of the current locales.
            return LocaleList((g2.c_2.a.m().a.get(0) as g2.a_2).a)
        }
        // Collects each entry's a field into an array; an empty list yields an empty LocaleList.
        val platformLocales = (locales.a as List<g2.a_2>).map { locale -> locale.a }.toTypedArray()
        return LocaleList(*Arrays.copyOf(platformLocales, platformLocales.size))
    }

}
