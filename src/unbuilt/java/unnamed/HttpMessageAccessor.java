/*
 * Declares header access for an HTTP message: adding, setting and removing headers by name,
 * finding the first or all matches, and replacing the whole set. It also covers the params,
 * entity, content and protocol version.
 */
package unnamed;

import org.apache.http.ProtocolVersion;

public interface HttpMessageAccessor {
    void addHeaderValue(String name, String value);

    void removeHeaders(String name);

    void addHeader(NextItem header);

    TypedIterator getContent(String context);

    NextItem getFirstHeader(String name);

    NextItem[] getHeaders(String name);

    NextItem[] getAllHeaders();

    boolean hasHeader(String name);

    void setAllHeaders(NextItem[] headers);

    TypedIterator getEntity();

    ParameterBag getParams();

    ProtocolVersion getProtocolVersion();

    void setHeader(String name, String value);

    void setParams(ParameterBag nv);
}
