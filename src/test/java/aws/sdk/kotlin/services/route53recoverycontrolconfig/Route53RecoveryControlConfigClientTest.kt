/*
 * Tests the client end to end over HTTP against two local servers. StandInService keeps state
 * between calls: the tests expect it to know one cluster, check signatures against one key pair
 * and reject duplicate names. ScriptedServer replays fixed answers and records request headers.
 * Each test builds clients with a fixed region, an endpoint resolver aimed at the local server, a
 * chosen number of attempts and fixed credentials.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig

import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.AccessDeniedException
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ConflictException
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateControlPanelRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ResourceNotFoundException
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Route53RecoveryControlConfigException
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Status
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ThrottlingException
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ValidationException
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import com.fasterxml.jackson.core.JsonParseException
import kotlinx.coroutines.runBlocking
import standin.StandInService
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotEquals
import kotlin.test.assertSame
import kotlin.test.assertTrue

class Route53RecoveryControlConfigClientTest {
    private val cluster = "arn:aws:route53-recovery-control::111122223333:cluster/one"
    /**
     * The service starts when the test object is created, and stop() shuts it down after each
     * test; its key id and secret match client()'s defaults.
     */
    private val service = StandInService(0, "AKIDTEST", "test-secret", listOf(cluster)).apply { start() }
    /**
     * The port is read after start(), so the endpoint follows whatever port the service bound.
     */
    private val standIn = "http://localhost:${service.port}"
    /**
     * The body omits ClusterArn, ControlPanelArn and DefaultControlPanel and adds an unknown
     * nested Extra member, so parsing must skip Extra and leave the defaults in place.
     */
    private val panelBody = """{"ControlPanel":{"Name":"p","Extra":{"a":[1]},"Status":"DEPLOYED","RoutingControlCount":2}}"""

    @AfterTest
    fun stop() = service.stop()

    /**
     * Each call builds a new client; attempts goes into RetryStrategy, and the secret can be set
     * to differ from the service's.
     */
    private fun client(endpoint: String, secret: String = "test-secret", attempts: Int = 3) = Route53RecoveryControlConfigClient(
        Route53RecoveryControlConfigClient.Config("us-west-2", { _, _ -> endpoint }, RetryStrategy(attempts), { Credentials("AKIDTEST", secret) })
    )

    @Test
    fun createsControlPanels() = runBlocking {
        // Two separate clients create the panels, so any difference between the results comes from
        // state the service keeps.
        val first = client(standIn).createControlPanel(CreateControlPanelRequest(cluster, "first")).controlPanel!!
        val second = client(standIn).createControlPanel(CreateControlPanelRequest(cluster, "second")).controlPanel!!
        assertEquals("first", first.name)
        assertEquals(cluster, first.clusterArn)
        // A new panel is expected to come back PENDING, not default, with no routing controls.
        assertEquals(Status.PENDING, first.status)
        assertEquals(false, first.defaultControlPanel)
        assertEquals(0, first.routingControlCount)
        assertTrue(first.controlPanelArn!!.startsWith("arn:aws:route53-recovery-control::111122223333:controlpanel/"))
        assertEquals("second", second.name)
        assertNotEquals(first.controlPanelArn, second.controlPanelArn)
    }

    @Test
    fun serviceErrorsComeBackTyped() = runBlocking {
        val client = client(standIn)
        // An empty name is not null, so the serializer still sends it and the service rejects it.
        // The code, status and request id must all be filled in on the exception.
        val invalid = assertFailsWith<ValidationException> { client.createControlPanel(CreateControlPanelRequest(cluster, "")) }
        assertEquals("ControlPanelName and ClusterArn are required", invalid.message)
        assertEquals("ValidationException", invalid.errorCode)
        assertEquals(400, invalid.statusCode)
        assertTrue(invalid.requestId!!.isNotEmpty())
        // Appending -x gives a cluster ARN that is not in the service's list.
        val missing = assertFailsWith<ResourceNotFoundException> { client.createControlPanel(CreateControlPanelRequest("$cluster-x", "p")) }
        assertEquals("Cluster $cluster-x was not found", missing.message)
        client.createControlPanel(CreateControlPanelRequest(cluster, "twice"))
        // The same name in the same cluster succeeds once and then conflicts.
        val conflict = assertFailsWith<ConflictException> { client.createControlPanel(CreateControlPanelRequest(cluster, "twice")) }
        assertEquals("Control panel twice already exists in $cluster", conflict.message)

        // Answers go out in order, one per request: the first call gets the 400 and the second
        // call gets the 502. With attempts = 1 the 502 is not retried, so it is the second call
        // that sees it.
        ScriptedServer(Triple(400, "UnmodeledException", """{"message":"not modeled"}"""), Triple(502, null, "<html>bad gateway</html>")).use {
            val unmodeled = assertFailsWith<Route53RecoveryControlConfigException> { client(it.endpoint, attempts = 1).createControlPanel(CreateControlPanelRequest(cluster, "p")) }
            // Exact classes are compared, so an unknown code must not map to any modeled subclass.
            assertEquals(Route53RecoveryControlConfigException::class, unmodeled::class)
            assertEquals("not modeled", unmodeled.message)
            assertEquals("UnmodeledException", unmodeled.errorCode)
            val unparsed = assertFailsWith<Route53RecoveryControlConfigException> { client(it.endpoint, attempts = 1).createControlPanel(CreateControlPanelRequest(cluster, "p")) }
            // The HTML body can't be parsed as JSON. The parser's exception must become the cause,
            // and the status must still be set.
            assertIs<JsonParseException>(unparsed.cause)
            assertEquals(502, unparsed.statusCode)
        }
    }

    @Test
    fun retriesOnlyRetryableFailures() = runBlocking {
        // The 429 is retried under the default three attempts, and the 200 answers the retry, so
        // two requests arrive.
        ScriptedServer(Triple(429, "ThrottlingException", """{"message":"slow down"}"""), Triple(200, null, panelBody)).use {
            val panel = client(it.endpoint).createControlPanel(CreateControlPanelRequest(cluster, "p")).controlPanel!!
            assertEquals(Status.DEPLOYED, panel.status)
            assertEquals(2, panel.routingControlCount)
            assertEquals(2, it.requests.size)
        }
        // A 400 validation error is not retried: only one request arrives, and the 200 is never
        // served.
        ScriptedServer(Triple(400, "ValidationException", """{"message":"bad"}"""), Triple(200, null, panelBody)).use {
            assertFailsWith<ValidationException> { client(it.endpoint).createControlPanel(CreateControlPanelRequest(cluster, "p")) }
            assertEquals(1, it.requests.size)
        }
        // With attempts = 2, the 500 fails the first attempt and the 429 fails the second. The
        // attempts then run out, the 429's ThrottlingException surfaces, and the 200 is never
        // asked for.
        ScriptedServer(Triple(500, "InternalServerException", "{}"), Triple(429, "ThrottlingException", "{}"), Triple(200, null, panelBody)).use {
            assertFailsWith<ThrottlingException> { client(it.endpoint, attempts = 2).createControlPanel(CreateControlPanelRequest(cluster, "p")) }
            assertEquals(2, it.requests.size)
        }
    }

    @Test
    fun signsWithTheClientCredentials() = runBlocking<Unit> {
        // Only the secret differs from the service's, so the signature check must fail with
        // AccessDeniedException.
        assertFailsWith<AccessDeniedException> { client(standIn, secret = "wrong").createControlPanel(CreateControlPanelRequest(cluster, "p")) }
    }

    @Test
    fun sendsTheUserAgentOfTheApi() = runBlocking {
        ScriptedServer(Triple(200, null, panelBody)).use {
            client(it.endpoint).createControlPanel(CreateControlPanelRequest(cluster, "p"))
            // Only the api part of the User-Agent is pinned; whatever follows the space may vary
            // between machines.
            assertTrue(it.requests.single().getFirst("User-Agent").startsWith("api/Route53-Recovery-Control-Config#0.9.2-alpha "))
        }
    }

    @Test
    fun installersSetTheSharedMetadata() {
        // Each installer gets a fresh UserAgent.Config and must store the one shared
        // awsUserAgentMetadata, checked by identity rather than equality.
        for (installer in listOf(UpdateRoutingControlUserAgentInstaller, UpdateSafetyRuleUserAgentInstaller)) {
            val config = UserAgent.Config()
            installer(config)
            assertSame(awsUserAgentMetadata, config.staticMetadata)
        }
    }
}
