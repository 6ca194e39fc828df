// Stand-in for the maker's runtime: the base URL of a service in a region.
package aws.sdk.kotlin.runtime.endpoint

fun interface AwsEndpointResolver {
    fun resolve(serviceId: String, region: String): String
}
