/*
 * Declares a pair made of a string name and a string value.
 */
package unnamed;

public interface NameValuePair {


  String getName();

  String getValue();
}
