package tabs

/** The three switchable tabs of the bottom bar, in slot order; [primary] is selected at start. */
data class TabSet(val primary: HomeTab, val secondary: HomeTab, val discovery: HomeTab)
