package com.calvazo.android.ui.screens.home.profile

/**
 * What ProfileScreen's collector of ProfileViewModel.events handles: the navigation and message
 * effects of the profile, as the screen names them (ProfileViewModel.events maps its effects).
 */
sealed class ProfileEvent {
    data object EditProfile : ProfileEvent()
    data object Followers : ProfileEvent()
    data object Following : ProfileEvent()
    data class OpenHooksFeed(val index: Int) : ProfileEvent()
    data class ShowMessage(val message: String) : ProfileEvent()
}
