/*
 * Wraps the hooks that toHooksFeed maps successfully from the network schema.
 */
package app.hooks

data class HooksFeed(
    val hooks: List<LocalHookData>,
)
