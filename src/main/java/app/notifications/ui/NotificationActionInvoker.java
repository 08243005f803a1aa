/*
 * Wraps a nullable string and a one-argument callback as a no-argument function. invoke hands the
 * stored text to onValue when the text is present and returns Unit.INSTANCE either way. The kind
 * tag is fixed at construction and picks a switch branch. Every branch, the default included, runs
 * the same null check and call, so kind never changes the outcome.
 */
package app.notifications.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class NotificationActionInvoker implements Function0 {
    /**
     * Branch selector read by invoke. Any int is accepted, and values outside 0 to 11, negatives
     * included, go to the default branch.
     */
    public final int kind;
    /**
     * The value delivered to onValue. It may be null, and then invoke calls nothing and just
     * returns Unit.INSTANCE.
     */
    public final String text;
    /**
     * Called with text on each invoke whose text is non-null. Its return value is discarded, and
     * its failures propagate out of invoke.
     */
    public final Function1 onValue;

    public NotificationActionInvoker(String text, Function1 onValue, int kind) {
        this.kind = kind;
        this.text = text;
        this.onValue = onValue;
    }

    /**
     * Worked cases: kind 3 with text "a" calls onValue("a") once and returns Unit.INSTANCE. Kind
     * 42 with null text reaches the default branch and returns Unit.INSTANCE without calling
     * onValue.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // Copied to a local before the check. Because the field is final, the check and
                // the call always see the same string.
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
            // Reached by any kind other than 0 to 11, and it behaves exactly like the numbered
            // cases.
            default: {
                String value = this.text;
                if(value != null) {
                    this.onValue.invoke(value);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
