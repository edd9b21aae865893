package unnamed;

import com.google.android.ump.FormError;

/**
 * Told when gathering the user's consent has ended, with the form's error if it failed.
 */
public interface ConsentGatheringCompleteListener {
    void consentGatheringComplete(FormError error);
}
