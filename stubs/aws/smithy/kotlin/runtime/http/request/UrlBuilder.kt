// Stand-in for the maker's runtime: the URL of a request, its parts set one by one.
package aws.smithy.kotlin.runtime.http.request

import java.net.URI

class UrlBuilder {
    var scheme = "https"
    var host = ""
    var port = -1
    var path = ""

    fun build() = URI(scheme, null, host, port, path, null, null)
}
