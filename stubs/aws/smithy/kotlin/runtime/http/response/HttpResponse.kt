// Stand-in for the maker's runtime: a response as it came back.
package aws.smithy.kotlin.runtime.http.response

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody

class HttpResponse(val status: Int, val headers: Headers, val body: HttpBody)
