/*
 * Deferred log message: invoke builds the text from the two flags only when called, e.g. true and
 * false give "Hooks feed first tab: true, day zero user: false".
 */
package app.nav;

import kotlin.jvm.functions.Function0;

public final class HooksFeedLogMessage implements Function0 {
    public final boolean hooksFeedFirstTab;
    public final boolean dayZeroUser;

    public HooksFeedLogMessage(boolean hooksFeedFirstTab, boolean dayZeroUser) {
        this.hooksFeedFirstTab = hooksFeedFirstTab;
        this.dayZeroUser = dayZeroUser;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "Hooks feed first tab: " + this.hooksFeedFirstTab + ", day zero user: " + this.dayZeroUser;
    }
}
