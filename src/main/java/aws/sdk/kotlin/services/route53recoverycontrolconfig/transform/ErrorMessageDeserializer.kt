/*
 * The base for the error deserializers: each subclass hands in its exception's constructor.
 * deserialize reads the whole error body, lets RestJsonErrorDeserializer pull the code and message
 * from the headers and body, and passes the message on.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.transform

import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

// Makes a modeled exception from the message of the error body.
internal abstract class ErrorMessageDeserializer<T>(private val exception: (String?) -> T) : HttpDeserialize<T> {
    /**
     * The parsed code is dropped here; this method sets nothing on the exception except its
     * message.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): T =
        exception(RestJsonErrorDeserializer.deserialize(response.headers, response.body.readAll()).message)
}
