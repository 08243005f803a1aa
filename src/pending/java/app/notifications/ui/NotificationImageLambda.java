/*
 * Draws a notification's content image through RemoteImage.display, with no action attached. The
 * modifier starts from EmptyModifier, goes through d_2.h with 56 and d_2.t with 44, and is clipped
 * to CornerShapes.rounded(4). A SolidColorPainter in the theme's backgroundQuarternary colour is
 * passed alongside it.
 */
package app.notifications.ui;

import androidx.compose.foundation.layout.d_2;

import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

import images.RemoteImage;
import lang.Unit;
import painters.SolidColorPainter;
import runtime.Composer;
import runtime.ComposerImpl;
import shapes.CornerShapes;
import theme.AppColors;
import app.theme.AppTheme;
import ui.EmptyModifier;
import ui.Modifier;
import app.ui.common2.AppUtils;

public final class NotificationImageLambda implements functions.Function2 {
    public final int variant;
    public final NotificationsInner notification;

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Rendering is skipped only when the flags' low two bits equal 2 and the composer is
        // skipping. For flags 10, 10 & 3 = 2, so a skipping composer returns early; for flags 11,
        // it renders.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier imageModifier = AppUtils.clip(d_2.t(d_2.h(EmptyModifier.INSTANCE, 56), 44), CornerShapes.rounded(4));
        String contentImageUrl = this.notification.getContentImageUrl();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The theme value comes from AppTheme.shapeProvider, read inside its own replace group and
        // cast to AppColors. Its backgroundQuarternary colour fills the painter below.
        composerImpl.startReplaceGroup(-2079281647);
        AppColors colors = (AppColors) composerImpl.consume(AppTheme.shapeProvider);
        composerImpl.end(false);
        RemoteImage.display(contentImageUrl, null, imageModifier, new SolidColorPainter(colors.backgroundQuarternary), null, null, composer, 48, 6, 31728);
        return Unit.INSTANCE;
    }

    public NotificationImageLambda(NotificationsInner notificationsInner, int i) {
        this.variant = i;
        this.notification = notificationsInner;
    }
}
