/*
 * Carries one FirebaseApp in a final field set only by the constructor.
 */
package unnamed;

import com.google.firebase.FirebaseApp;

public final class FirebaseAppHolder {
    public final FirebaseApp app;

    public FirebaseAppHolder(FirebaseApp firebaseApp) {
        this.app = firebaseApp;
    }
}
