/*
 * Static wrappers that each make one platform call: building package-manager flag objects, casting
 * and registering a back-navigation callback, and reading class-typed Parcelable values from a
 * Bundle or a Parcel. The methods keep no state and do not depend on one another.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Static helpers that call newer platform APIs.
 */
public abstract class CompatUtils {

	public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
		return PackageManager.ResolveInfoFlags.of(0L);
	}

	public static PackageManager.PackageInfoFlags packageInfoFlags() {
		// The raw flag value 128 is passed through unchanged to the flags object.
		return PackageManager.PackageInfoFlags.of(128L);
	}

	public static OnBackInvokedCallback toBackCallback(Object o) {
		// Throws ClassCastException if the argument is not an OnBackInvokedCallback.
		return (OnBackInvokedCallback) o;
	}

	public static void registerBackCallback(
			OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
		// A priority of 1_000_000 is above the platform default of 0, so this callback is asked
		// before callbacks registered at default priority.
		dispatcher.registerOnBackInvokedCallback(1_000_000, callback);
	}

	public static Object getProfilePictureUri(Bundle bundle) {
		// The typed getParcelable returns null when the key is absent.
		return bundle.getParcelable(
				"com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
				Uri.class);
	}

	public static Object readParcelableValue(Parcel parcel, ClassLoader classLoader) {
		return parcel.readParcelable(classLoader, Parcelable.class);
	}
}
