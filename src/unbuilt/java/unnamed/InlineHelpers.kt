/*
 * Collects small static helpers with no state of their own: releasing resources by type, integer
 * and float arithmetic with running totals, string building, and glue for JSON values, protobuf
 * field descriptors and HTTP requests. Each works only on its arguments. Helpers handed a builder
 * add to that builder.
 */
package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever

import androidx.fragment.app.Fragment

import com.fasterxml.jackson.databind.json.JsonMapper
import com.google.crypto.tink.proto.KeyTemplate
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.google.protobuf.CodedOutputStream
import com.openai.core.ClientOptions
import com.openai.core.JsonField
import com.openai.core.JsonValue
import com.openai.core.RequestOptions
import com.openai.core.handlers.ErrorHandler
import com.openai.core.http.HttpRequest
import com.openai.core.http.`HttpRequestBodies$json$1`
import com.openai.core.http.HttpResponse
import com.openai.core.http.QueryParams

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

import kotlinx.serialization.json.JsonElement

import okio.Path

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

object InlineHelpers {

    // Closes or releases the resource according to its type; an executor is shut down and awaited.
    @JvmStatic
    @Throws(Exception::class)
    fun closeQuietly(obj: Any?) {
        // A type matching none of the branches is passed to ThrowHelper.throwUnsupported().
        when (obj) {
            is AutoCloseable -> obj.close()
            is ExecutorService -> {
                // The common ForkJoinPool is left running, and an executor that has already
                // terminated is skipped.
                if (obj !== ForkJoinPool.commonPool()) {
                    var terminated = obj.isTerminated
                    if (!terminated) {
                        obj.shutdown()
                        var interrupted = false
                        while (!terminated) {
                            try {
                                // Waits in one-day slices until termination. The first interrupt
                                // calls shutdownNow once; later interrupts are absorbed and the
                                // wait goes on.
                                terminated = obj.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    obj.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            // Restores the interrupt status the loop swallowed so callers can
                            // still see it.
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            }
            is TypedArray -> obj.recycle()
            is MediaMetadataRetriever -> obj.release()
            is MediaDrm -> obj.release()
            else -> ThrowHelper.throwUnsupported()
        }
    }

    @JvmStatic
    fun isResponseValidation(requestOptions: RequestOptions): Boolean {
        // The !! turns an unset value into a NullPointerException instead of false.
        return requestOptions.responseValidation!!
    }

    @JvmStatic
    fun scaleAndOffset(value: Int, inLower: Int, inStep: Int, outLower: Int): Int {
        // Example: value 5, inLower 2, inStep 3 and outLower 10 give 10 + 3 × 3 = 19. Int overflow
        // wraps silently.
        return outLower + inStep * (value - inLower)
    }

    @JvmStatic
    fun computeFieldSize(tag: Int, extra1: Int, extra2: Int, extra3: Int): Int {
        return extra2 + extra1 + extra3 + CodedOutputStream.d0(tag)
    }

    @JvmStatic
    fun lerpFloat(x: Float, fromLow: Float, ratio: Float, toLow: Float): Float {
        // Example: x 3, fromLow 1, ratio 0.5 and toLow 10 give 10 + 0.5 × 2 = 11.
        return toLow + ratio * (x - fromLow)
    }

    @JvmStatic
    fun scaleInt(value: Int, multiplier: Int, divisor: Int, initial: Int): Int {
        // Multiplies before dividing and truncates toward zero. Example: 7, 3, 2 and 1 give 21 / 2
        // = 10, plus 1 = 11. A divisor of 0 throws ArithmeticException.
        return (value * multiplier) / divisor + initial
    }

    @JvmStatic
    fun countPresent(field: JsonField<*>, initial: Int): Int {
        val optional = field.asKnown()
        // Adds 1 to initial only when asKnown() holds a value, so calls can be chained to count
        // known fields.
        return (if (optional.isPresent) 1 else 0) + initial
    }

    @JvmStatic
    fun countMatchingValues(companion: JsonValue.Companion, name: String, value: JsonValue, initial: Int): Int {
        val expected = companion.from(name)
        // Adds 1 only when value equals the JsonValue built from name.
        return (if (value == expected) 1 else 0) + initial
    }

    @JvmStatic
    fun listSizeScaled(list: List<*>, factor: Int, initial: Int): Int {
        // Example: 3 elements, factor 31 and initial 7 give 7 + 31 × 3 = 100.
        return initial + factor * list.size
    }

    @JvmStatic
    fun buildProtoField(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
        val tag = protobuf.build()
        if (builder.b == null) {
            builder.b = HashMap()
        }
        // The built tag is stored under the ProtoFieldTag class key. The descriptor then gets an
        // unmodifiable copy, so later puts on the builder do not reach it.
        builder.b.put(ProtoFieldTag::class.java, tag)
        return FieldDescriptor(
            builder.a,
            if (builder.b == null) Collections.emptyMap() else Collections.unmodifiableMap(HashMap(builder.b)),
            null
        )
    }

    @JvmStatic
    fun ofEmptyList(companion: JsonField.Companion): JsonField<*> {
        // Each call hands companion.of a newly created ArrayList.
        return companion.of(ArrayList<Any>())
    }

    @JvmStatic
    fun errorResponseHandler(clientOptions: ClientOptions): HttpResponse.Handler {
        // The error body handler, built with the client's JsonMapper, is wrapped by errorHandler
        // to form the response handler.
        return ErrorHandler.errorHandler(ErrorHandler.errorBodyHandler(clientOptions.jsonMapper()))
    }

    @JvmStatic
    fun getFromEnd(index: Int, list: ArrayList<*>): Any? {
        // index counts back from the end, starting at 1: index 1 returns the last element, while
        // index 0 or an index above size throws IndexOutOfBoundsException.
        return list[list.size - index]
    }

    @JvmStatic
    fun appendKeyTemplate(keyTemplate: KeyTemplate, sb: StringBuilder): String {
        // Returns the whole buffer, not just the appended part, and sb keeps the text, so repeated
        // calls accumulate. The append helpers below behave the same way.
        sb.append(keyTemplate.K())
        return sb.toString()
    }

    @JvmStatic
    fun appendClassName(obj: Class<*>, sb: StringBuilder, tail: String): String {
        sb.append(obj.name)
        sb.append(tail)
        return sb.toString()
    }

    @JvmStatic
    fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
        // Uses the Fragment's toString() between the two strings.
        return "$prefix$fragment$suffix"
    }

    @JvmStatic
    fun concatJsonValue(prefix: String, value: JsonValue): String {
        return "$prefix$value"
    }

    @JvmStatic
    fun concatStrings(part1: String, part2: String, part3: String, part4: String): String {
        return "$part1$part2$part3$part4"
    }

    @JvmStatic
    fun appendIntChar(sb: StringBuilder, code: Int, suffix: Char): String {
        sb.append(code)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendJsonValueChar(sb: StringBuilder, value: JsonValue, suffix: Char): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendQueryParamsChar(sb: StringBuilder, params: QueryParams, suffix: Char): String {
        sb.append(params)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendObjectString(sb: StringBuilder, obj: Any?, suffix: String): String {
        sb.append(obj)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringChar(sb: StringBuilder, part: String, suffix: Char): String {
        sb.append(part)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendMapChar(sb: StringBuilder, map: Map<*, *>, suffix: Char): String {
        sb.append(map)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun truncateElementText(element: JsonElement, length: Int): String {
        // Passes the element's toString() form to StringUtil.truncate, with length as the first
        // argument.
        return StringUtil.truncate(length, "$element").toString()
    }

    @JvmStatic
    fun concatPath(path: Path, prefix: String): String {
        return "$prefix$path"
    }

    @JvmStatic
    fun newBuilderWith(text: String): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun concatTypeMarker(prefix: String, typeMarker: SimpleTypeMarker, suffix: String): StringBuilder {
        // Returns the StringBuilder itself so the caller can keep appending.
        return StringBuilder(prefix).append(typeMarker).append(suffix)
    }

    @JvmStatic
    fun setJsonBody(mapper: JsonMapper, payload: Map<*, *>, builder: HttpRequest.Builder) {
        builder.body(`HttpRequestBodies$json$1`(mapper, payload))
    }

    @JvmStatic
    fun putLongParam(value: Long?, builder: QueryParams.Builder, name: String) {
        // The !! makes a null value throw NullPointerException rather than adding a parameter.
        builder.put(name, value!!.toString())
    }
}
