package tabs

/** The three switchable tabs of the bottom bar, in slot order; [primary] is selected at start. */
data class TabSet(val primary: HomeTab, val secondary: HomeTab, val discovery: HomeTab) {
    /** The bar reads the slots in order as first, second and third. */
    val first: HomeTab get() = primary
    val second: HomeTab get() = secondary
    val third: HomeTab get() = discovery
}
