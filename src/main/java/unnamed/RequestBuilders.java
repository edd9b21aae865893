/*
 * Static factories for ad-services, broadcast and HTTP-engine builders, plus broadcast helpers.
 * Each factory returns a newly constructed builder from a plain constructor call, and nothing is
 * cached or shared between calls. The broadcast helpers forward directly to the Context and
 * BroadcastOptions calls. Several of these platform types exist only on recent API levels, so
 * callers must check the device level before calling them.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.HttpEngine;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Static helpers that create platform request builders and send broadcasts.
 */
public abstract class RequestBuilders {

    // ── Custom Audience ─────────────────────────────────────────────────────

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static LeaveCustomAudienceRequest.Builder newLeaveCustomAudienceRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    // ── Broadcast ───────────────────────────────────────────────────────────

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
        // A null receiver permission means receivers need no permission. The options bundle
        // carries any delivery settings.
        context.sendBroadcast(intent, null, options);
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions opts) {
        // Lets receivers of broadcasts sent with these options see the sending app's identity; the
        // options object from the call is returned.
        return opts.setShareIdentityEnabled(true);
    }

    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationRequestBuilder(
            ArrayList webSourceParams, Uri topOriginUri) {
        // The parameter list and the top-origin URI are handed straight to the builder constructor
        // without any check here.
        return new WebSourceRegistrationRequest.Builder(webSourceParams, topOriginUri);
    }

    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(
            ArrayList webTriggerParams, Uri destinationUri) {
        // The parameter list and the destination URI go straight to the builder constructor.
        return new WebTriggerRegistrationRequest.Builder(webTriggerParams, destinationUri);
    }

    // ── HTTP Engine ─────────────────────────────────────────────────────────

    public static HttpEngine.Builder newHttpEngineBuilder(Context context) {
        return new HttpEngine.Builder(context);
    }

    // ── Empty helpers ───────────────────────────────────────────────────────

    public static void warmUp() {}
    /**
     * Like warmUp, prepare and reset have empty bodies.
     */
    public static void prepare() {}
    public static void reset() {}
}
