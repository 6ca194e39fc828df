// Stand-in for the maker's runtime: a key pair that requests are signed with.
package aws.sdk.kotlin.runtime.auth.credentials

class Credentials(val accessKeyId: String, val secretAccessKey: String)
