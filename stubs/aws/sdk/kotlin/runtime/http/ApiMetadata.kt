// Stand-in for the maker's runtime: the name and version of an API.
package aws.sdk.kotlin.runtime.http

class ApiMetadata(val serviceId: String, val version: String)
