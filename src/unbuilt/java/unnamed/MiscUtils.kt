/*
 * Collects standalone helpers: argument and index checks that build messages from templates,
 * Android pixel and dp conversions, and escaping and parsing of raw bytes, zip records, keysets
 * and JSON. It also builds Bundles from key-value pairs, hashes and describes serialization
 * descriptors, and maps progress values between two circular float breakpoint lists. The index
 * checks either return silently or stop with an exception or an error report. The only mutable
 * shared state is cachedDeviceIdHash, which getDeviceIdHash fills on its first call and then
 * reuses for the life of the process.
 */
package unnamed

import ads_mobile_sdk.cn0
import ads_mobile_sdk.pq0
import ads_mobile_sdk.qp2
import ads_mobile_sdk.sj0
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Pair
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import androidx.collection.FloatList
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.fido.zzgx
import com.google.crypto.tink.BinaryKeysetReader
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.gson.JsonObject
import java.io.IOException
import java.io.RandomAccessFile
import java.io.Serializable
import java.math.BigInteger
import java.net.MalformedURLException
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.collections.AbstractMutableList
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.yield
import kotlinx.serialization.descriptors.elementDescriptors

@JvmField
val lock: Any = Any()

@JvmField
val intEnumValues: IntArray = intArrayOf(1, 2, 3, 4, 5, 6, 7)

/**
 * Written only by getDeviceIdHash, which computes a value while this is null; once it is non-null,
 * later calls return it unchanged.
 */
@kotlin.jvm.JvmField
public var cachedDeviceIdHash: String? = null

/**
 * Produces an escaped text form of the bytes: known control and quote characters become backslash
 * escapes, printable ASCII 0x20..0x7e is copied, and every other byte becomes a backslash plus
 * three octal digits. The loop runs i from 0 below bytes.d(), reading each byte through
 * bytes.b(i).
 */
fun escapeBytes(bytes: zzgx): String {
    val result = StringBuilder(bytes.d())
    for (i in 0..<bytes.d()) {
        val b: Byte = bytes.b(i)
        when (b.toInt()) {
            '\\'.code -> result.append("\\\\")
            '\"'.code -> result.append("\\\"")
            '\''.code -> result.append("\\'")
            '\u0007'.code -> result.append("\\a")
            '\b'.code -> result.append("\\b")
            '\u000C'.code -> result.append("\\f")
            '\n'.code -> result.append("\\n")
            '\r'.code -> result.append("\\r")
            '\t'.code -> result.append("\\t")
            '\u000b'.code -> result.append("\\v")
            else -> if ((b >= 0x20) && (b <= 0x7e)) {
                result.append(b.toInt().toChar())
            } else {
                // Note:  Bytes with the high-order bit set should be escaped.  Since zzgx bytes
                // are signed, such bytes will be negative, and fall into the next case.
                result.append('\\')
                // The three digits come from bits 7-6, 5-3 and 2-0 of the sign-extended int; byte
                // -1 gives 3, 7, 7 and so "\377", while byte 0x01 gives "\001".
                result.append((((b.toInt() ushr 6) and 3) + 0x30).toChar())
                result.append((((b.toInt() ushr 3) and 7) + 0x30).toChar())
                result.append(((b.toInt() and 7) + 0x30).toChar())
            }
        }
    }

    return result.toString()
}

/**
 * Accepts only 0 <= index < size. For example, index 5 with size 3 throws "index (5) must be less
 * than size (3)". A negative index is reported before any check of size, so a negative size is
 * only reported when the index is non-negative.
 */
