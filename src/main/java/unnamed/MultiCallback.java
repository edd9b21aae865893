/*
 * Bundles several unrelated callbacks into one object. A color change recolors text views, and a
 * consent-update failure is logged and passed to a settings handler. A preference click marks a
 * badge as shown, an input-method content commit is forwarded to an edit text, and a billing
 * product query is logged and reported to a helper. Each method casts the single captured target
 * to the type it expects, so an instance must be built with a target that matches the callback it
 * is registered for; only onColorChanged reads type.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.preference.Preference;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.ArrayList;
import java.util.List;


import tw.torrevex.billing.BillingHelper;
import tw.torrevex.preference.CandidateBarButtonsPreference;

// One class for many small callbacks: {@code type} selects the behaviour, {@code target} holds the captured value.
public final class MultiCallback implements
        ColorChangeListener,
        ProductDetailsResponseListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener,
        Preference.OnPreferenceClickListener {
    /**
     * Read only by onColorChanged, where 25 means a single TextView target and any other value
     * means an array of them.
     */
    public final int type;
    public final Object target;

    public MultiCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onColorChanged(int color) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 25:
                ((TextView) target).setTextColor(color);
                break;
            default:
                // Assumes an array of at least eight TextViews, and only the first eight are
                // recolored; a shorter array throws ArrayIndexOutOfBoundsException.
                for (int i = 0; i < 8; i++) {
                    ((TextView[]) target)[i].setTextColor(color);
                }
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // The cast throws ClassCastException if this instance was built with another kind of
        // target.
        SettingsActionHandler settingsActionHandler = (SettingsActionHandler)this.target;
        Log.d("TorrevexAds", "UMP consentInformation.requestConsentInfoUpdate(): OnConsentInfoUpdateFailure");
        settingsActionHandler.onConsentError(formError);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        CandidateBarButtonsPreference candidateBarConfigPreferenceFragment =
                (CandidateBarButtonsPreference)this.target;
        // Runs on every click, so repeated clicks rewrite the same true value.
        candidateBarConfigPreferenceFragment.badgePrefs.edit()
                .putBoolean("candidate_bar_buttons_badge_shown", true)
                .apply();
        candidateBarConfigPreferenceFragment.refreshBadge();
        // Returning false reports the click as not consumed, so the preference's normal click
        // handling still runs.
        return false;
    }

    public boolean commitContent(InputContentInfoCompat inputContentInfo, int flags,
            Bundle opts) {
        AppCompatEditText appCompatEditText =
                (AppCompatEditText)this.target;
        // Flag 1 asks for a read permission on the content URI before it is used
        if ((flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission()"
                        + " failed", e);
                return false;
            }
            // Copying keeps the caller's Bundle unmodified when the content-info extra is added,
            // and a null opts gets a fresh Bundle.
            Parcelable inputContentInfoRef = (Parcelable) inputContentInfo.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoRef);
        }
        InputContentInfoCompat inputContentInfoImpl = inputContentInfo;
        // Wraps the content URI and its description in a single-item ClipData so it can go through
        // the view's receive-content path, with the link URI and extras attached.
        ClipData clip = new ClipData(inputContentInfoImpl.getDescription(),
                new ClipData.Item(inputContentInfoImpl.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
        Uri linkUri = inputContentInfoImpl.getLinkUri();
        ContentInfoCompat.Builder builderImpl = builder;
        builderImpl.setLinkUri(linkUri);
        builderImpl.setExtras(opts);
        View v = appCompatEditText;
        ContentInfoCompat result = ViewCompat.performReceiveContent(v, builderImpl.build());
        // performReceiveContent returns the part of the payload left unconsumed, so true means the
        // view took all of it.
        return result == null;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        BillingHelper helperSideEffect = (BillingHelper)this.target;
        List<ProductDetails> tempProductDetails = new ArrayList<>();
        // Response code 0 logs each returned product and copies it; any other code logs the code
        // and debug message and leaves the list empty.
        if (billingResult.getResponseCode() == 0) {
            List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
            if (!productDetailsList.isEmpty()) {
                for (ProductDetails product : productDetailsList) {
                    Log.d("BillingHelper", "queryProductDetails => " + product.toString());
                    tempProductDetails.add(product);
                }
            }
        } else {
            String errorMessage = "queryProductDetailsAsync failed (" + billingResult.getResponseCode() + "): " + billingResult.getDebugMessage();
            BillingHelper.logError(errorMessage);
        }
        // Reached on both paths, so the helper's callback always receives a list, which is empty
        // when the query failed or found nothing.
        helperSideEffect.productDetailsCallback.onResult(billingResult, tempProductDetails);
    }

}
