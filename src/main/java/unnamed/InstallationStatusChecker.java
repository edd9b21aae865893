/*
 * Decides whether an exception can be retried and whether a persisted Firebase installation entry
 * is still registered.
 */
package unnamed;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface InstallationStatusChecker {
    boolean isRecoverableError(Exception exc);
    boolean isRegistrationValid(PersistedInstallationEntry persistedInstallationEntry);
}
