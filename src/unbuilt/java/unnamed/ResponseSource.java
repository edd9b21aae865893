/*
 * Marker subtype of ServiceProvider that declares no additional members.
 */
package unnamed;

public interface ResponseSource extends ServiceProvider {
}
