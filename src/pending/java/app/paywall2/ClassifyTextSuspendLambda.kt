/*
 * Binds text and a range so that a classifier supplied later is forwarded, with them, to the
 * helper's classifyText.
 */
package app.paywall2

import android.view.textclassifier.TextClassifier
import androidx.compose.ui.text.TextRange

class ClassifyTextSuspendLambda(private val helper: TextClassifierHelper, private val text: String, private val range: TextRange) : suspend (TextClassifier) -> Unit { override suspend fun invoke(classifier: TextClassifier) { helper.classifyText(text, range, classifier) } }
