package ui.model2

/** Wrap a raw String representing a URL string.  */
@JvmInline
value class Url(val url: String) {
    /**
     * The wrapped URL appears in the string form, so logging this prints it.
     */
    override fun toString(): String {
        return "Url(url=$url)"
    }
}
