// Creates a control panel through the client. Arguments: endpoint, cluster ARN, name; credentials
// from AWS_ACCESS_KEY_ID and AWS_SECRET_ACCESS_KEY.
package example

import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.route53recoverycontrolconfig.Route53RecoveryControlConfigClient
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateControlPanelRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Route53RecoveryControlConfigException
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking {
    // Every service and region resolves to this first argument, so the region given below only
    // goes into the call's context.
    val endpoint = args[0]
    val client = Route53RecoveryControlConfigClient(
        Route53RecoveryControlConfigClient.Config(region = "us-west-2", endpointResolver = AwsEndpointResolver { _, _ -> endpoint })
    )
    try {
        // A missing third argument sends a null name, which the serializer leaves out of the body.
        // The !! throws NullPointerException if the response carries no control panel.
        val panel = client.createControlPanel(CreateControlPanelRequest(args[1], args.getOrNull(2))).controlPanel!!
        println("Created ${panel.name}: ${panel.controlPanelArn}")
        println("cluster ${panel.clusterArn}, status ${panel.status}, default ${panel.defaultControlPanel}, routing controls ${panel.routingControlCount}")
    } catch (e: Route53RecoveryControlConfigException) {
        // Only this exception type and its subclasses are caught; any other failure propagates out
        // of runBlocking.
        println("${e::class.simpleName}: ${e.message}")
    }
}
