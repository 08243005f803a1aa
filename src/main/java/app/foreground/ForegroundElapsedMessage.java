/*
 * Lazily builds a text message stating the elapsed time at which the app came to the foreground;
 * the string is only formed when invoke is called.
 */
package app.foreground;

import kotlin.jvm.functions.Function0;

public final class ForegroundElapsedMessage implements Function0 {
    public final long elapsedTime;

    public ForegroundElapsedMessage(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "App foreground with elapsed time: " + this.elapsedTime;
    }
}
