package com.calvazo.android.ui.screens.hooks.feed

import app.hooks.LocalHookData
import identifiers.Id

/**
 * What a hook's analytics events are keyed by: the recommendation item the feed served it as.
 */
val LocalHookData.analyticsData: Id?
    get() = recommendationItemId
