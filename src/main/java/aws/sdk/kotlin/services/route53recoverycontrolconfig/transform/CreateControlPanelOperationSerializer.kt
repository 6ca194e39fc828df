/*
 * Builds the outgoing HTTP request for creating a control panel: a POST to /controlpanel whose
 * body is the request object serialized by serializeCreateControlPanelOperationBody.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.transform

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateControlPanelRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateControlPanelOperationSerializer : HttpSerialize<CreateControlPanelRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateControlPanelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        
        builder.url { 
            path = "/controlpanel"
        }

        val payload = serializeCreateControlPanelOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // Since the body was just set to ByteArrayContent, this check passes here; setMissing
        // keeps any Content-Type already on the headers and only adds application/json when none
        // exists.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
