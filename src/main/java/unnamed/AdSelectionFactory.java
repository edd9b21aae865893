/*
 * Static helpers that return new AdSelectionConfig and AdData builders, plus one that casts its
 * argument to AdSelectionManager and throws ClassCastException when a non-null object is another
 * type.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.AdSelectionManager;
import android.adservices.common.AdData;

public abstract class AdSelectionFactory {

	public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
		return new AdSelectionConfig.Builder();
	}

	public static void checkAdSelectionManager(Object object) {
		AdSelectionManager manager = (AdSelectionManager)object;
	}

	public static AdData.Builder newAdDataBuilder() {
		return new AdData.Builder();
	}

}
