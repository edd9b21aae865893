/*
 * Static helpers that forward to the Android credential provider framework to build get and create
 * credential responses. A get response is put together by making a builder with
 * newGetResponseBuilder, wrapping slices into actions or credential entries, and passing them to
 * the append helpers. No state is kept, and each helper makes a single constructor or builder
 * call.
 */
package unnamed;

import android.app.UiModeManager;
import android.app.slice.Slice;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CredentialEntry;
import android.service.credentials.RemoteEntry;

public abstract class CredentialsCompat {
    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static void skip() {
    }

    /**
     * Adds to the builder's action list, so each call appends one more action.
     */
    public static void appendAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAction(action);
    }

    public static void appendAuthenticationAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAuthenticationAction(action);
    }

    public static void appendCredentialEntry(BeginGetCredentialResponse.Builder builder, CredentialEntry entry) {
        builder.addCredentialEntry(entry);
    }

    public static void appendRemoteCreateEntry(BeginCreateCredentialResponse.Builder builder, RemoteEntry entry) {
        // This sets rather than adds: the builder keeps one remote create entry, so a later call
        // replaces an earlier one.
        builder.setRemoteCreateEntry(entry);
    }

    public static void appendRemoteCredentialEntry(BeginGetCredentialResponse.Builder builder, RemoteEntry entry) {
        builder.setRemoteCredentialEntry(entry);
    }

    public static Action createAction(Slice slice) {
        return new Action(slice);
    }

    public static CredentialEntry createCredentialEntry(BeginGetCredentialOption option, Slice slice) {
        return new CredentialEntry(option, slice);
    }

    public static BeginGetCredentialOption createGetOption(String id, String type) {
        // Extras are always Bundle.EMPTY, so the option carries no request data beyond its id and
        // type.
        return new BeginGetCredentialOption(id, type, Bundle.EMPTY);
    }

    public static BeginGetCredentialResponse.Builder newGetResponseBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }

    public static void queryContrast(UiModeManager manager) {
        manager.getContrast();
    }
}
