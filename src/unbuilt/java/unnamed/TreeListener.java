package unnamed;

/**
 * Attach and detach callbacks, each of which receives a PurchaseResult2 value.
 */
public interface TreeListener {
    void onTreeObserverAttached(PurchaseResult2 removed);
    
    void onTreeObserverDetached(PurchaseResult2 removed);

}
