package app.audio.create

/**
 * Receives the option picked in an audio bottom sheet (a source or a task).
 */
fun interface SelectionHandler {
    fun onSelected(option: Any)
}
