// Stand-in for the maker's runtime: a body held in memory.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

class ByteArrayContent(val bytes: ByteArray) : HttpBody()
