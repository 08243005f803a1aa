/*
 * Open base for effects that hand their tracking fields unchanged to TrackedEffect; only screen is
 * required, the others default to null.
 */
package com.calvazo.android.common_mvi

import app.mvi.TrackedEffect

open class MviAnalyticEffect(
    override val trackingName: String? = null,
    override val screen: String,
    override val elementType: String? = null,
    override val elementId: String? = null,
    override val metadata: Map<String, String>? = null
) : TrackedEffect(trackingName, screen, elementType, elementId, metadata)
