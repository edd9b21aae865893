/*
 * Receives either a result object or a failure object, both untyped.
 */
package unnamed;

public interface FailureCallback {
	public void onResult(Object doc);

	public void onFailure(Object t);
}
