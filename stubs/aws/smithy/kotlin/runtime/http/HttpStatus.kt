// Stand-in for the maker's runtime: the class of a response status.
package aws.smithy.kotlin.runtime.http

fun Int.isSuccess(): Boolean = this in 200..299
