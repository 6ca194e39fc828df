// Stand-in for the maker's runtime: sends the request to the endpoint of the service in the
// client's region.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureKey
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.net.URI

object ResolveAwsEndpoint : FeatureKey<ResolveAwsEndpoint.Config> {
    override fun create() = Config()

    class Config : Feature {
        lateinit var serviceId: String
        lateinit var resolver: AwsEndpointResolver

        override suspend fun handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> HttpResponse): HttpResponse {
            val endpoint = URI(resolver.resolve(serviceId, context.region))
            request.url {
                scheme = endpoint.scheme
                host = endpoint.host
                port = endpoint.port
            }
            return next(request)
        }
    }
}
