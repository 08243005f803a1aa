/*
 * Turns BrateTro effects into actions: a recording permission request launches the host
 * PermissionRequester.
 */
package com.calvazo.android.ui.screens.create.audio.precondition

import kotlinx.coroutines.flow.FlowCollector
import permission.state.PermissionRequester

class BrateTroEffectCollector(
    val host: PermissionRequester,
) : FlowCollector<BrateTroEffect> {
    override suspend fun emit(value: BrateTroEffect) {
        when (value) {
            BrateTroEffect.RequestRecordingPermission -> {
                host.launch()
            }
        }
    }
}
