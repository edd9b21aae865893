/*
 * Creates an Apache HttpCore message parser over an input stream, limited by the given message
 * constraints.
 */
package unnamed;

import org.apache.http.config.MessageConstraints;
import org.apache.http.impl.io.AbstractMessageParser;

public interface MessageParserFactory {
   AbstractMessageParser createParser(HttpInputStream inputStream, MessageConstraints constraints);
}
