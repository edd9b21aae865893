package tw.torrevex.billing;

/**
 * The developer password check of the purchase screen's "Try Me" dialog. The password is not in
 * this project, so no input passes it.
 */
public class Util_chaztype {
    public static boolean MagicPasswordPHTryMe(String password) {
        return false;
    }
}
