/*
 * Holds two composable lambda wrappers built once when the class loads: TitleContent and
 * NotificationsHeaderItem, each wrapped in a d_2 with false and its own fixed int key.
 */
package app.notifications;

import k1.d_2;

public abstract class ScreenLambdas {

    public static final d_2 titleLambda;
    public static final d_2 actionLambda;

    static {
        TitleContent titleContent = TitleContent.INSTANCE;
        titleLambda = new d_2(titleContent, false, -2089773464);

        NotificationsHeaderItem notificationsHeaderItem = NotificationsHeaderItem.INSTANCE;
        actionLambda = new d_2(notificationsHeaderItem, false, -1130635052);
    }
}
