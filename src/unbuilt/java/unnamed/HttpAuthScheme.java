/*
 * Authentication scheme contract: challenges come in through processChallenge, which throws on
 * malformed input, and authenticate builds the response item from an identity and a request
 * config.
 */
package unnamed;

import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.MalformedChallengeException;

public interface HttpAuthScheme {
    String getSchemeName();

    String getRealm();

    boolean isConnectionBased();

    void processChallenge(NextItem challenge) throws MalformedChallengeException;

    boolean isComplete();

    NextItem authenticate(AuthIdentity identity, RequestConfigProvider2 config) throws AuthenticationException;
}
