/*
 * Immutable event value holding an optional code, a payload, a priority and optional product data,
 * with equals, hashCode and toString built over those four fields.
 */
package core.events;

public final class Event {
    public final Integer code;
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event(Integer code, Object payload, Priority priority, ProductData productData) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Event) {
            Event that = (Event) other;
            // code and productData may be null and match only another null, while payload and
            // priority are compared with their own equals and are not null-checked.
            boolean codeMatch = (this.code == null)
                    ? (that.code == null)
                    : this.code.equals(that.code);
            // All four fields must match; if any comparison fails, control falls through to return
            // false.
            if (codeMatch && this.payload.equals(that.payload) && this.priority.equals(that.priority)) {
                return (this.productData == null)
                        ? (that.productData == null)
                        : this.productData.equals(that.productData);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Each field is folded in by multiplying by 1000003 and then XORing its hash, with a null
        // field counting as 0; int overflow simply wraps.
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= this.payload.hashCode();
        h *= 1000003;
        h ^= this.priority.hashCode();
        h *= 1000003;
        h ^= (productData == null) ? 0 : productData.hashCode();
        // the event context is always null and only adds this factor
        h *= 1000003;
        return h;
    }

    @Override
    public String toString() {
        // eventContext is not a field, and the text always shows it as null.
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + null + "}";
    }
}
