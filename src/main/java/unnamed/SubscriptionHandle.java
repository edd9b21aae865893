/*
 * Marker interface that only extends Kotlin's FunctionBase, adding no members.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface SubscriptionHandle extends FunctionBase {
}
