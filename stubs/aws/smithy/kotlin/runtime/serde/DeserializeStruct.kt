// Stand-in for the maker's runtime: reads a structure field by field.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

inline fun <T> JsonDeserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: JsonDeserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()
