/*
 * Marker subtype of BaseHandler that declares no methods of its own.
 */
package unnamed;

public interface ChainedHandler extends BaseHandler {}
