package tracking

/**
 * Where a hook interaction happened, sent as the analytics context type.
 */
enum class ElementSource(val value: String) {
    HooksFeed("hooks_feed"),
    Profile("profile"),
}
