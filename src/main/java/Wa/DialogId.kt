package Wa

/** Identifies one dialog raised through the TopLevelErrorManager. */
@JvmInline
value class DialogId(val value: String)
