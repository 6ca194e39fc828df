// Stand-in for the maker's runtime: the fields of a structure.
package aws.smithy.kotlin.runtime.serde

class SdkObjectDescriptor private constructor() {
    internal val fields = mutableListOf<SdkFieldDescriptor>()

    fun field(descriptor: SdkFieldDescriptor) {
        descriptor.index = fields.size
        fields += descriptor
    }

    companion object {
        fun build(block: SdkObjectDescriptor.() -> Unit) = SdkObjectDescriptor().apply(block)
    }
}
