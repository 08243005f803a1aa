/*
 * Stateless composable that builds an icon via j0_2.G and a description via s8.a_2.w from fixed
 * ids. It hands both, with the textPrimary color read from AppTheme.shapeProvider, to X0.A0_2.b.
 */
package app.workspaces.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderIconContent implements Function2 {
   /**
    * Single shared instance; it holds no state.
    */
   public static final HeaderIconContent INSTANCE = new HeaderIconContent();

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int it) {
      ComposerImpl skipping;
      // When the low two bits of it equal 2 and E() returns true, only V() runs and nothing is
      // drawn.
      if ((it & 3) == 2 && (skipping = (ComposerImpl) $composer).E()) {
         skipping.V();
      } else {
         B1.f_2 icon = androidx.datastore.preferences.protobuf.j0_2.G(2131231090, $composer, 6);
         String description = s8.a_2.w($composer, 2131886524);
         ComposerImpl composerImpl = (ComposerImpl) $composer;
         composerImpl.b0(-2079281647);
         ThemeColors colors = (ThemeColors) composerImpl.k(AppTheme.shapeProvider);
         composerImpl.q(false);
         X0.A0_2.b(icon, description, null, colors.textPrimary, $composer, 0, 4);
      }
   }
}
