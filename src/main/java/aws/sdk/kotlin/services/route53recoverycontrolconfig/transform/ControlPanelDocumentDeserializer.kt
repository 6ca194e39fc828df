/*
 * Reads one JSON control panel object into a ControlPanel. Each field descriptor pairs a JSON
 * member name with its kind. The object descriptor gathers them so the struct reader can report
 * which known member comes next, and the loop stores that member's value in a Builder until the
 * object ends. Members the descriptors don't name are skipped, and members absent from the JSON
 * keep the Builder's defaults.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.transform

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ControlPanel
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Status
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeControlPanelDocument(deserializer: JsonDeserializer): ControlPanel {
    val builder = ControlPanel.Builder()
    val CLUSTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClusterArn"))
    val CONTROLPANELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ControlPanelArn"))
    val DEFAULTCONTROLPANEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DefaultControlPanel"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val ROUTINGCONTROLCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RoutingControlCount"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERARN_DESCRIPTOR)
        field(CONTROLPANELARN_DESCRIPTOR)
        field(DEFAULTCONTROLPANEL_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ROUTINGCONTROLCOUNT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // Registering the descriptors in OBJ_DESCRIPTOR gives each one the index that the when
    // branches below compare against.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex gives the index of the next known member, or null at the end of
            // the object. For an unknown name it gives some other value, and skipValue then passes
            // over that member's whole value, nested parts included. The tests' "Extra":{"a":[1]}
            // is such a member.
            when (findNextFieldIndex()) {
                CLUSTERARN_DESCRIPTOR.index -> builder.clusterArn = deserializer.deserializeString()
                CONTROLPANELARN_DESCRIPTOR.index -> builder.controlPanelArn = deserializer.deserializeString()
                DEFAULTCONTROLPANEL_DESCRIPTOR.index -> builder.defaultControlPanel = deserializer.deserializeBoolean()
                NAME_DESCRIPTOR.index -> builder.name = deserializer.deserializeString()
                ROUTINGCONTROLCOUNT_DESCRIPTOR.index -> builder.routingControlCount = deserializer.deserializeInt()
                // Status.valueOf needs the exact constant name: "DEPLOYED" gives Status.DEPLOYED,
                // and any other spelling, lowercase included, throws IllegalArgumentException.
                STATUS_DESCRIPTOR.index -> builder.status = Status.valueOf(deserializer.deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // With the tests' panelBody, clusterArn and controlPanelArn stay null and defaultControlPanel
    // stays false here.
    return builder.build()
}
