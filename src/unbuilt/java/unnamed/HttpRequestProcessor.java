/*
 * Single-method contract that processes a session against an attribute store, signalling failure
 * with HttpException.
 */
package unnamed;

import org.apache.http.HttpException;

public interface HttpRequestProcessor {

    void process(final Session2 session, final AttributeStore attributeStore) throws HttpException;

}
