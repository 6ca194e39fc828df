/*
 * Writes the JSON body of a control panel creation call: one object with ClusterArn and
 * ControlPanelName, each written only when its request property is not null.
 * CreateControlPanelRequest(cluster, null) yields only ClusterArn. An empty name is still written,
 * which is how the tests' empty name reaches the service.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.transform

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateControlPanelRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateControlPanelOperationBody(context: ExecutionContext, input: CreateControlPanelRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLUSTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClusterArn"))
    val CONTROLPANELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ControlPanelName"))

    serializer.serializeStruct {
        input.clusterArn?.let { field(CLUSTERARN_DESCRIPTOR, it) }
        input.controlPanelName?.let { field(CONTROLPANELNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
