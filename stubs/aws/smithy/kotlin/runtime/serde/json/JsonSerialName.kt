// Stand-in for the maker's runtime: the JSON member name of a field.
package aws.smithy.kotlin.runtime.serde.json

class JsonSerialName(val name: String)
