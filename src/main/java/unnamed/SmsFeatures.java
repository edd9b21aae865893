/*
 * Play services Feature list naming the SMS retrieval and consent features, each paired with a
 * long version value.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class SmsFeatures {
    public static final Feature[] smsFeatures = {new Feature("sms_code_autofill", 2L), new Feature("sms_code_browser", 2L), new Feature("sms_retrieve", 1L), new Feature("user_consent", 3L)};
}
