/*
 * Item renderer for lazy-list slots that draws either a selectable filter chip or a card tile for
 * the element at the given index. $$type picks the path: 0 treats the scope as LazyItemScope and
 * the items as FilterItem, and any other value treats them as A0.x_2 and CardItem. Each path folds
 * composer checks on scope and index into dirty bits, keeps its click callback in a slot keyed on
 * the callback and the item, and draws through ClickableSurface.surface or CardTiles.tile.
 */
package app.workspaces.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.Color;
import app.callbacks.ItemCallback;
import app.cards.CardItem;
import app.search.ItemContent;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.tiles.CardTiles;
import app.ui.surface.ClickableSurface;
import app.ui.results.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;

public final class ListItemRenderer implements Function4 {
   public final int $$type;
   /**
    * Shared by both paths. Its elements must match the active path's cast or get() results fail
    * with ClassCastException, and the index must be within bounds.
    */
   public final ArrayList $items;
   public final Ue.k $onClick;

   public ListItemRenderer(ArrayList items, Ue.k onClick, int type) {
      this.$$type = type;
      this.$items = items;
      this.$onClick = onClick;
   }

   @Override
   public final Object invoke(Object scope, Object index, Object composer, Object changed) {
      switch (this.$$type) {
      case 0:
         this.invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
         break;
      default:
         this.invokeGridItem((A0.x_2) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
      }

      return Unit.INSTANCE;
   }

   public final void invoke(LazyItemScope $this$item, int index, Composer $composer, int $changed) {
      int $dirty;
      // Scope bits are 4 when g(scope) returns true and 2 otherwise. Index bits, 32 or 16, follow
      // the same pattern via e(index).
      if (($changed & 6) == 0) {
         $dirty = (((ComposerImpl) $composer).g($this$item) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= ((ComposerImpl) $composer).e(index) ? 32 : 16;
      }

      boolean shouldRun = ($dirty & 147) != 146;
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      // shouldRun is false only when the masked bits equal 146. S() receives it together with bit
      // 0 of $dirty, and when S() returns false only V() runs.
      if (composerImpl.S($dirty & 1, shouldRun)) {
         FilterItem item = (FilterItem) this.$items.get(index);
         composerImpl.b0(1112642539);
         boolean isSelected = item.isSelected;
         composerImpl.b0(1421367620);
         long targetColor;
         // Selected chips target the theme's backgroundInvert; unselected ones target Color.l.
         if (isSelected) {
            composerImpl.b0(-2079281647);
            ThemeColors colors = (ThemeColors) composerImpl.k(AppTheme.shapeProvider);
            composerImpl.q(false);
            targetColor = colors.backgroundInvert;
         } else {
            targetColor = Color.l;
         }

         composerImpl.q(false);
         c1.h1_2 backgroundColor = o0.y0_2.a(targetColor, null, null, composerImpl, 0, 14);
         // Text targets backgroundPrimary when selected and textPrimary otherwise. The result
         // stays a c1.h1_2 holder handed to ItemContent, not a resolved color.
         if (isSelected) {
            composerImpl.b0(1112972812);
            composerImpl.b0(-2079281647);
            ThemeColors colors = (ThemeColors) composerImpl.k(AppTheme.shapeProvider);
            composerImpl.q(false);
            targetColor = colors.backgroundPrimary;
            composerImpl.q(false);
         } else {
            composerImpl.b0(1113055954);
            composerImpl.b0(-2079281647);
            ThemeColors colors = (ThemeColors) composerImpl.k(AppTheme.shapeProvider);
            composerImpl.q(false);
            targetColor = colors.textPrimary;
            composerImpl.q(false);
         }

         c1.h1_2 textColor = o0.y0_2.a(targetColor, null, null, composerImpl, 0, 14);
         // The background holder's value is read here, during composition, and its raw long is
         // passed to the surface.
         long background = ((Color) backgroundColor.getValue()).a;
         composerImpl.b0(1421385014);
         Ue.k onClick = this.$onClick;
         // The ClickHandler is rebuilt only when g() is true for onClick or for the item, or when
         // the slot still holds c1.n_2.a.
         boolean inputsChanged = composerImpl.g(onClick) | composerImpl.g(item);
         Object remembered = composerImpl.P();
         if (inputsChanged || remembered == c1.n_2.a) {
            remembered = new ClickHandler(onClick, item);
            composerImpl.m0(remembered);
         }

         Function0 clickHandler = (Function0) remembered;
         composerImpl.q(false);
         ClickableSurface.surface(null, clickHandler, background, k1.e_2.e(144482150, new ItemContent(4, item, textColor), composerImpl), composerImpl, 3072, 1);
         composerImpl.q(false);
      } else {
         composerImpl.V();
      }
   }

   public final void invokeGridItem(A0.x_2 $this$item, int index, Composer $composer, int $changed) {
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = (((ComposerImpl) $composer).g($this$item) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= ((ComposerImpl) $composer).e(index) ? 32 : 16;
      }

      boolean shouldRun = ($dirty & 147) != 146;
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      if (composerImpl.S($dirty & 1, shouldRun)) {
         CardItem item = (CardItem) this.$items.get(index);
         composerImpl.b0(2067657081);
         String title = item.title;
         Color color = item.color;
         // A CardItem with no color falls back to a fixed value from v1.N_2.e.
         long colorValue = color != null ? color.a : v1.N_2.e(4281545523L);
         Color tint = new Color(colorValue);
         composerImpl.b0(-1457319346);
         Ue.k onClick = this.$onClick;
         // Here the item is checked with i(), whereas the chip path uses g().
         boolean inputsChanged = composerImpl.g(onClick) | composerImpl.i(item);
         Object remembered = composerImpl.P();
         if (inputsChanged || remembered == c1.n_2.a) {
            remembered = new ItemCallback(5, onClick, item);
            composerImpl.m0(remembered);
         }

         Function0 clickAction = (Function0) remembered;
         composerImpl.q(false);
         int count = item.count;
         CardTiles.tile(title, item.subtitle, count, tint, clickAction, composerImpl, 0);
         composerImpl.q(false);
      } else {
         composerImpl.V();
      }
   }
}
