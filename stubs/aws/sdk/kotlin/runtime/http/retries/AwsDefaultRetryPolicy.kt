// Stand-in for the maker's runtime: retries throttling, server errors and broken connections.
package aws.sdk.kotlin.runtime.http.retries

import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.io.IOException

object AwsDefaultRetryPolicy : (Result<HttpResponse>) -> Boolean {
    override fun invoke(result: Result<HttpResponse>) = result.fold({ it.status == 429 || it.status >= 500 }, { it is IOException })
}
