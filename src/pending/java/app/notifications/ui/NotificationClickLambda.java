/*
 * Renders a notification's content image through RemoteImage.display, with an action attached that
 * is built from the notification and a callback. The frame modifier starts from EmptyModifier,
 * goes through d_2.h with 56 and d_2.t with 44, and is clipped to CornerShapes.rounded(4). The
 * action is remembered in the composition and handed with that modifier to c_2.d. The resulting
 * modifier, the image URL and a SolidColorPainter in the theme colour then go to display.
 */
package app.notifications.ui;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.layout.d_2;

import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

import images.RemoteImage;
import lang.Unit;
import painters.SolidColorPainter;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import shapes.CornerShapes;
import theme.AppColors;
import app.theme.AppTheme;
import ui.EmptyModifier;
import ui.Modifier;
import app.ui.common2.AppUtils;

public final class NotificationClickLambda implements functions.Function2 {
    public final NotificationsInner notification;
    public final functions.Function1 callback;

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the flags' low two bits equal 2 (for example 6 & 3 = 2) and the composer reports it
        // is skipping, it jumps to the group end and returns. Flags such as 3 or 7 always render.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier imageModifier = AppUtils.clip(d_2.t(d_2.h(EmptyModifier.INSTANCE, 56), 44), CornerShapes.rounded(4));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1830844900);
        boolean notificationChanged = composerImpl.changed(this.notification);
        functions.Function1 onClick = this.callback;
        // The non-short-circuit | makes both change checks run on every pass, even when the
        // notification check already reports a change.
        boolean invalid = composerImpl.changedInstance(onClick) | notificationChanged;
        Object remembered = composerImpl.rememberedValue();
        // A new NotificationClickAction with last argument 0 is stored when either input changed
        // or the slot still holds EMPTY; otherwise the earlier instance is reused.
        if (invalid || remembered == ComposerCompanion.EMPTY) {
            remembered = new NotificationClickAction(this.notification, this.callback, 0);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.end(false);
        Modifier clickableModifier = c_2.d(15, (functions.Function0) remembered, null, imageModifier, false);
        String contentImageUrl = this.notification.getContentImageUrl();
        composerImpl.startReplaceGroup(-2079281647);
        // The theme value is read from AppTheme.shapeProvider in its own replace group and cast to
        // AppColors; only its backgroundQuarternary colour is used.
        AppColors colors = (AppColors) composerImpl.consume(AppTheme.shapeProvider);
        composerImpl.end(false);
        RemoteImage.display(contentImageUrl, null, clickableModifier, new SolidColorPainter(colors.backgroundQuarternary), null, null, composer, 48, 6, 31728);
        return Unit.INSTANCE;
    }

    public NotificationClickLambda(functions.Function1 function1, NotificationsInner notificationsInner) {
        this.notification = notificationsInner;
        this.callback = function1;
    }
}
