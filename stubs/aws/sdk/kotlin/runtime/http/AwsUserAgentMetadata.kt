// Stand-in for the maker's runtime: the User-Agent of an API's requests.
package aws.sdk.kotlin.runtime.http

class AwsUserAgentMetadata(val userAgent: String) {
    companion object {
        fun fromEnvironment(api: ApiMetadata) = AwsUserAgentMetadata(
            "api/${api.serviceId.replace(' ', '-')}#${api.version} " +
                "os/${System.getProperty("os.name").replace(' ', '-')} lang/java#${System.getProperty("java.version")}"
        )
    }
}
