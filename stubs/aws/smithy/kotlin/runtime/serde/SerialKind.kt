// Stand-in for the maker's runtime: the kind of a serialized field.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind { Boolean, Integer, String, Struct }
