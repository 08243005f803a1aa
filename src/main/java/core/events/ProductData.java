/*
 * Value wrapper for an optional product id, with equality, hash and text form based on that id
 * alone.
 */
package core.events;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ProductData) {
            ProductData that = (ProductData) other;
            // A null id equals only another ProductData whose id is also null.
            if (this.productId == null) {
                return that.productId == null;
            }
            return this.productId.equals(that.productId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // An Integer's hash is its value, so id 5 gives 1000003 ^ 5 = 1000006, and a null id gives
        // 1000003.
        h ^= (this.productId == null) ? 0 : this.productId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
