/*
 * Single-method callback that dispatches on a type code. For types 0 and 1 the target is a
 * FragmentActivity, and receiving a value makes the same call on the activity's x field. Otherwise
 * the target is a channel that is handed a WindowLayoutInfo through tryResume.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;
import androidx.window.layout.WindowLayoutInfo;

import kotlinx.coroutines.channels.BufferedChannel;

public final class PurchaseCallback implements PurchaseResult2 {
	public final int type;
	public final Object target;

	public PurchaseCallback(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void accept(Object value) {
		int type = this.type;
		Object target = this.target;
		switch(type) {
			case 0: {
				FragmentActivity activity = (FragmentActivity)target;
				// The cast only enforces the value's type; the Configuration itself, like the
				// Intent in case 1, is not passed on.
				Configuration configuration = (Configuration)value;
				activity.x.b();
				break;
			}
			case 1: {
				FragmentActivity activity = (FragmentActivity)target;
				Intent intent = (Intent)value;
				activity.x.b();
				break;
			}
			default: {
				// In the default case the target must be a BufferedChannel and the value a
				// WindowLayoutInfo, or ClassCastException is thrown.
				SelectWaiter channel = (BufferedChannel)target;
				WindowLayoutInfo layoutInfo = (WindowLayoutInfo)value;
				channel.tryResume(layoutInfo);
			}
		}

	}
}
