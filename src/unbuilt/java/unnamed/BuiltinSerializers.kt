/*
 * Builds one shared map from Kotlin classes to kotlinx.serialization built-in serializers and uses
 * it to catch serial-name clashes. The map is filled once, when the companion object initializes.
 * Entries for types that may be missing at runtime each sit in their own try block, so a missing
 * class drops only that entry. checkSerialNameUniq walks the map's values, compares each
 * descriptor's h() with the given name, and reports the first clash through ProtocolErrorReporter.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.InstantSerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.NothingSerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.internal.UuidSerializer

/**
 * The class declares no members of its own. All of its state lives in the companion object.
 */
abstract class BuiltinSerializers {

    companion object {
        /**
         * buildMap keeps insertion order, so the name check visits the primitive serializers first
         * and the optional ones last. A Kotlin primitive and its boxed form share one KClass, so a
         * key such as Int::class serves both.
         */
        @JvmField
        @OptIn(ExperimentalUnsignedTypes::class, ExperimentalUuidApi::class, ExperimentalTime::class)
        val serializersByClass: Map<KClass<*>, KSerializer<*>> = buildMap<KClass<*>, KSerializer<*>> {
            put(String::class, StringSerializer)
            put(Char::class, CharSerializer)
            put(CharArray::class, CharArraySerializer)
            put(Double::class, DoubleSerializer)
            put(DoubleArray::class, DoubleArraySerializer)
            put(Float::class, FloatSerializer)
            put(FloatArray::class, FloatArraySerializer)
            put(Long::class, LongSerializer)
            put(LongArray::class, LongArraySerializer)
            put(ULong::class, ULongSerializer)
            put(Int::class, IntSerializer)
            put(IntArray::class, IntArraySerializer)
            put(UInt::class, UIntSerializer)
            put(Short::class, ShortSerializer)
            put(ShortArray::class, ShortArraySerializer)
            put(UShort::class, UShortSerializer)
            put(Byte::class, ByteSerializer)
            put(ByteArray::class, ByteArraySerializer)
            put(UByte::class, UByteSerializer)
            put(Boolean::class, BooleanSerializer)
            put(BooleanArray::class, BooleanArraySerializer)
            put(Unit::class, UnitSerializer)
            put(Nothing::class, NothingSerializer)
            // The following types may be absent from the runtime; missing ones are skipped.
            try {
                put(Duration::class, DurationSerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                // The four unsigned array types are added one by one. If one is absent, the map
                // still holds the others.
                put(ULongArray::class, ULongArraySerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(UIntArray::class, UIntArraySerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(UShortArray::class, UShortArraySerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(UByteArray::class, UByteArraySerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                // If Uuid or Instant cannot be loaded, the map simply has no entry for it. A
                // lookup by that class then finds nothing.
                put(Uuid::class, UuidSerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(Instant::class, InstantSerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
        }

        @JvmStatic
        fun checkSerialNameUniq(serialName: String) {
            // This is a linear scan over all the serializers in the map. An empty or unusual name
            // gets no special handling and is reported only if some descriptor's h() equals it
            // exactly.
            for (defaultSerializer in serializersByClass.values) {
                if (serialName == defaultSerializer.descriptor.h()) {
                    // The message names the clashing serializer by its class's simple name.
                    // trimIndent removes the leading and trailing blank lines and the shared
                    // indentation.
                    ProtocolErrorReporter.report(
                        "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name $serialName there already exists ${defaultSerializer::class.simpleName}.\n                Please refer to SerialDescriptor documentation for additional information.\n            ".trimIndent()
                    )
                    // Stopping at the first match means a call makes at most one report, even when
                    // several serializers share the name.
                    break
                }
            }
        }
    }
}
