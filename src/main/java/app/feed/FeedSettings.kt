package app.feed

import app.statsig.FeatureGate
import app.statsig.StatsigManager
import app.statsig.StatsigStore
import hooksgate.DefaultMuteMode

public class FeedSettings(
    private val statsigManager: StatsigManager,
) {
    /**
     * An unparseable or missing "feed_location" value falls back to Disabled, so this getter never
     * returns null.
     */
    public val location: FeedLocation
        get() = FeedLocation.of(
            statsigManager.store(StatsigStore.AndroidHooks).getString("feed_location", "disabled")
        ) ?: FeedLocation.Disabled

    /**
     * Null when "feed_type" is absent or unrecognised; the empty-string default is passed straight
     * to FeedType.of.
     */
    public val type: FeedType?
        get() = FeedType.of(statsigManager.store(StatsigStore.AndroidHooks).getString("feed_type", ""))

    fun resolveLocation(): FeedLocation = location

    fun resolveType(): FeedType? = type

    /**
     * The feed's layout is its type: carousel, full screen or none.
     */
    fun feedLayout(): FeedType? = type

    fun resolveLayout(): FeedType? = type

    fun hasGate(gate: FeatureGate): Boolean = statsigManager.isEnabled(gate)

    /**
     * Recording a video hook is the hooks create entry point.
     */
    fun isRecordingEnabled(): Boolean = hasGate(FeatureGate.HOOKS_CREATE)

    /**
     * Whether the feed starts muted; an unset or unknown "default_mute_mode" plays with sound.
     */
    fun defaultMuteMode(): DefaultMuteMode =
        DefaultMuteMode.of(statsigManager.store(StatsigStore.AndroidHooks).getString("default_mute_mode", "")) ?: DefaultMuteMode.Unmuted
}
