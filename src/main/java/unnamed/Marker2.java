/*
 * Empty marker interface; implementers gain the type but no methods.
 */
package unnamed;

public interface Marker2
{

}
