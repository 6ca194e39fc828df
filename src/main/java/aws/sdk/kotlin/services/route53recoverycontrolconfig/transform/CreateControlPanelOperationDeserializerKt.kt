/*
 * Decodes the JSON payloads of the create-control-panel call: one path maps an error response to a
 * thrown service exception, the other reads a success body into a response builder. The error path
 * reads the body once and rewraps it, so each per-code exception deserializer can read it again.
 * It then attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateControlPanelResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Route53RecoveryControlConfigException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun throwCreateControlPanelError(context: ExecutionContext, response: HttpResponse): Nothing {
    // read the entire response body
    val payload = response.body.readAll()
    // wraps payload in response type
    val wrappedResponse = response.withPayload(payload)
    // If the body is not a parsable restJson1 error, a generic service exception is thrown
    // instead, with the parse failure as its cause and metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw Route53RecoveryControlConfigException(message = "Failed to parse response as 'restJson1' error", cause = ex).also { exception ->
            setAseErrorMetadata(exception, wrappedResponse, null)
        }
    }

    // Codes are matched exactly, and any code not listed falls through to a plain service
    // exception that holds only the parsed message.
    val e: Route53RecoveryControlConfigException = when(errorDetails.code) {
        // only deserialize modeled exceptions, else default to "unknown" service exception with message
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> Route53RecoveryControlConfigException(errorDetails.message)
    }
    // attach the error metadata to the exception
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeCreateControlPanelOperationBody(builder: CreateControlPanelResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call; only the ControlPanel key is declared, so it is
    // the sole field index that writes to the builder.
    val CONTROLPANEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ControlPanel"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROLPANEL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object ends, which exits the loop; any other
        // key is skipped, so extra fields in the body do not fail parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                CONTROLPANEL_DESCRIPTOR.index -> builder.controlPanel = deserializeControlPanelDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
