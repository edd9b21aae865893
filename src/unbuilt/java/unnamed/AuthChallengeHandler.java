/*
 * Checks whether a Session2 can be handled and extracts its challenge parameters as a HashMap, or
 * throws MalformedChallengeException.
 */
package unnamed;

import java.util.HashMap;

import org.apache.http.auth.MalformedChallengeException;

public interface AuthChallengeHandler {

	public boolean canHandle(Session2 session);

	public HashMap getParams(Session2 session) throws MalformedChallengeException;
}
