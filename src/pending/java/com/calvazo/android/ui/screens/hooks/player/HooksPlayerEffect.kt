package com.calvazo.android.ui.screens.hooks.player

import mvi.Effect

/**
 * Has no subtypes, so this screen emits no effects; the screen name tags it as "HooksIsolated".
 */
internal sealed class HooksPlayerEffect : Effect(screenName = "HooksIsolated")
