package app.theme2

/**
 * The two button callbacks the finished-audio screen hands down together (CreateAudioComposables'
 * CompletedContent): the primary and the secondary action. The name is the one its callers use.
 */
interface ThemeColors {
    fun onPrimary()

    fun onSecondary()
}
