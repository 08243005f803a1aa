/*
 * Adapts a float-taking composable to a ColumnScope slot. It skips when the change flags report
 * nothing new and the composer allows skipping. Otherwise it invokes the content with the stored
 * scroll progress. The column scope itself is not passed on.
 */
package app.remix

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

class BottomSheetLambda(private val `$content`: ComposableLambdaImpl, private val `$sheetScrollProgress`: Float) : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
    val composer = p2
    val changed = p3
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      `$content`.invoke(`$sheetScrollProgress`, composer, 0)
    }
  }
}
