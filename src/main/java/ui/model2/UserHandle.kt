package ui.model2

/** Wrap a raw String representing a user handle.  */
@JvmInline
value class UserHandle(val handle: String) {
    /**
     * The wrapped handle appears in the string form, so logging this prints it.
     */
    override fun toString(): String {
        return "UserHandle(handle=$handle)"
    }
}
