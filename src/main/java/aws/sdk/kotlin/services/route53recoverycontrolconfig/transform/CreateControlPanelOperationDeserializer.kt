/*
 * Turns the HTTP response of the create-control-panel call into a CreateControlPanelResponse. A
 * status that is not a success goes to throwCreateControlPanelError. Otherwise a response builder
 * is filled from the JSON body.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.transform

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateControlPanelResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateControlPanelOperationDeserializer : HttpDeserialize<CreateControlPanelResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateControlPanelResponse =
        if (!response.status.isSuccess()) {
            throwCreateControlPanelError(context, response)
        } else {
            val builder = CreateControlPanelResponse.Builder()
            // A null body from readAll leaves the builder untouched, so build() then yields a
            // response with no control panel set.
            response.body.readAll()?.let { deserializeCreateControlPanelOperationBody(builder, it) }
            builder.build()
        }
}
