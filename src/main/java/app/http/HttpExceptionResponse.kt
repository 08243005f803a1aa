/*
 * Carries an HTTP error status, reason text and body as a throwable whose message joins all three,
 * with value equality over those three fields.
 */
package app.http

class HttpExceptionResponse(val status: Int, val httpMessage: String?, val body: String?) :
    Throwable(message = "HTTP Error $status: ${httpMessage} \n${body}") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpExceptionResponse) return false

        if (status != other.status) return false
        if (httpMessage != other.httpMessage) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0; for example status 404 with null message and body gives 404 * 31
        // * 31 = 388244.
        var result = status.hashCode()
        result = 31 * result + (httpMessage?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "HttpExceptionResponse(status=$status, httpMessage=$httpMessage, body=$body)"
}
