/*
 * Sends control panel creation requests to the service, sharing one HTTP engine across all calls
 * of a client. Each call builds a new operation from the request serializer and the response
 * deserializer. It then passes that operation, with the config, to
 * registerCreateControlPanelMiddleware and runs it with the config's region as context. Config
 * holds the region plus defaults for the endpoint, retry strategy and credentials, each of which a
 * caller can override on its own.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig

import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateControlPanelRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateControlPanelResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.transform.CreateControlPanelOperationDeserializer
import aws.sdk.kotlin.services.route53recoverycontrolconfig.transform.CreateControlPanelOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.retries.RetryStrategy

class Route53RecoveryControlConfigClient(val config: Config) {
    private val engine = HttpClientEngine()

    class Config(
        val region: String,
        val endpointResolver: AwsEndpointResolver = AwsEndpointResolver { _, region -> "https://route53-recovery-control-config.$region.amazonaws.com" },
        val retryStrategy: RetryStrategy = RetryStrategy(),
        val credentialsProvider: CredentialsProvider = CredentialsProvider {
            // This body runs only when credentials are requested, so a Config builds without the
            // variables set, and error() throws IllegalStateException only at that later point.
            Credentials(
                System.getenv("AWS_ACCESS_KEY_ID") ?: error("AWS_ACCESS_KEY_ID is not set"),
                System.getenv("AWS_SECRET_ACCESS_KEY") ?: error("AWS_SECRET_ACCESS_KEY is not set"),
            )
        },
    )

    suspend fun createControlPanel(input: CreateControlPanelRequest): CreateControlPanelResponse {
        // A fresh operation per call keeps the middleware registered for one call off every other
        // call.
        val op = SdkHttpOperation(CreateControlPanelOperationSerializer(), CreateControlPanelOperationDeserializer())
        registerCreateControlPanelMiddleware(config, op)
        return op.roundTrip(engine, ExecutionContext(config.region), input)
    }
}
