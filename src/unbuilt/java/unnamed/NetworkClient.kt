/*
 * Declares fetch operations that differ by request type, timeout, headers and completion style.
 * Most take a ContinuationBase as the last parameter and return Any?. Two defaulted variants let
 * callers omit timeout, headers or config and the boolean flag.
 */
package unnamed

import ads_mobile_sdk.gq
import ads_mobile_sdk.j4
import ads_mobile_sdk.n81
import ads_mobile_sdk.qv1
import ads_mobile_sdk.sj0
import ads_mobile_sdk.yw0
import java.net.MalformedURLException
import java.net.URL
import kotlin.time.Duration

interface NetworkClient {
    /**
     * Unlike most members, this one and fetchTimed take a completion object instead of a
     * ContinuationBase.
     */
    fun fetchByIndex(index: Int, id: Long, completion: j4): Any?

    fun fetchRequest(request: n81): Any?

    fun fetchTimed(request: yw0, timeout: Duration?, completion: qv1): Any?

    fun fetchWithOptions(
        url: yw0,
        timeout: Duration? = null,
        clientConfig: Map<*, *>? = null,
        retry: Boolean = false,
        continuation: ContinuationBase,
    ): Any?

    fun fetchString(url: String, headers: Map<*, *>, continuation: ContinuationBase): Any?

    @Throws(MalformedURLException::class)
    fun fetchUrl(url: URL, body: sj0, continuation: ContinuationBase): Any?

    fun fetchPlainUrl(url: URL, continuation: ContinuationBase): Any?

    fun fetchUrlWithConfig(
        url: URL,
        timeout: Duration? = null,
        headers: Map<*, *>? = null,
        allowReplace: Boolean = false,
        continuation: ContinuationBase,
    ): Any?

    fun setListener(listener: gq)

    /**
     * The listener and callback setters are separate, so setting one does not replace the other.
     */
    fun setCallback(callback: NetworkCallback)
}
