// Stand-in for the maker's runtime: what an operation installs, making a new feature to configure.
package aws.smithy.kotlin.runtime.http.operation

interface FeatureKey<C : Feature> {
    fun create(): C
}
