package unnamed

import com.google.gson.JsonObject

import java.util.function.UnaryOperator

import kotlin.jvm.internal.Ref

/**
 * Looks up a key in the JSON object held by [jsonRef].
 */
class JsonObjectLookup(@JvmField val jsonRef: Ref.ObjectRef<*>) : UnaryOperator<Any?> {

    override fun apply(key: Any?): Any? {
        val keyStr = key as String
        return StringUtil.readJsonValue(jsonRef.element as JsonObject, keyStr)
    }
}
