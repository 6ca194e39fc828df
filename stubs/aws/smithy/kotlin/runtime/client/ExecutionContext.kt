// Stand-in for the maker's runtime: what an operation's call knows besides its input.
package aws.smithy.kotlin.runtime.client

class ExecutionContext(val region: String)
