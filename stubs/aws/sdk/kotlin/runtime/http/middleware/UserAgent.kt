// Stand-in for the maker's runtime: sets the request's User-Agent.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureKey
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

object UserAgent : FeatureKey<UserAgent.Config> {
    override fun create() = Config()

    class Config : Feature {
        lateinit var staticMetadata: AwsUserAgentMetadata

        override suspend fun handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> HttpResponse): HttpResponse {
            // Only User-Agent is set here, whereas the SDK's middleware also sends an
            // x-amz-user-agent header.
            request.headers["User-Agent"] = staticMetadata.userAgent
            return next(request)
        }
    }
}
