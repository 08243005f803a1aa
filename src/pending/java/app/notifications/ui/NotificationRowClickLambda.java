/*
 * Renders a notification's content image through RemoteImage.display, with an action attached that
 * is built from the notification and a callback. The frame modifier comes from EmptyModifier
 * through d_2.h with 56 and d_2.t with 44, and is clipped to CornerShapes.rounded(4). The
 * remembered action and that modifier go to c_2.d. It matches NotificationClickLambda step for
 * step except for its group key and for passing 2, not 0, as the action's last argument.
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

public final class NotificationRowClickLambda implements functions.Function2 {
    public final NotificationsInner notification;
    public final functions.Function1 callback;

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // If the low two bits of the flags equal 2 (for example 2 & 3 = 2) and the composer is
        // skipping, it skips to the group end and returns Unit without drawing.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier imageModifier = AppUtils.clip(d_2.t(d_2.h(EmptyModifier.INSTANCE, 56), 44), CornerShapes.rounded(4));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1478733068);
        boolean notificationChanged = composerImpl.changed(this.notification);
        functions.Function1 onClick = this.callback;
        // Both change checks always run because | does not short-circuit, so the callback is
        // compared even after the notification has changed.
        boolean invalid = composerImpl.changedInstance(onClick) | notificationChanged;
        Object remembered = composerImpl.rememberedValue();
        // The action is rebuilt only when the notification or callback changed, or on the first
        // pass when the slot holds EMPTY; otherwise the earlier instance is reused, so the
        // modifier sees a stable action.
        if (invalid || remembered == ComposerCompanion.EMPTY) {
            remembered = new NotificationClickAction(this.notification, this.callback, 2);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.end(false);
        Modifier clickableModifier = c_2.d(15, (functions.Function0) remembered, null, imageModifier, false);
        String contentImageUrl = this.notification.getContentImageUrl();
        composerImpl.startReplaceGroup(-2079281647);
        // The colour source is AppTheme.shapeProvider, consumed in its own replace group and cast
        // to AppColors.
        AppColors colors = (AppColors) composerImpl.consume(AppTheme.shapeProvider);
        composerImpl.end(false);
        RemoteImage.display(contentImageUrl, null, clickableModifier, new SolidColorPainter(colors.backgroundQuarternary), null, null, composer, 48, 6, 31728);
        return Unit.INSTANCE;
    }

    public NotificationRowClickLambda(functions.Function1 function1, NotificationsInner notificationsInner) {
        this.notification = notificationsInner;
        this.callback = function1;
    }
}
