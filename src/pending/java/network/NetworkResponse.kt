/*
 * Holds a received response: status code, request and response times in milliseconds, headers, an
 * optional body and an untyped delegate. Equality, hashing and text all use the six fields.
 */
package network

class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: NetworkHeaders,
    val body: SourceResponseBody?,
    val delegate: Any?,
) {
    /**
     * Body and delegate are compared with ==, so two nulls match and the delegate's own equals
     * decides otherwise.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is NetworkResponse &&
                            code == other.code &&
                            requestMillis == other.requestMillis &&
                            responseMillis == other.responseMillis &&
                            headers == other.headers &&
                            body == other.body &&
                            delegate == other.delegate

    override fun hashCode(): Int {
        // The status code seeds the hash, and each later field is folded in as result * 31 + hash.
        var result = code
        result = result * 31 + requestMillis.hashCode()
        result = result * 31 + responseMillis.hashCode()
        result = result * 31 + headers.hashCode()
        // A null body or delegate adds 0 before the next multiply.
        result = result * 31 + (body?.hashCode() ?: 0)
        result = result * 31 + (delegate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "NetworkResponse(code=$code, requestMillis=$requestMillis, responseMillis=$responseMillis, headers=$headers, body=$body, delegate=$delegate)"
}
