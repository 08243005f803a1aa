package app.statsig

/**
 * Single values read from a Statsig experiment: the experiment and the parameter's key.
 */
enum class DynamicConfig(val experimentName: String, val key: String) {
    WORKSPACES("android-workspaces", "show_workspaces"),
}
