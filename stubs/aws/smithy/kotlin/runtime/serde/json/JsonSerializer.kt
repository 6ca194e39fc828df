// Stand-in for the maker's runtime: writes JSON with Jackson's generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import com.fasterxml.jackson.core.JsonFactory
import java.io.ByteArrayOutputStream

class JsonSerializer {
    private val output = ByteArrayOutputStream()
    private val generator = JsonFactory().createGenerator(output)

    fun serializeStruct(block: JsonSerializer.() -> Unit) {
        generator.writeStartObject()
        block()
        generator.writeEndObject()
    }

    fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.trait.name, value)

    fun toByteArray(): ByteArray {
        generator.close()
        return output.toByteArray()
    }
}
