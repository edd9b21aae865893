/*
 * Contract that transforms a RawResponse into a result object.
 */
package unnamed;

public interface Converter {

    Object transform(RawResponse response);
}
