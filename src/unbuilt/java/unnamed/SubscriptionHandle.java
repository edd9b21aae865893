package unnamed;

/**
 * A marker subtype of FunctionBase that declares no extra members.
 */
public interface SubscriptionHandle extends FunctionBase {
}
