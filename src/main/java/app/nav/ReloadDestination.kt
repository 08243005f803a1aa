/*
 * Home event that carries a NavDestination.Home destination to reload.
 */
package app.nav

import com.calvazo.android.ui.screens.navigation.NavDestination

data class ReloadDestination(
    val destination: NavDestination.Home,
) : HomeEvent
