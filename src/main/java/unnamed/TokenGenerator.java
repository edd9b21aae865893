/*
 * Produces random tokens by drawing 16 bytes from one shared SecureRandom and Base64-encoding them
 * URL-safe, with no padding or line breaks.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;

public abstract class TokenGenerator {

    public static final SecureRandom random = new SecureRandom();

    public static String generateToken() {
        byte randomBytes[] = new byte[16];
        random.nextBytes(randomBytes);
        // The 128 bits encode to exactly 22 characters once padding is dropped.
        return Base64.encodeToString(randomBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

}
