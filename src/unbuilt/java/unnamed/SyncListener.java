/*
 * Empty interface that only extends CoroutineJob2, adding no members.
 */
package unnamed;

public interface SyncListener extends CoroutineJob2 {
}
