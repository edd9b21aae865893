/*
 * Single type for both view click and touch callbacks, with bp1.a exposed as defaultListener.
 */
package unnamed;

import ads_mobile_sdk.bp1;

import android.view.View;

public interface ClickAndTouchListener extends View.OnClickListener, View.OnTouchListener {
    bp1 defaultListener = bp1.a;
}
