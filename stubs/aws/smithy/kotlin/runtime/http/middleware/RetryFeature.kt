// Stand-in for the maker's runtime: sends a request again while its policy calls the failure
// retryable, under its strategy.
package aws.smithy.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureKey
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.retries.RetryStrategy

object RetryFeature : FeatureKey<RetryFeature.Config> {
    override fun create() = Config()

    class Config : Feature {
        lateinit var strategy: RetryStrategy
        lateinit var policy: (Result<HttpResponse>) -> Boolean

        override suspend fun handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> HttpResponse) =
            strategy.retry(policy) { next(request) }
    }
}
