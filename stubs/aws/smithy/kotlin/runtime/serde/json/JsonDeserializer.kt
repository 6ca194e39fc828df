// Stand-in for the maker's runtime: reads JSON as a stream of tokens, with Jackson's parser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

class JsonDeserializer(payload: ByteArray) {
    private val parser = JsonFactory().createParser(payload).apply { nextToken() }

    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        parser.nextToken()
        return FieldIterator(descriptor)
    }

    fun deserializeString(): String = parser.text.also { parser.nextToken() }

    fun deserializeBoolean(): Boolean = parser.booleanValue.also { parser.nextToken() }

    fun deserializeInt(): Int = parser.intValue.also { parser.nextToken() }

    inner class FieldIterator(private val descriptor: SdkObjectDescriptor) {
        // The index of the next field's descriptor, -1 for a field it doesn't have, null at the end.
        fun findNextFieldIndex(): Int? {
            if (parser.currentToken() == JsonToken.END_OBJECT) {
                parser.nextToken()
                return null
            }
            val name = parser.currentName()
            parser.nextToken()
            return descriptor.fields.find { it.trait.name == name }?.index ?: -1
        }

        fun skipValue() {
            parser.skipChildren()
            parser.nextToken()
        }
    }
}
