/*
 * Collects edit-profile effects as a flow collector and matches each of the two kinds; neither
 * branch performs any action.
 */
package com.calvazo.android.ui.screens.home.profile.edit

import kotlinx.coroutines.flow.FlowCollector

object EditProfileScreenEffectHandler : FlowCollector<EditProfileScreenEffect> {
    override suspend fun emit(
        value: EditProfileScreenEffect
    ) {
        when (value) {
            EditProfileScreenEffect.ShowErrorMessage -> Unit
            EditProfileScreenEffect.ShowSuccessMessage -> Unit
        }
    }
}
