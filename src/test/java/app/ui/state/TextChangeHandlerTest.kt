/*
 * Builds a TextChangeHandler whose callbacks record into one events list, then calls it with a new
 * TextFieldValue to check which callbacks fire and in what order.
 */
package app.ui.state

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test

class TextChangeHandlerTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    /**
     * previousState "hi" is what each new value is compared against, and the hint comes back as
     * the handle in each change event.
     */
    private fun handler(focusCheck: Boolean, disabled: Boolean) = TextChangeHandler(
        onChange = { value, handle -> events += "change:${value.text}:${handle?.handle}" },
        hint = "ana",
        focusCheck = focusCheck,
        disabled = disabled,
        previousState = TextFieldValue("hi"),
        onFocusLost = { events += "focusLost" },
        onToggle = { events += "toggle:$it" },
    )

    @Test
    fun textChangeFiresFocusLostThenToggle() {
        handler(focusCheck = true, disabled = false)(TextFieldValue("hi!"))
        assertEquals(listOf("change:hi!:ana", "focusLost", "toggle:true"), events)
    }

    @Test
    fun selectionOnlyOrDisabledOnlyForwards() {
        // Same text "hi" with only the selection moved: the change is forwarded but focus and
        // toggle are not.
        handler(focusCheck = true, disabled = false)(TextFieldValue("hi", TextRange(1)))
        handler(focusCheck = true, disabled = true)(TextFieldValue("ho"))
        assertEquals(listOf("change:hi:ana", "change:ho:ana"), events)
    }
}
