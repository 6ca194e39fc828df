// Stand-in for the maker's runtime: helpers for the response of an error.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

fun HttpResponse.withPayload(payload: ByteArray?) = HttpResponse(status, headers, payload?.let(::ByteArrayContent) ?: HttpBody.Empty)

fun setAseErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
    exception.requestId = response.headers["X-Amzn-RequestId"]
    exception.statusCode = response.status
}
