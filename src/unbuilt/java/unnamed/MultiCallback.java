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
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;
import androidx.preference.Preference;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.ump.FormError;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.MessagingAnalytics;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.chromium.net.impl.VersionSafeCallbacks;

import tw.torrevex.billing.BillingHelper;
import tw.torrevex.preference.CandidateBarButtonsPreference;
import tw.torrevex.preference.GoogleMobileAdsConsentManager;
import tw.torrevex.preference.KeyboardColorDialogFragment;

// One class for many small callbacks: {@code type} selects the behaviour, {@code target} holds the captured value.
public final class MultiCallback implements
        ColorListener,
        ViewAction,
        SuccessListener,
        ThrowingRunnable,
        ObjectFactory,
        ContentCommitListener,
        PairFunction,
        com.google.android.material.tabs.c,
        ProductDetailsListener,
        ConsentFailureListener,
        PreferenceClickListener,
        ResultListener {
    /**
     * type selects the branch in each switching method. A value that no case lists falls to that
     * method's default branch, so target must then have the type the default casts to.
     */
    public final int type;
    public final Object target;

    /**
     * target must match the cast used for the chosen type in whichever interface method fires. A
     * mismatch throws ClassCastException only at call time, not here.
     */
    public MultiCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onColorSelected(int color) {
        // Type 25 colours a single TextView. Any other type expects an array of at least 8
        // TextViews and colours only the first 8. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 25:
                KeyboardColorDialogFragment.Companion companion =
                        KeyboardColorDialogFragment.Companion;
                ((TextView) target).setTextColor(color);
                break;
            default:
                KeyboardColorDialogFragment.Companion companionDefault =
                        KeyboardColorDialogFragment.Companion;
                for (int i = 0; i < 8; i++) {
                    ((TextView[]) target)[i].setTextColor(color);
                }
        }
    }

    @Override
    public Object apply(Object t1, Object t2) {
        // Only t2 is passed on; t1 is ignored in both branches.
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 27:
                return ((ValueMapper) target).apply(t2);
            default:
                return ((ResultMapper) target).apply(t2);
        }
    }

    @Override
    public Object construct() {
        int type = this.type;
        Object target = this.target;
        // Type 3 calls a no-arg Constructor. Any other type hands the Class to UnsafeAllocator.
        switch (type) {
            case 3:
                Constructor<?> constructor = (Constructor<?>)target;
                Object object = null;
                try {
                    // A null argument array is accepted for a zero-parameter constructor.
                    object = constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException(
                            "Failed to invoke constructor '"
                            + ReflectionHelper.b(constructor)
                            + "' with no args",
                            e
                    );
                } catch (InvocationTargetException e) {
                    // The constructor's own failure (getCause) is passed on, not the reflective
                    // wrapper.
                    ThrowHelper.throwRuntime(
                            "Failed to invoke constructor '"
                            + ReflectionHelper.b(constructor)
                            + "' with no args",
                            e.getCause()
                    );
                } catch (IllegalAccessException e) {
                    ReflectionHelper.RecordHelper recordHelper = ReflectionHelper.a;
                    ThrowHelper.throwRuntime("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
                return object;
            default:
                Class<?> clazz = (Class<?>)target;
                try {
                    // Every exception here is rethrown with advice to register an InstanceCreator
                    // or TypeAdapter, or to add a no-args constructor.
                    return UnsafeAllocator.a.a(clazz);
                } catch (Exception e) {
                    throw new RuntimeException(("Unable to create instance of " + clazz + ". Registering an InstanceCreator"
                            + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."), e);
                }
        }
    }

    @Override
    public void onConsentFormError(FormError formError) {
        // This ignores type; it logs and then forwards the error to the handler held in target.
        SettingsActionHandler settingsActionHandler = (SettingsActionHandler)this.target;
        GoogleMobileAdsConsentManager.Companion companion = GoogleMobileAdsConsentManager.Companion;
        Log.d("TorrevexAds", "UMP consentInformation.requestConsentInfoUpdate(): OnConsentInfoUpdateFailure");
        settingsActionHandler.onConsentError(formError);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // This ignores type. The flag is written before refreshBadge so the refresh sees the badge
        // as shown.
        CandidateBarButtonsPreference candidateBarConfigPreferenceFragment =
                (CandidateBarButtonsPreference)this.target;
        int stable = CandidateBarButtonsPreference.STABLE;
        candidateBarConfigPreferenceFragment.preferences.edit()
                .putBoolean("candidate_bar_buttons_badge_shown", true)
                .apply();
        candidateBarConfigPreferenceFragment.refreshBadge();
        // Returning false leaves the click unconsumed, so the preference's own click handling
        // still runs.
        return false;
    }

    public boolean commitContent(InputContentInfoCompat inputContentInfo, int flags,
            Bundle opts) {
        // This ignores type and wraps the IME content as a ClipData for the edit text held in
        // target.
        AppCompatEditText appCompatEditText =
                (AppCompatEditText)this.target;
        // Flag 1 asks for a read permission on the content URI before it is used
        if ((flags & 1) != 0) {
            try {
                // If the permission request throws, nothing is inserted and false is returned.
                inputContentInfo.a.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission()"
                        + " failed", e);
                return false;
            }
            Parcelable inputContentInfoRef = (Parcelable) inputContentInfo.a.getInputContentInfo();
            // The Bundle is created when null, or copied otherwise, so adding the extra never
            // changes the caller's opts.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoRef);
        }
        InputContentImpl inputContentInfoImpl = inputContentInfo.a;
        ClipData clip = new ClipData(inputContentInfoImpl.getDescription(),
                new ClipData.Item(inputContentInfoImpl.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
        Uri linkUri = inputContentInfoImpl.getLinkUri();
        ContentBuilderImpl builderImpl = builder.a;
        builderImpl.setLinkUri(linkUri);
        builderImpl.setExtras(opts);
        View v = appCompatEditText;
        ContentInfoCompat result = ViewCompat.p(v, builderImpl.build());
        // The result is true only when the final call returns null.
        return result == null;
    }

    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        // This ignores type. The callback is always called exactly once, with an empty list on
        // failure or when no products came back.
        BillingHelper helperSideEffect = (BillingHelper)this.target;
        // A fresh list is passed, so the callback never receives the result object's own list.
        List<ProductDetails> tempProductDetails = new ArrayList<>();
        if (billingResult.a == 0) {
            List<ProductDetails> productDetailsList = queryProductDetailsResult.a;
            if (!productDetailsList.isEmpty()) {
                for (ProductDetails product : productDetailsList) {
                    Log.d("BillingHelper", "queryProductDetails => " + product.toString());
                    tempProductDetails.add(product);
                }
            }
        } else {
            String errorMessage = "queryProductDetailsAsync failed (" + billingResult.a + "): " + billingResult.c;
            BillingHelper.logError(errorMessage);
        }
        helperSideEffect.productDetailsCallback.onResult(billingResult, tempProductDetails);
    }

    @Override
    public void onSuccess(Object obj) {
        // Most types forward obj unchanged to target's invoke. An unlisted type falls to the
        // default branch, which needs a CredentialResponseHandler.
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 18: {
                FirebaseMessaging firebaseMessagingSideEffect =
                        (FirebaseMessaging)target;
                CloudMessage cloudMessageChangeEntity = (CloudMessage)obj;
                // A null result is ignored, and neither call runs.
                if (cloudMessageChangeEntity != null) {
                    MessagingAnalytics.b(cloudMessageChangeEntity.f);
                    firebaseMessagingSideEffect.e();
                }
                break;
            }
            case 5: {
                ResponseHandler createDigitalCredentialControllerSideEffect =
                        (ResponseHandler)target;
                int stable = CreateDigitalCredentialController.j;
                createDigitalCredentialControllerSideEffect.invoke(obj);
                break;
            }
            case 6: {
                ResponseHandler createPasswordCredentialControllerSideEffect =
                        (ResponseHandler)target;
                CreatePasswordCredentialController.Companion companion =
                        CreatePasswordCredentialController.j;
                createPasswordCredentialControllerSideEffect.invoke(obj);
                break;
            }
            case 7: {
                CredentialResponseHandler createPublicKeyCredentialControllerSideEffect =
                        (CredentialResponseHandler)target;
                CreatePublicKeyCredentialController.Companion companion =
                        CreatePublicKeyCredentialController.j;
                createPublicKeyCredentialControllerSideEffect.invoke(obj);
                break;
            }
            case 8: {
                ResponseHandler credentialProviderBeginSignInControllerSideEffect =
                        (ResponseHandler)target;
                int stable = CredentialProviderBeginSignInController.j;
                credentialProviderBeginSignInControllerSideEffect.invoke(obj);
                break;
            }
            case 9: {
                ResponseHandler credentialProviderCreatePasswordControllerSideEffect =
                        (ResponseHandler)target;
                CredentialProviderCreatePasswordController.Companion companion =
                        CredentialProviderCreatePasswordController.j;
                credentialProviderCreatePasswordControllerSideEffect.invoke(obj);
                break;
            }
            case 10: {
                ResponseHandler credentialProviderCreatePublicKeyCredentialControllerSideEffect =
                        (ResponseHandler)target;
                CredentialProviderCreatePublicKeyCredentialController.Companion companion = CredentialProviderCreatePublicKeyCredentialController.j;
                credentialProviderCreatePublicKeyCredentialControllerSideEffect.invoke(obj);
                break;
            }
            case 11: {
                RestoreCredentialHandler credentialProviderCreateRestoreCredentialControllerSideEffect =
                        (RestoreCredentialHandler)target;
                int stable = CredentialProviderCreateRestoreCredentialController.f;
                credentialProviderCreateRestoreCredentialControllerSideEffect.invoke(obj);
                break;
            }
            case 12: {
                ResponseHandler credentialProviderGetDigitalCredentialControllerSideEffect =
                        (ResponseHandler)target;
                int stable = CredentialProviderGetDigitalCredentialController.j;
                credentialProviderGetDigitalCredentialControllerSideEffect.invoke(obj);
                break;
            }
            case 13: {
                RestoreCredentialHandler restoreHandler = (RestoreCredentialHandler)target;
                int stable = CredentialProviderGetRestoreCredentialController.f;
                restoreHandler.invoke(obj);
                break;
            }
            case 14: {
                ResponseHandler credentialProviderGetSignInIntentControllerSideEffect =
                        (ResponseHandler)target;
                int stable = CredentialProviderGetSignInIntentController.j;
                credentialProviderGetSignInIntentControllerSideEffect.invoke(obj);
                break;
            }
            case 15: {
                ServicesTaskHandler bestAvailableController = (ServicesTaskHandler)target;
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(bestAvailableController, obj);
                break;
            }
            case 16: {
                ServicesResultHandler bestAvailableControllerSideEffect =
                        (ServicesResultHandler)this.target;
                CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(bestAvailableControllerSideEffect, obj);
                break;
            }
            case 17: {
                ServicesCallbackHandler bestAvailableControllerSideEffect =
                        (ServicesCallbackHandler)this.target;
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(bestAvailableControllerSideEffect, obj);
                break;
            }
            default: {
                CredentialResponseHandler getCredentialControllerSideEffect =
                        (CredentialResponseHandler)target;
                int stable = GetCredentialController.j;
                getCredentialControllerSideEffect.invoke(obj);
                break;
            }
        }
    }

    @Override
    public void run() throws IOException {
        ((VersionSafeCallbacks.UploadDataProviderWrapper) target).close();
    }

    @Override
    public boolean perform(View view) {
        // This ignores type; target must be a BottomSheetDragHandleView.
        BottomSheetDragHandleView dragHandleView = (BottomSheetDragHandleView)target;
        int stable = BottomSheetDragHandleView.n;
        return dragHandleView.c();
    }
}
