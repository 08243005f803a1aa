/*
 * Renders a sheet body in one of three ways, chosen by the constructor's integer. Each way
 * forwards to the stored composable lambda with a different parameter list. Variant 0 emits a
 * column node with a full-width, DragHandleHeight-tall centered box around a call to X0.E_2.a.a,
 * followed by the content invoked in ColumnScope. Variant 1 calls the content twice, with 0f and
 * then 1f, both with true. Any other value passes x0.P_2.a. ComposableLambdaImpl casts its block
 * to the arity being invoked, so the stored lambda must take the parameters of whichever variant
 * is used.
 */
package app.remix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

class SheetContentLambda(private val `$bottomSheetContent`: ComposableLambdaImpl, private val `$changed`: Int) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    when(`$changed`) {
      0 -> {
        val composer = p1
        // Skips only when the low two bits of p2 equal 2 and the composer allows skipping.
        if ((p2 and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val modifier = Modifier
          // column holding the drag handle box and the sheet content
          val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          val columnHash = composer.currentCompositeKeyHash
          val columnLocals = composer.currentCompositionLocalMap
          val columnModifier = composer.materialize(modifier)
          val factory = ComposeUiNode.Constructor
          // Opens the column node, which stays open until the final endNode. The handle box and
          // then the content become its children, in that order.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.SetResolvedCompositionLocals
          Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is written on insertion or when it differs from the remembered one. The
          // box below follows the same rule.
          if (composer.inserting || composer.rememberedValue() != columnHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnHash, composer, columnHash, setKeyHash)
          }
          val setModifier = ComposeUiNode.SetModifier
          Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
          val columnScope = ColumnScopeInstance
          val center = Alignment.Center
          val handleModifier = modifier.fillMaxWidth(1f).height(PaywallSheets.DragHandleHeight)
          val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
          val boxHash = composer.currentCompositeKeyHash
          val boxLocals = composer.currentCompositionLocalMap
          val boxModifier = composer.materialize(handleModifier)
          // Opens the handle box inside the column. The endNode right after the X0.E_2.a.a call
          // closes it before the content is emitted.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != boxHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxHash, composer, boxHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
          X0.E_2.a.a(null, 0f, 0f, null, 0L, composer, 196608)
          composer.endNode()
          // ColumnScopeInstance is passed so the content can use column-scope modifiers.
          `$bottomSheetContent`.invoke(columnScope, composer, 6)
          composer.endNode()
        }
      }
      1 -> {
        val composer = p1
        if ((p2 and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val start = 0f
          val visible = true
          // Both calls run in the same group, so the content is emitted twice: once at 0f and once
          // at 1f.
          `$bottomSheetContent`.invoke(start, visible, composer, 54)
          `$bottomSheetContent`.invoke(1f, visible, composer, 54)
        }
      }
      else -> {
        val composer = p1
        val flags = p2
        // Parameters count as changed unless the low two bits equal 2. shouldExecute then uses
        // this and the forced bit to decide whether to run the content or skip the group.
        val parametersChanged = (flags and 3) != 2
        val forced = flags and 1
        if (composer.shouldExecute(parametersChanged, forced)) {
          `$bottomSheetContent`.invoke(x0.P_2.a, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
