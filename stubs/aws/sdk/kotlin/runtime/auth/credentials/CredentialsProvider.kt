// Stand-in for the maker's runtime: where the credentials of each request come from.
package aws.sdk.kotlin.runtime.auth.credentials

fun interface CredentialsProvider {
    fun getCredentials(): Credentials
}
