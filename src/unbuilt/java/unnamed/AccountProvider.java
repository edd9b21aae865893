/*
 * A ContextSource that also supplies an Android Account object.
 */
package unnamed;

import android.accounts.Account;

public interface AccountProvider extends ContextSource {
	Account getAccount();
}
