/*
 * Serves scripted HTTP answers on the loopback address. The handler picks the answer whose index
 * equals the number of requests already recorded, then records the new request, so answers go out
 * in the order given. A request beyond the last answer indexes past the array and throws inside
 * the handler.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

// Answers each request with the next of its answers (status, error code, body) and keeps the requests' headers.
class ScriptedServer(private vararg val answers: Triple<Int, String?, String>) : AutoCloseable {
    val requests = mutableListOf<Headers>()
    /**
     * Port 0 lets the system pick a free port, which endpoint reads back.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val (status, code, body) = answers[requests.size]
            requests += exchange.requestHeaders
            code?.let { exchange.responseHeaders.add("X-Amzn-ErrorType", it) }
            // The length counts characters, which matches the bytes written only for ASCII bodies,
            // as every body in the tests is.
            exchange.sendResponseHeaders(status, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }
    val endpoint get() = "http://localhost:${server.address.port}"

    override fun close() = server.stop(0)
}
