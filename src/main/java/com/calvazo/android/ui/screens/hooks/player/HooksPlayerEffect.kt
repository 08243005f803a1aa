/*
 * Sealed effect root for the hooks player, tagged with screen HooksIsolated.
 */
package com.calvazo.android.ui.screens.hooks.player

import app.mvi.TrackedEffect as Effect

internal sealed class HooksPlayerEffect : Effect(screen = "HooksIsolated")
