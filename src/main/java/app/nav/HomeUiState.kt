/*
 * Holds the home screen's UI state and hand-writes hashCode and toString so that each also reports
 * a constant false loading flag alongside the eight constructor properties.
 */
package app.nav

import app.core2.ThemeMode
import com.calvazo.android.ui.screens.navigation.NavDestination
import ui.model2.Url

data class HomeUiState(
    val myUserAvatarUrl: Url?,
    val myUserHandle: String?,
    val selectedTabDestination: NavDestination.Home,
    val promoDialogType: PromoDialogType,
    val showingV5Dialog: Boolean,
    val isV5DialogGateEnabled: Boolean,
    val hasUnreadNotifications: Boolean,
    val themeMode: ThemeMode,
) {
    /**
     * Folds each property in constructor order with the usual multiplier of 31, with nulls
     * counting as 0; since only these properties and a constant feed in, states equal under the
     * generated equals still hash alike.
     */
    override fun hashCode(): Int {
        var result = myUserAvatarUrl?.hashCode() ?: 0
        result = result * 31 + (myUserHandle?.hashCode() ?: 0)
        // the always-false loading flag still takes part in the hash
        result = result * 31 + false.hashCode()
        result = result * 31 + selectedTabDestination.hashCode()
        result = result * 31 + promoDialogType.hashCode()
        result = result * 31 + showingV5Dialog.hashCode()
        result = result * 31 + isV5DialogGateEnabled.hashCode()
        result = result * 31 + hasUnreadNotifications.hashCode()
        result = result * 31 + themeMode.hashCode()
        return result
    }

    override fun toString(): String {
        val url = myUserAvatarUrl?.toString()
        // Labels the output UiState rather than HomeUiState and prints a missing avatar as null.
        return "UiState(myUserAvatarUrl=$url, myUserHandle=$myUserHandle, loading=false, selectedTabDestination=$selectedTabDestination, promoDialogType=$promoDialogType, showingV5Dialog=$showingV5Dialog, isV5DialogGateEnabled=$isV5DialogGateEnabled, hasUnreadNotifications=$hasUnreadNotifications, themeMode=$themeMode)"
    }

    /** A copy with only the selected tab changed (callable from Java, which can't reach copy's Url). */
    fun withSelectedTab(tab: NavDestination.Home): HomeUiState = copy(selectedTabDestination = tab)
}
