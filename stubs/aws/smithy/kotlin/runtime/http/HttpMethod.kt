// Stand-in for the maker's runtime: the methods that requests are sent with.
package aws.smithy.kotlin.runtime.http

enum class HttpMethod { POST }
