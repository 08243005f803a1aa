/*
 * Renders one of two header pieces, chosen by the constructor's integer. Variant 0 builds a row
 * node by hand, with 8 dp spacing and vertically centered children. The row holds a 24 dp icon and
 * centered text from string resources. Any other value draws a single 24 dp icon with a resource
 * content description. Both variants pass the padding through G.g_2.r, and both skip when Compose
 * reports no change.
 */
package app.remix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.StringRes
import app.ui.theme.AppThemeLocals
import app.ui.theme.AppTypography
import modifiers.ModifierHelpers

class HeaderContentLambda(private val `$contentPadding`: Float, private val `$changed`: Int) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // The constructor's integer selects the variant. Unlike p2, it is not a Compose change mask.
    when(`$changed`) {
      0 -> {
        val composer = p1
        // Skips only when the low two bits of p2 equal 2 and the composer allows skipping.
        if ((p2 and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val alignment = Alignment.CenterVertically
          val arrangement = Arrangement.spacedBy(8.dp)
          val modifier = Modifier
          val padding = `$contentPadding`
          val baseModifier = G.g_2.r(modifier, padding)
          // The provider lives in its own group and is rebuilt only when padding differs from the
          // last composition. This way modifyWith receives the same instance while padding is
          // stable.
          composer.startReplaceableGroup(1063200977)
          val paddingChanged = composer.changed(padding)
          var provider = composer.rememberedValue()
          if (paddingChanged || provider === Composer.Empty) {
            provider = FloatProviderLambda(padding, 0)
            composer.updateRememberedValue(provider)
          }
          @Suppress("UNCHECKED_CAST")
          val paddingProvider = provider as () -> Any?
          composer.endReplaceableGroup()
          val rowModifier = ModifierHelpers.modifyWith(baseModifier, paddingProvider, composer)
          val rowPolicy = rowMeasurePolicy(arrangement, alignment, composer, 54)
          val rowHash = composer.currentCompositeKeyHash
          val rowLocals = composer.currentCompositionLocalMap
          val materialized = composer.materialize(rowModifier)
          val factory = ComposeUiNode.Constructor
          // Opens the row node. The Icon and Text emitted before endNode become its children, so
          // endNode must stay after them.
          composer.startReusableNode()
          // A new node is created only while inserting. On recomposition the existing node is
          // reused, and the Updater calls below write only the values that changed.
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is written on first insertion or when it differs from the remembered one.
          if (composer.inserting || composer.rememberedValue() != rowHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowHash, composer, rowHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          // The content description is null, so accessibility services skip this icon and rely on
          // the text beside it.
          Icon(painterResource(2131231529, composer, 0), null, modifier.size(24.dp), 0L, composer, 432, 8)
          val text = StringRes.stringRes(composer, 2131886404)
          composer.startReplaceableGroup(1997692114)
          val typography = composer.consume(AppThemeLocals.LocalTypography) as AppTypography
          composer.endReplaceableGroup()
          val textStyle = typography.smallBody
          Text(text, modifier, 0L, 0L, null, 0L, null, TextAlign.Center, 0L, 3, false, 0, 0, null, textStyle, composer, 48, 48, 62972)
          composer.endNode()
        }
      }
      else -> {
        val composer = p1
        if ((p2 and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Unlike variant 0, this icon carries a content description and takes the padding
          // modifier directly, without a remembered provider.
          Icon(painterResource(2131231610, composer, 0), StringRes.stringRes(composer, 2131886270),
            G.g_2.r(Modifier.size(24.dp), `$contentPadding`), 0L, composer, 0, 8)
        }
      }
    }
  }
}
