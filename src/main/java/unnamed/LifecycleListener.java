/*
 * Listener told when a MenuCallbacks instance is attached and when it is detached.
 */
package unnamed;

public interface LifecycleListener {

    void onAttach(MenuCallbacks menuCallbacks);

    void onDetach(MenuCallbacks menuCallbacks);
}
