package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Calls composable [content] from a function that holds its [Composer] explicitly (the form the
 * app's composables are written in), as the compiler calls a composable lambda: with this composer
 * and no changed bits.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.call(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 0)
}
