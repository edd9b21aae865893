/*
 * Builds a table from each BufferOverflow ordinal to a switch case number (SUSPEND 1, DROP_LATEST
 * 2, DROP_OLDEST 3); any other constant keeps 0.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class BufferOverflowMapping {
	public static final int[] $SwitchMap$kotlinx$coroutines$channels$BufferOverflow;

	static {
		int[] ordinals = new int[BufferOverflow.values().length];
		// Each write has its own catch, so a constant missing at run time leaves only its own slot
		// at 0.
		try {
			ordinals[BufferOverflow.SUSPEND.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[BufferOverflow.DROP_LATEST.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[BufferOverflow.DROP_OLDEST.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$kotlinx$coroutines$channels$BufferOverflow = ordinals;
	}
}
