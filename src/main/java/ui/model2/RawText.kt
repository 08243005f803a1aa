package ui.model2

/** Wrap a raw String.  */
internal data class RawText(val raw: String) : ErrorMessage {
    /**
     * The raw text appears in the string form, so logging this prints the text.
     */
    override fun toString(): String {
        return "Raw(string=$raw)"
    }
}
