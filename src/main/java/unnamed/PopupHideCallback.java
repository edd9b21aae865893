package unnamed;

/**
 * The owner of a popup's content, told when PopupView hides it.
 */
public interface PopupHideCallback {
    /** By default the owner refreshes its view once the popup is gone. */
    default void onPopupHidden() {
        postRefresh();
    }

    default void postRefresh() {
    }
}
