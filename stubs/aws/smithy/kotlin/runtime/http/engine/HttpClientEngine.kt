// Stand-in for the maker's runtime: sends requests with the JDK's HTTP client.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

class HttpClientEngine {
    private val client = HttpClient.newHttpClient()

    suspend fun roundTrip(request: HttpRequestBuilder): HttpResponse {
        val body = HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0))
        val jdkRequest = HttpRequest.newBuilder(request.url.build()).method(request.method.name, body)
        request.headers.forEach { (name, value) -> jdkRequest.header(name, value) }
        val response = client.sendAsync(jdkRequest.build(), BodyHandlers.ofByteArray()).await()
        // Only the first value of each response header is kept, unlike the SDK's Headers, which
        // hold every value of a name.
        val headers = Headers().apply { response.headers().map().forEach { (name, values) -> put(name, values.first()) } }
        return HttpResponse(response.statusCode(), headers, ByteArrayContent(response.body()))
    }
}
