// Stand-in for the maker's runtime: a field of a structure; its index is set when it is added to one.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class SdkFieldDescriptor(val kind: SerialKind, val trait: JsonSerialName) {
    var index = 0
        internal set
}
