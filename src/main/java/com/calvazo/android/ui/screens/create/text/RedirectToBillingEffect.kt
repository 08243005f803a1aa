/*
 * Wraps an emitter in a suspend block that sends RedirectToBilling each time the block runs.
 */
package com.calvazo.android.ui.screens.create.text

import kotlinx.coroutines.CoroutineScope

fun RedirectToBillingEffect(emitEffect: suspend (CreateTextEffect) -> Unit): suspend CoroutineScope.() -> Unit = {
    emitEffect(CreateTextEffect.RedirectToBilling)
}
