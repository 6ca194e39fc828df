// Stand-in for the maker's runtime: the code and message of a restJson1 error; throws on a body
// that is not JSON.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.databind.ObjectMapper

object RestJsonErrorDeserializer {
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.let { ObjectMapper().readTree(it) }
        val code = headers["X-Amzn-ErrorType"]?.substringBefore(':') ?: body?.get("code")?.asText()
        return ErrorDetails(code, body?.get("message")?.asText())
    }
}
