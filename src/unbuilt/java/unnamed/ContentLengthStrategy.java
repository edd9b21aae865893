package unnamed;

import org.apache.http.ProtocolException;

/**
 * Strategy interface designed to determine the length of the content
 * of an HTTP message.
 */
public interface ContentLengthStrategy {

    /**
     * Determines the length of the content of an HTTP message.
     *
     * @param message HTTP message to inspect.
     * @return content length of the message.
     * @throws ProtocolException in case of HTTP protocol violation
     */
    long determineLength(HttpMessageAccessor message) throws ProtocolException;

}