fun checkElementIndex(index: Int, size: Int) {
    if ((index < 0) || (index >= size)) {
        var desc: String

        if (index >= 0) {
            if (size < 0) {
                ProtocolErrorReporter.throwIllegalArgument("negative size: " + size)
                return
            }
            desc = LenientFormatter.format(
                "%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            desc = LenientFormatter.format("%s (%s) must not be negative", "index", index)
        }

        throw IndexOutOfBoundsException(desc)
    }
}

/**
 * Verifies that the first `count` objects are non-null.
 */
fun checkElementsNotNull(count: Int, objects: Array<Any?>) {
    // Reports the first null through ProtocolErrorReporter with its position, for example "at
    // index 2", and then stops scanning, so later nulls are not reported.
    for (i in 0..<count) {
        if (objects[i] == null) {
            ProtocolErrorReporter.throwNullPointer("at index " + i)
            break
        }
    }
}

/**
 * Same bounds rule as checkElementIndex (0 <= index < size), but the message text is built with
 * MessageFormatter.lenientFormat.
 */
fun checkIndex(index: Int, size: Int) {
    if ((index < 0) || (index >= size)) {
        var desc: String

        if (index >= 0) {
            if (size < 0) {
                ProtocolErrorReporter.throwIllegalArgument("negative size: " + size)
                return
            }
            desc = MessageFormatter.lenientFormat(
                "%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            desc = MessageFormatter.lenientFormat("%s (%s) must not be negative", "index", index)
        }

        throw IndexOutOfBoundsException(desc)
    }
}

/**
 * Passes the message and whether this thread has a Looper to Preconditions.i, then returns
 * Looper.myLooper(), which is null on a thread that never called Looper.prepare().
 */
fun requireLooper(): Looper? {
    Preconditions.i("Can't create handler inside thread that has not called Looper.prepare()", Looper.myLooper() != null)
    return Looper.myLooper()
}

/**
 * A position may equal size, unlike an element index: with size 3, index 3 passes and index 4 goes
 * to ErrorLogger.reportIndexError with "index (4) must not be greater than size (3)".
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        ErrorLogger.reportIndexError(badPositionIndex(index, size, "index"))
    }
}

/**
 * Checks start first, then end, then their order. With size 5, start 6 reports the start index;
 * start 2 and end 1 reports "end index (1) must not be less than start index (2)".
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        val desc: String?
        if (start < 0 || start > size) {
            desc = badPositionIndex(start, size, "start index")
        } else if (end < 0 || end > size) {
            desc = badPositionIndex(end, size, "end index")
        } else {
            desc = MessageFormatter.lenientFormat(
                "end index (%s) must not be less than start index (%s)", end, start)
        }
        throw IndexOutOfBoundsException(desc)
    }
}

/**
 * Builds the message only for an index already known to be out of range: a negative index wins
 * over a negative size, and otherwise the index is taken to exceed size.
 */
fun badPositionIndex(index: Int, size: Int, desc: String): String? {
    if (index < 0) {
        return MessageFormatter.lenientFormat("%s (%s) must not be negative", desc, index)
    } else if (size < 0) {
        ProtocolErrorReporter.throwIllegalArgument("negative size: " + size)
        return null
    } else {
        // index > size
        return MessageFormatter.lenientFormat(
            "%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}

fun checkPositionIndexesFormatted(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        val desc: String?
        if (start < 0 || start > size) {
            desc = badPositionIndexFormatted(start, size, "start index")
        } else if (end < 0 || end > size) {
            desc = badPositionIndexFormatted(end, size, "end index")
        } else {
            // end < start
            desc = LenientFormatter.format(
                "end index (%s) must not be less than start index (%s)", end, start)
        }
        throw IndexOutOfBoundsException(desc)
    }
}

/**
 * Returns false for the signed bytes -128..-65 and true for -64..127.
 */
fun isNotTrailingUtf8Byte(b: Byte): Boolean {
    return b > -65
}

fun badPositionIndexFormatted(index: Int, size: Int, desc: String): String? {
    if (index < 0) {
        return LenientFormatter.format("%s (%s) must not be negative", desc, index)
    } else if (size < 0) {
        ProtocolErrorReporter.throwIllegalArgument("negative size: " + size)
        return null
    } else {
        // index > size
        return LenientFormatter.format(
            "%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}

/**
 * Zero is rejected with a NullPointerException; any other value, negative ones included, is
 * decremented, so 3 gives 2 and -1 gives -2.
 */
fun decrementOrThrow(i: Int): Int {
    var i = i
    if (i == 0) {
        throw NullPointerException()
    }

    i--
    return i
}

/**
 * Scales by the display density and then truncates: 10 dip at density 2.625 is 26.25, which
 * becomes 26.
 */
fun dipToPixels(context: Context, dip: Int): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(), getDisplayMetrics(context)).toInt()
}

/**
 * Decodes URL-safe Base64 with no padding or line wraps, checks SecretKeyAccess.a for null, reads
 * a Keyset from the bytes and wraps the resulting KeysetHandle in pq0.
 */
fun keysetFromBase64(base64: String): pq0? {
    val decodedKeyset: ByteArray =
        Base64.decode(base64, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    if (SecretKeyAccess.a == null) {
        ProtocolErrorReporter.throwNullPointer("SecretKeyAccess cannot be null")
        return null
    }
    val handle: KeysetHandle
    // Only IOException is caught here; it is logged as "Parse keyset failed" and turned into null.
    try {
        val keyset: Keyset = BinaryKeysetReader.a(decodedKeyset).a.use { inputStream ->
            Keyset.M(
                inputStream,
                ExtensionRegistryLite.a())
        }
        handle = KeysetHandle.d(keyset)
    } catch (e: IOException) {
        ErrorLogger.logError("Parse keyset failed")
        return null
    }
    return pq0(handle)
}

/**
 * Reads "name" and the optional "info" object and passes both to qp2. Any exception thrown while
 * reading is recorded through MiscUtilsInternal.errorReport and results in null.
 */
fun parseNamedInfo(namedInfo: JsonObject): qp2? {
    try {
        val name = namedInfo.A("name").s()
        val info: JsonObject? = namedInfo.A("info")?.o()
        return qp2(info, name)
    } catch (e: Exception) {
        // Uses the exception message, or the exception class name when the message is null, so the
        // recorded text is never null.
        MiscUtilsInternal.errorReport(e, e).messages.add(e.message ?: e.javaClass.name)
        return null
    }
}

/**
 * Each edge is divided by density and rounded to the nearest int, with halves rounded up: at
 * density 2.0, a left edge of 3 px gives 1.5 and then 2 dp.
 */
fun pxRectToDp(context: Context, rect: Rect): Rect {
    return Rect(
        (rect.left / getDisplayMetrics(context).density).roundToInt(),
        (rect.top / context.resources.displayMetrics.density).roundToInt(),
        (rect.right / context.resources.displayMetrics.density).roundToInt(),
        (rect.bottom / context.resources.displayMetrics.density).roundToInt()
    )
}

fun getDisplayMetrics(context: Context): DisplayMetrics {
    return context.resources.displayMetrics
}

// Returns zip end of central directory on success or null on failure
@Throws(IOException::class)
fun findZipEndOfCentralDirectory(file: RandomAccessFile, maxCommentSize: Int): Pair<ByteBuffer, Long>? {
    // The comment length in a zip end-of-central-directory record is a 16-bit field, so only
    // 0..65535 is accepted.
    if (maxCommentSize < 0 || maxCommentSize > 65535) {
        ProtocolErrorReporter.throwIllegalArgument(prefixInt(maxCommentSize, "maxCommentSize: "))
        return null
    }

    val fileSize: Long = file.length()
    // 22 bytes: minimum size of the end of central directory record
    if (fileSize < 22) {
        return null
    }

    // Reads only the file's tail: 22 bytes plus the smaller of maxCommentSize and the bytes before
    // those 22. For fileSize 1000 and maxCommentSize 100, that is 122 bytes starting at file
    // offset 878.
    var buffer: ByteBuffer =
        ByteBuffer.allocate(
            22
                    + Math.min(
                maxCommentSize.toLong(),
                fileSize - 22
            )
                .toInt()
        )
    buffer.order(ByteOrder.LITTLE_ENDIAN)
    val bufferSize: Int = buffer.capacity()
    val bufferBaseFilePosition: Long = fileSize - bufferSize
    file.seek(bufferBaseFilePosition)
    file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())

    if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
        ProtocolErrorReporter.throwIllegalArgument("ByteBuffer byte order must be little endian")
        return null
    }

    var eocdOffset = -1
    if (bufferSize >= 22) {
        val expectedEocdinMinSize: Int = bufferSize - 22

        val comment = min(expectedEocdinMinSize, 65535 /* ZIP_END_OF_CENTRAL_DIRECTORY_MAX_COMMENT_SIZE */)
        // Scans backward from the last spot a 22-byte record could start, with i as the comment
        // length that position would imply. A signature match counts only if its stored comment
        // length equals i, so the record plus its comment ends exactly at end of file.
        for (i in 0..comment) {
            eocdOffset = expectedEocdinMinSize - i

            // 0x06054b50: end of central directory signature
            if (buffer.getInt(eocdOffset) == 101010256) {
                // the comment length field sits 20 bytes into the record
                val maybeComment = buffer.getShort(eocdOffset + 20).toInt() and 0xffff
                // Continuing the example, a match at i = 5 leaves eocdOffset 95 and file position
                // 878 + 95 = 973, and 973 + 22 + 5 = 1000.
                if (maybeComment == i) {
                    // found the end of central directory record
                    break
                }
            }
            eocdOffset = -1
        }
    }

    if (eocdOffset == -1) {
        // not found
        return null
    }

    (buffer as Buffer).position(eocdOffset)
    // The slice starts at the record and keeps the little-endian order set on the next line; the
    // pair also returns the record's absolute offset in the file.
    val result: ByteBuffer = buffer.slice()
    result.order(ByteOrder.LITTLE_ENDIAN)

    return Pair.create(result, bufferBaseFilePosition + eocdOffset)
}

/**
 * Blank means empty or whitespace-only, and in that case block is not invoked.
 */
fun ifNotBlank(s: String, block: Invocable): Any? =
    if (!s.isBlank()) block.invoke(s) else null

fun prefixInt(i: Int, s: String): String {
    return s + i
}

@Throws(MalformedURLException::class)
fun appendFirebaseParams(url: URL, sj: sj0, cn: cn0?): URL {
    // Replaces every occurrence of the placeholder, which is cn.G() or the URL-encoded default
    // when cn is null, with sj.c, then appends gmp_app_id and fbs_aiid to the query.
    val s = url.toString()
    val s1 = cn?.G() ?: "%5Bgw_fbsaeid%5D"
    val uriBuilder = Uri.parse(s.replace(s1, sj.c)).buildUpon()
    uriBuilder.appendQueryParameter("gmp_app_id", sj.a)
    uriBuilder.appendQueryParameter("fbs_aiid", sj.b)
    // fbs_aeid is added only when the URL does not already carry it, whereas the two parameters
    // above are appended even if they are already present.
    if (uriBuilder.build().getQueryParameter("fbs_aeid") == null) {
        uriBuilder.appendQueryParameter("fbs_aeid", sj.c)
    }
    return URL(uriBuilder.build().toString())
}

/**
 * top and bottom are the content view's edges relative to its parent. A missing window or content
 * view gives (0, 0).
 */
fun getContentVerticalBoundsDp(activity: Activity): kotlin.Pair<Int, Int> {
    val view: View? = activity.window?.findViewById(android.R.id.content)
    val top = view?.top ?: 0
    val bottom = view?.bottom ?: 0
    return kotlin.Pair(
        (top / activity.resources.displayMetrics.density).roundToInt(),
        (bottom / activity.resources.displayMetrics.density).roundToInt()
    )
}

/**
 * Reads the file and line of the exception's first stack frame, so ex must have a non-empty stack
 * trace, or indexing throws ArrayIndexOutOfBoundsException.
 */
fun coroutineStackFrame(ex: java.lang.Exception, message: String): java.lang.StackTraceElement {
    val elem = ex.stackTrace[0]
    return StackTraceElement(
        "_COROUTINE.$message",
        "_", elem.fileName, elem.lineNumber
    )
}

/**
 * Formats length elements starting at offset, for example offset 2 and length 2 over [a, b, c, d]
 * gives "[c, d]", while length 0 gives "[]".
 */
fun arrayToString(
    array: Array<Any?>,
    offset: Int,
    length: Int,
    recursiveList: AbstractMutableList<*>
): String {
    val sb = StringBuilder(3 * length + 2)
    sb.append("[")
    for (i in 0..<length) {
        if (i > 0)
            sb.append(", ")
        val element = array[offset + i]
        // Compares by identity so that a list containing itself prints a marker instead of
        // recursing into its own toString.
        if (element === recursiveList)
            sb.append("(this Collection)")
        else
            sb.append(element)
    }
    sb.append("]")
    return sb.toString()
}

/**
 * At density 3.0, 100 px is 33.33 and rounds to 33 dp.
 */
fun pxToDp(context: Context, px: Int): Int {
    return (px / getDisplayMetrics(context).density).roundToInt()
}

/**
 * Width and height of the content view in dp, with (0, 0) when the window or view is missing.
 */
fun getContentSizeDp(activity: Activity): kotlin.Pair<Int, Int> {
    val view: View? = activity.window?.findViewById(android.R.id.content)
    val width = view?.width ?: 0
    val height = view?.height ?: 0
    return kotlin.Pair(
        (width / activity.resources.displayMetrics.density).roundToInt(),
        (height / activity.resources.displayMetrics.density).roundToInt()
    )
}

/**
 * Branch order matters because the types overlap: Bundle is tested before Parcelable, String
 * arrays before CharSequence arrays, and all arrays before Serializable, since JVM arrays and
 * boxed primitives are Serializable.
 */
fun bundleOf(vararg pairs: kotlin.Pair<String, Any?>) =
    Bundle(pairs.size).apply {
        pairs.forEach { (key, value) ->
            when (value) {
                // A null value is stored as a null String, whatever type the key would otherwise
                // hold.
                null -> this.putString(key, null)
                is Boolean -> this.putBoolean(key, value)
                is Byte -> this.putByte(key, value)
                is Char -> this.putChar(key, value)
                is Double -> this.putDouble(key, value)
                is Float -> this.putFloat(key, value)
                is Int -> this.putInt(key, value)
                is Long -> this.putLong(key, value)
                is Short -> this.putShort(key, value)
                is Bundle -> this.putBundle(key, value)
                is CharSequence -> this.putCharSequence(key, value)
                is Parcelable -> this.putParcelable(key, value)
                is BooleanArray -> this.putBooleanArray(key, value)
                is ByteArray -> this.putByteArray(key, value)
                is CharArray -> this.putCharArray(key, value)
                is DoubleArray -> this.putDoubleArray(key, value)
                is FloatArray -> this.putFloatArray(key, value)
                is IntArray -> this.putIntArray(key, value)
                is LongArray -> this.putLongArray(key, value)
                is ShortArray -> this.putShortArray(key, value)
                is Array<*> -> {
                    // Chooses by the array's declared component type, not by its elements: an
                    // Array<Any?> holding only Strings has component Object, matches none of the
                    // four checks, and throws.
                    @Suppress("UNCHECKED_CAST")
                    val componentType = value::class.java.componentType!!

                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        this.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        this.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        this.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else if (Serializable::class.java.isAssignableFrom(componentType)) {
                        this.putSerializable(key, value as Serializable)
                    } else {
                        throw IllegalArgumentException("Illegal value array type ${componentType.canonicalName} for key \"$key\"")
                    }
                }
                is Serializable -> this.putSerializable(key, value)
                is IBinder -> this.putBinder(key, value)
                is Size -> this.putSize(key, value)
                is SizeF -> this.putSizeF(key, value)
                else -> throw IllegalArgumentException("Illegal value type ${value::class.java.canonicalName} for key \"$key\"")
            }
        }
    }

/**
 * Mixes the serial name and type parameters, then a fold over element names and a fold over
 * element kinds, each starting at 1 and multiplying by 31. With no elements both folds give 1, so
 * the result is (31 * (31 * nameHash + paramsHash) + 1) * 31 + 1.
 */
fun serialDescriptorHash(
    receiver: DescriptorSchema,
    typeParams: Array<DescriptorSchema>
): Int =
    (31 * receiver.serialName.hashCode() + typeParams.contentHashCode())
        .let { updatedHash ->
            receiver.elementDescriptors
                .fold(1) { hash, elem -> 31 * hash + elem.serialName.hashCode() }
                .let { elementsHash -> 31 * updatedHash + elementsHash }
        }
        .let { updatedHash ->
            receiver.elementDescriptors
                .fold(1) { hash, elem -> 31 * hash + elem.kind.hashCode() }
                .let { elementsHash -> updatedHash * 31 + elementsHash }
        }

/**
 * Finds the breakpoint segment of the receiver that contains progress, treating the last-to-first
 * segment as wrapping past 1, and maps progress to the same fractional position on the matching
 * segment of to. For example, with this = [0.0, 0.5], to = [0.2, 0.6] and progress 0.25, the
 * fraction is 0.5, so the result is 0.2 + 0.4 * 0.5 = 0.4.
 */
fun FloatList.interpolate(to: FloatList, progress: Float): Float {
    require(progress in 0f..1f) {
        "Invalid progress: $progress"
    }
    // Indices into to use this.size, so to needs at least as many entries as the receiver.
    this.indices.forEach { i ->
        val startT = this[i]
        val endT = this[(i + 1) % this.size]
        if (
            if (endT >= startT) startT <= progress && progress <= endT
            else progress >= startT || progress <= endT
        ) {
            val length = MathHelpers.modulo(this[(i + 1) % this.size] - this[i], 1f)
            // Segments shorter than 0.001 take their midpoint instead of dividing by a near-zero
            // length.
            val fraction = if (length < 0.001f) {
                .5f
            } else {
                MathHelpers.modulo(progress - this[i], 1f) / length
            }
            val interpolatedParam0 = to[i] + MathHelpers.modulo(to[(i + 1) % this.size] - to[i], 1f) * fraction
            return MathHelpers.modulo(interpolatedParam0, 1f)
        }
    }
    // Reached when no segment matches, which includes an empty receiver.
    CollectionErrors.throwNoSuchElement("Collection contains no element matching the predicate.")
    return 0f
}

/**
 * Clears from inclusive to exclusive; when from >= to nothing changes.
 */
fun Array<Any?>.nullOutRange(from: Int, to: Int) {
    for (i in from..<to) {
        this[i] = null
    }
}

/**
 * An ArrayList receiver is returned as the same object, so changes through the result affect it;
 * any other collection is copied.
 */
fun Collection<*>.toArrayList(): ArrayList<*> {
    return (this as? ArrayList<*>) ?: ArrayList(this)
}

/**
 * Gives "serialName(a, b)" from the element names, or "serialName()" when there are no elements.
 */
fun DescriptorSchema.describeDescriptor(): String =
    (0..<this.elementsCount)
        .joinToString(", ", "${this.serialName}(", ")") { i ->
            "${this.getElementName(i)}"
        }

/**
 * Reports only the first failing rule and otherwise stays silent. [0.8, 0.1, 0.5] drops once and
 * passes, but [0.5, 0.2, 0.7, 0.1] drops twice and is reported. The step from the last value back
 * to the first is not counted, and an empty list passes.
 */
fun FloatList.validateFloatMapping() {
    if (
        !fold(true) { inRange, it -> inRange && 0f <= it && it <= 1f }
    ) {
        Diagnostics.report("FloatMapping - Progress outside of range: ${joinToString()}")
        return
    }

    // count the places where progress drops, i.e. wraps around from 1 to 0
    if (
        (1 until size).count { this[it] < this[it - 1] } > 1
    ) {
        Diagnostics.report("FloatMapping - Progress wraps more than once: ${joinToString()}")
        return
    }
}

suspend fun yieldCoroutine() {
    // Lets other coroutines on the same dispatcher run before resuming
    yield()
}

/**
 * Fills "%s" placeholders left to right. Missing arguments leave placeholders as text, so ("%s is
 * %s", "a") gives "a is %s", and extra arguments are bracketed, so ("x=%s", 1, 2, 3) gives "x=1
 * [2, 3]".
 */
fun lenientFormat(
    template: String,
    vararg args: Any?
): String {
    // The 16 characters per argument are only an initial capacity guess; the builder grows as
    // needed.
    val builder: StringBuilder = StringBuilder(template.length + (args.size * 16))
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart: Int = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(lenientToString(args[i]))
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        builder.append(" [")
        builder.append(lenientToString(args[i++]))
        while (i < args.size) {
            builder.append(", ")
            builder.append(lenientToString(args[i++]))
        }
        builder.append(']')
    }

    return builder.toString()
}

/**
 * Never lets toString failures escape. A throwing toString is logged at WARNING and replaced by
 * "<ClassName@hexIdentityHash threw ExceptionClass>".
 */
fun lenientToString(
    o: Any?
): String {
    if (o == null) {
        return "null"
    }
    try {
        return o.toString()
    } catch (e: Exception) {
        // Default toString() behavior - see Object.toString()
        val objectToString: String = (o.javaClass.name + '@'.toString() + Integer.toHexString(
            System.identityHashCode(o)))
        Logger.getLogger("com.google.common.base.Strings")
            .logp(
                Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                "Exception during lenientFormat for $objectToString",
                e
            )
        return "<" + objectToString + " threw " + e.javaClass.name + ">"
    }
}

@JvmName("getDeviceIdHash")
@Synchronized
public fun Context.getDeviceIdHash(): String {
    if (cachedDeviceIdHash == null) {
        val contentResolver: ContentResolver? = this.contentResolver
        val secureId: String? = if (contentResolver == null) {
            null
        } else {
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        }
        // A null ANDROID_ID, a null content resolver, or an emulator all hash the literal
        // "emulator", so these devices share one value.
        val androidId: String = if (secureId == null || MiscUtilsInternal.isEmulator()) {
            "emulator"
        } else {
            secureId
        }

        var digestString = ""
        // Up to three attempts; the hash stays empty if none succeeds
        for (attempt in 0..<3) {
            try {
                val digest = MessageDigest.getInstance("MD5")
                digest.update(androidId.toByteArray())
                // The digest is read as a positive BigInteger and formatted as 32 uppercase hex
                // digits, zero-padded on the left so leading zero bytes are kept.
                digestString = BigInteger(1, digest.digest())
                    .let { bigInt ->
                        java.lang.String.format("%032X", bigInt)
                    }
                break
            } catch (e: NoSuchAlgorithmException) {
                continue
            } catch (e: ArithmeticException) {
                break
            }
        }

        // Whatever the loop produced is cached, so the attempts run only on the first call and
        // later calls return the stored value.
        cachedDeviceIdHash = digestString
    }
    return cachedDeviceIdHash!!
}
