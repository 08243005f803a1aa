/*
 * Holds a request's url, method, headers and extras, with hand-written equality, hashing and text
 * over those four fields.
 */
package network

import request.RequestExtras

class NetworkRequest2(
    val url: String,
    val method: String,
    val headers: NetworkHeaders,
    val extras: RequestExtras,
) {
    /**
     * These four fields are also the ones hashed below, so equal requests always get equal hashes.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is NetworkRequest2 &&
                            url == other.url &&
                            method == other.method &&
                            headers == other.headers &&
                            extras == other.extras

    // The body is always null and adds nothing but its extra factor of 31.
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = result * 31 + method.hashCode()
        result = result * 31 + headers.hashCode()
        result = result * 31 * 31 + extras.hashCode()
        return result
    }

    /**
     * The text names the class NetworkRequest and prints a fixed body=null, since there is no body
     * field.
     */
    override fun toString(): String =
        "NetworkRequest(url=$url, method=$method, headers=$headers, body=${null}, extras=$extras)"
}
