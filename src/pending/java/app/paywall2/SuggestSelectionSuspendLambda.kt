/*
 * Asks a classifier to adjust a selection, returns the suggested range and updates the helper's
 * suggestion state for that range. On API 31 and later the request also asks for a classification,
 * which is stored directly under the helper's mutex. Otherwise, or when none comes back, the
 * helper's classifyText classifies the suggested range separately.
 */
package app.paywall2

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.sync.withLock

class SuggestSelectionSuspendLambda(
    private val text: CharSequence,
    private val range: TextRange,
    private val helper: TextClassifierHelper
) : suspend (TextClassifier) -> TextRange {
    override suspend fun invoke(classifier: TextClassifier): TextRange {
        val builder = TextSelection.Request.Builder(text, range.start, range.end)
            .setDefaultLocales(this.helper.getLocaleList())
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setIncludeTextClassification(true)
        }
        val selection = classifier.suggestSelection(builder.build())
        // The returned range, not the requested one, is what gets classified and stored.
        val suggestedRange = TextRange(selection.selectionStartIndex, selection.selectionEndIndex)
        if (Build.VERSION.SDK_INT < 31 || selection.textClassification == null) {
            this.helper.classifyText(text, suggestedRange, classifier)
        } else {
            this.helper.mutex.withLock {
                // The !! holds because the null case took the other branch.
                val textClassification = selection.textClassification!!
                val suggestionState = SuggestionState(text, suggestedRange, textClassification)
                this.helper.state.value = suggestionState
            }
        }
        return suggestedRange
    }
}
