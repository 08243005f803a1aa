package hooksgate

/**
 * Whether the hooks feed starts muted ("default_mute_mode"): always, only in the carousel layout, or
 * never.
 */
enum class DefaultMuteMode(val value: String) {
    Muted("muted"),
    MutedInCarousel("muted_in_carousel"),
    Unmuted("unmuted");

    companion object {
        fun of(value: String?): DefaultMuteMode? = entries.firstOrNull { it.value == value }
    }
}
