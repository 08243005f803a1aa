/*
 * Wraps the effect, context and store in an ElviRixEffectHandler, with null as the fourth
 * argument, and passes it to D_2.k; the coroutine scope parameter is not used.
 */
package app.elvirix.coroutines

import android.content.Context
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenEffect
import com.calvazo.android.ui.screens.share_asset.ElviRixEffectHandler
import kotlinx.coroutines.CoroutineScope
import mf.D_2
import X0.H2_2

class ElviRixEffectCoroutine(
    val effect: ElviRixEditorScreenEffect,
    val context: Context,
    val store: H2_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        D_2.k(
            ElviRixEffectHandler(
                effect,
                context,
                store,
                null
            )
        )
    }
}
