/*
 * Lazily yields a value built from one stored object, chosen by kind. Kinds 0 and 1 build a
 * message for a failure to queue an analytics event. Kind 2 hands the object to SequenceKt.i, and
 * any other kind returns the object unchanged.
 */
package analytics.hooks;

import arrow.core.SequenceKt;

import diagnostics.ErrorText;

import kotlin.jvm.functions.Function0;

public final class AnalyticsErrorMessage implements Function0 {
    public final int kind;
    public final Object value;

    public AnalyticsErrorMessage(Object error, int kind) {
        this.kind = kind;
        this.value = error;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 produce the same text: the fixed prefix followed by ErrorText.describe of
        // the stored value.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("Failed to queue analytics event: ");
                sb.append(ErrorText.describe(this.value));
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder("Failed to queue analytics event: ");
                sb2.append(ErrorText.describe(this.value));
                return sb2.toString();
            case 2:
                return SequenceKt.i(this.value);
            default:
                return this.value;
        }
    }
}
