/*
 * Callback invoked with a ScopeOwner and a Continuation; its optional start and end hooks return
 * Unit.INSTANCE by default.
 */
package unnamed;

import kotlin.Unit;

public interface SuspendCallback {

	public Unit invoke(ScopeOwner scope, Continuation continuation);

	public default Object onStart(Continuation continuation) {
		return Unit.INSTANCE;
	}

	public default Object onEnd(Continuation continuation) {
		return Unit.INSTANCE;
	}

}
