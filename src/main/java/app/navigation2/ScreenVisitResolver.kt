package app.navigation2

import app.nav.NavigationScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Names the screen a navigation route shows, for screen-visit analytics (the table is
 * [NavDestinationRegistry.destinations]).
 */
class ScreenVisitResolver {
    fun toScreenName(route: String?): String? = resolveValue(route)

    /**
     * Looks up the registered value for [key]: first the exact key, then the key
     * trimmed at '?' and '/', then the first entry whose key starts with the trimmed key.
     */
    fun resolveValue(key: String?): String? {
        if (key == null) return null
        val trimmed = key.substringBefore('?').substringBefore('/')
        val values = NavDestinationRegistry.destinations
        // The table keeps its insertion order, so the first prefix match in that order wins.
        val match = values[key] ?: values[trimmed]
            ?: values.entries.firstOrNull { it.key?.startsWith(trimmed) == true }?.value
        return match?.value
    }

    /** The tracked screens on screen now. */
    val visibleScreens = MutableStateFlow<Set<NavigationScreen>>(emptySet())

    fun onScreenVisible(screen: NavigationScreen) = visibleScreens.update { it + screen }

    fun onScreenNoLongerVisible(screen: NavigationScreen) = visibleScreens.update { it - screen }
}
