// Stand-in for the maker's runtime: the code and message of an error response.
package aws.sdk.kotlin.runtime.http

class ErrorDetails(val code: String?, val message: String?)
