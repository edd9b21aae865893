/*
 * A map over untyped keys and values that adds a resolve(key) lookup.
 */
package unnamed

interface LookupMap : Map<Any?, Any?> {
    fun resolve(key: Any?): Any?
}
