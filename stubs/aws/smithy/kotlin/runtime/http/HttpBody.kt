// Stand-in for the maker's runtime: the body of a request or response.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent

abstract class HttpBody {
    object Empty : HttpBody()
}

suspend fun HttpBody.readAll(): ByteArray? = (this as? ByteArrayContent)?.bytes?.takeIf { it.isNotEmpty() }
