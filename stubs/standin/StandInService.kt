// Stand-in of the Route 53 Recovery Control Config service on this machine: serves
// POST /controlpanel, keeps control panels per cluster in memory and checks SigV4 with its key pair.
package standin

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import uk.co.lucasweb.aws.v4.signer.HttpRequest
import uk.co.lucasweb.aws.v4.signer.Signer
import uk.co.lucasweb.aws.v4.signer.credentials.AwsCredentials
import uk.co.lucasweb.aws.v4.signer.hash.Sha256
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

class StandInService(port: Int, private val accessKey: String, private val secretKey: String, clusters: List<String>) {
    private val panels = clusters.associateWith { mutableSetOf<String>() }
    private val mapper = ObjectMapper()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        // Any method on any path that starts with /controlpanel is handled here as a create,
        // whereas the real service routes each request by its method and path.
        createContext("/controlpanel", ::createControlPanel)
    }
    val port get() = server.address.port

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun createControlPanel(exchange: HttpExchange) {
        val body = exchange.requestBody.readAllBytes()
        if (!isSigned(exchange, body)) return error(exchange, 403, "AccessDeniedException", "The request signature is missing or wrong")
        val input = mapper.readTree(body)
        val name = input["ControlPanelName"]?.asText().orEmpty()
        val clusterArn = input["ClusterArn"]?.asText().orEmpty()
        val cluster = panels[clusterArn]
        when {
            name.isEmpty() || clusterArn.isEmpty() -> error(exchange, 400, "ValidationException", "ControlPanelName and ClusterArn are required")
            name.length > 64 -> error(exchange, 400, "ValidationException", "ControlPanelName is longer than 64 characters")
            cluster == null -> error(exchange, 404, "ResourceNotFoundException", "Cluster $clusterArn was not found")
            !cluster.add(name) -> error(exchange, 409, "ConflictException", "Control panel $name already exists in $clusterArn")
            else -> respond(exchange, 200, mapOf("ControlPanel" to mapOf(
                "ClusterArn" to clusterArn,
                "ControlPanelArn" to "${clusterArn.substringBefore(":cluster/")}:controlpanel/${UUID.randomUUID().toString().replace("-", "")}",
                "DefaultControlPanel" to false,
                "Name" to name,
                "RoutingControlCount" to 0,
                "Status" to "PENDING",
            )))
        }
    }

    // Computes the signature again with its own key pair, over the headers that the request says it signed.
    private fun isSigned(exchange: HttpExchange, body: ByteArray): Boolean = runCatching {
        // The signature is recomputed, but the request time is never compared with the clock here,
        // unlike the real service, which refuses requests signed too long ago.
        val authorization = exchange.requestHeaders.getFirst("Authorization") ?: return false
        val scope = authorization.substringAfter("Credential=").substringBefore(",").split("/")
        val signedHeaders = authorization.substringAfter("SignedHeaders=").substringBefore(",").split(";")
        val signer = Signer.builder().awsCredentials(AwsCredentials(accessKey, secretKey)).region(scope[2])
        signedHeaders.forEach { signer.header(it, exchange.requestHeaders.getFirst(it)) }
        signer.build(HttpRequest(exchange.requestMethod, exchange.requestURI), "route53-recovery-control-config", Sha256.get(String(body), Charsets.UTF_8))
            .signature == authorization
    }.getOrDefault(false)

    private fun error(exchange: HttpExchange, status: Int, code: String, message: String) {
        exchange.responseHeaders.add("X-Amzn-ErrorType", code)
        respond(exchange, status, mapOf("message" to message))
    }

    private fun respond(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = mapper.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.responseHeaders.add("X-Amzn-RequestId", UUID.randomUUID().toString())
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

// Arguments: port, access key id, secret access key, then the ARNs of its clusters.
fun main(args: Array<String>) {
    val service = StandInService(args[0].toInt(), args[1], args[2], args.drop(3))
    service.start()
    println("Stand-in service on http://localhost:${service.port} with clusters ${args.drop(3)}")
}
