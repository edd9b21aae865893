/*
 * Resolves a string value against a DescriptorSchema context and returns the resolved string.
 */
package unnamed;

public interface StringResolver {
  String resolveString(String value, DescriptorSchema context);
}
