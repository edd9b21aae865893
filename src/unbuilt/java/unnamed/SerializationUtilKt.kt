/*
 * Picks how a JSON encoder writes a value. resolveDescriptor unwraps contextual and inline
 * descriptors to the one that describes the data. selectWriteMode uses it to check map keys before
 * choosing a WriteMode from the descriptor's kind.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.modules.SerializersModule

/**
 * Recurses until neither case applies. A contextual descriptor with no captured class or no
 * registered serializer comes back unchanged, and an inline one is replaced by its only element.
 */
fun resolveDescriptor(descriptor: DescriptorSchema, module: SerializersModule): DescriptorSchema {
    val resolvedDescriptor = descriptor
    val kind = descriptor.kind
    if (kind == SerialKind.CONTEXTUAL) {
        val contextualClass: KClass<*>? = descriptor.capturedKClass
        val substitute = if (contextualClass != null) {
            val serializerOrNull = module.getContextual(contextualClass, emptyList())
            serializerOrNull?.descriptor
        } else null
        if (substitute != null) {
            return resolveDescriptor(substitute, module)
        } else {
            return resolvedDescriptor
        }
    } else if (descriptor.isInline) {
        val single = descriptor.getElementDescriptor(0)
        return resolveDescriptor(single, module)
    } else {
        return resolvedDescriptor
    }
}

fun selectWriteMode(descriptor: DescriptorSchema, json: Json): WriteMode {
    val kind2 = descriptor.kind
    if (kind2 is PolymorphicKind) {
        return WriteMode.POLY_OBJ
    } else if (kind2 == StructureKind.LIST) {
        return WriteMode.LIST
    } else if (kind2 == StructureKind.MAP) {
        val keyDescriptor = resolveDescriptor(descriptor.getElementDescriptor(0), json.serializersModule)
        val keyKind = keyDescriptor.kind
        // Allow only primitive and enum JSON keys by default
        if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
            return WriteMode.MAP
        } else if (!json.configuration.allowStructuredMapKeys) {
            throw JsonErrors.invalidKeyKind(keyDescriptor)
        }
        // Allow list/object keys on demand
        return WriteMode.LIST
    } else {
        return WriteMode.OBJ
    }
}
