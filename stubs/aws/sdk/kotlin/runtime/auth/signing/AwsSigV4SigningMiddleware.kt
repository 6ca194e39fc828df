// Stand-in for the maker's runtime: signs each attempt with SigV4, computed by aws-v4-signer-java.
package aws.sdk.kotlin.runtime.auth.signing

import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureKey
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import uk.co.lucasweb.aws.v4.signer.HttpRequest
import uk.co.lucasweb.aws.v4.signer.Signer
import uk.co.lucasweb.aws.v4.signer.credentials.AwsCredentials
import uk.co.lucasweb.aws.v4.signer.hash.Sha256
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object AwsSigV4SigningMiddleware : FeatureKey<AwsSigV4SigningMiddleware.Config> {
    override fun create() = Config()

    class Config : Feature {
        lateinit var credentialsProvider: CredentialsProvider
        lateinit var signingService: String

        override suspend fun handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> HttpResponse): HttpResponse {
            val credentials = credentialsProvider.getCredentials()
            val url = request.url.build()
            val date = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
            request.headers["X-Amz-Date"] = date
            // This stub signs only host and x-amz-date, whereas the SDK's SigV4 signer also signs
            // the request's other headers.
            request.headers["Authorization"] = Signer.builder()
                .awsCredentials(AwsCredentials(credentials.accessKeyId, credentials.secretAccessKey))
                .region(context.region)
                .header("host", url.rawAuthority)
                .header("x-amz-date", date)
                .build(HttpRequest(request.method.name, url), signingService, Sha256.get(String(request.body.readAll() ?: ByteArray(0)), Charsets.UTF_8))
                .signature
            return next(request)
        }
    }
}
