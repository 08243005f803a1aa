package app.feed

import statsig.StatsigManager
import statsig.StatsigStore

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
}
