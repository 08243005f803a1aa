/*
 * Sealed event root for the hooks player, tagged with screen HooksIsolated.
 */
package com.calvazo.android.ui.screens.hooks.player

import app.mvi.TrackedEvent as Event

sealed class HooksPlayerEvent : Event(screen = "HooksIsolated")
