/*
 * Empty interface that only extends BaseListener, adding no members.
 */
package unnamed;

public interface DataSourceListener extends BaseListener {
}
