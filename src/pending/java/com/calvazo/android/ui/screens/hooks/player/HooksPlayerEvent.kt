package com.calvazo.android.ui.screens.hooks.player

import mvi.Event

/**
 * Has no subtypes; events are tagged with the same "HooksIsolated" screen name as the effects.
 */
sealed class HooksPlayerEvent : Event(screenName = "HooksIsolated")
