/*
 * Runnable that delivers one int, fixed at construction, to a held target when run; the mode picks
 * the target type: a Chromium net status listener, a MaterialButton, a font callback, a
 * SideSheetBehavior or an o93.
 */
package unnamed;

import ads_mobile_sdk.o93;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import org.chromium.net.impl.VersionSafeCallbacks;

public final class ViewActionRunnable3 implements Runnable {

	// Selects which target receives the int value.
	public final int mode;
	/**
	 * Despite its name, this is the int handed to the target, not an event; actionType holds the
	 * target itself.
	 */
	public final int motionEvent;
	public final Object actionType;

	public ViewActionRunnable3(Object object, int motionEvent, int mode) {
		this.mode = mode;
		this.actionType = object;
		this.motionEvent = motionEvent;
	}

	@Override
	public final void run() {
		switch(this.mode) {
			case 0:
				VersionSafeCallbacks.UrlRequestStatusListener listener = (VersionSafeCallbacks.UrlRequestStatusListener)this.actionType;
				listener.onStatus(this.motionEvent);
				return;
			case 1:
				MaterialButton button = (MaterialButton)this.actionType;
				int iconSize = this.motionEvent;
				int[] states = MaterialButton.N;
				button.setIconSize(iconSize);
				return;
			case 2:
				 ((androidx.core.content.res.ResourcesCompat.FontCallback)this.actionType).b(this.motionEvent);
				 return;
			case 3:
				SideSheetBehavior behavior = (SideSheetBehavior)this.actionType;
				int state = this.motionEvent;
				Reference viewRef = behavior.p;
				View view = null;
				// The behaviour holds its view through a Reference; if none is set or it has been
				// cleared, the state change is skipped without failing.
				if(viewRef != null) {
					view = (View)viewRef.get();
				}

				if(view != null) {
					behavior.z(view, state, false);
					return;
				}

				return;
			default:
				((o93)this.actionType).a(this.motionEvent);
				return;
		}
	}
}
