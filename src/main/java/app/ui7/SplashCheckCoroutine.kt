/*
 * Suspends while every effect from the splash reducer goes to an EffectCollector bound to this
 * scope and the home navigation callback. It returns at once if the reducer or its effect flow is
 * null.
 */
package app.ui7

import com.calvazo.android.ui.screens.splash.EffectCollector
import com.calvazo.android.ui.screens.splash.SplashScreenReducer
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.splashCheck(
    viewModel2: SplashScreenReducer?,
    onNavigateHome: (Any?) -> Unit,
) {
    val viewModel = viewModel2 ?: return
    val effect = viewModel.effects ?: return
    // Collecting the effect flow never completes normally.
    effect.collect(EffectCollector(this, onNavigateHome))
}
