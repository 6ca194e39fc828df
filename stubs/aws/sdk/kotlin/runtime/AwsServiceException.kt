// Stand-in for the maker's runtime: an error of a service, with the metadata of its response.
package aws.sdk.kotlin.runtime

open class AwsServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    var errorCode: String? = null
    var errorMessage: String? = null
    var requestId: String? = null
    var statusCode: Int? = null
}
