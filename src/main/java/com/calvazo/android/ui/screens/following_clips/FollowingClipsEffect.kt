/*
 * Root type for this screen's effects, tracked under the FollowingClips screen name.
 */
package com.calvazo.android.ui.screens.following_clips

import app.mvi.TrackedEffect

sealed class FollowingClipsEffect : TrackedEffect(screen = "FollowingClips")
