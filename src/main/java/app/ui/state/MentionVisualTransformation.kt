package app.ui.state

import app.callbacks.MentionState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A reusable VisualTransformation that colorizes mentioned usernames in text.
 *
 * @property mode 0: Standard transformation, 1: Safe transformation with bounds checking.
 * @property color The color to apply to the mention text.
 * @property mentions The list of MentionState objects to be highlighted.
 */
class MentionVisualTransformation(
	private val mode: Int,
	private val color: Color,
	private val mentions: List<MentionState>
) : VisualTransformation {

	/**
	 * OffsetMapping.Identity holds because only styles are added and the text is copied unchanged.
	 */
	override fun filter(inputText: AnnotatedString): TransformedText {
		return when (mode) {
			//  Styles every mention range
			0 -> {
				val out = AnnotatedString.Builder()
				out.append(inputText.text)

				// Mode 0 trusts every range; a start or end outside the text length makes addStyle
				// throw.
				mentions.forEach { newRange ->
					out.addStyle(SpanStyle(color = color, fontWeight = FontWeight.Bold), newRange.start, newRange.end)
				}

				TransformedText(out.toAnnotatedString(), OffsetMapping.Identity)
			}

			//  Skips mention ranges that lie outside the text
			else -> {
				val out = AnnotatedString.Builder()
				out.append(inputText.text)

				mentions.forEach { newRange ->
					val length = inputText.text.length
					// A range that ends exactly at the text length is still styled, since end is
					// exclusive.
					if (newRange.start >= 0 && newRange.start <= length && newRange.end >= 0 && newRange.end <= length) {
						out.addStyle(SpanStyle(color = color, fontWeight = FontWeight.Bold), newRange.start, newRange.end)
					}
				}

				TransformedText(out.toAnnotatedString(), OffsetMapping.Identity)
			}
		}
	}
}
