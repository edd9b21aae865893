/*
 * Binder-style interface, since it extends IInterface, exposing a fragment's identity, state flags
 * and related objects. It also forwards menu, visibility, retention and activity-start requests.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface FragmentWrapper extends IInterface {
    Bundle getArgumentsBundle();

    int getFragmentId();

    /**
     * Parent and target come back as this same wrapper type, so callers can move between related
     * instances without leaving the interface.
     */
    FragmentWrapper getParentFragmentWrapper();

    FragmentWrapper getTargetFragmentWrapper();

    int getId();

    /**
     * Host, resources and view are returned as ObjectWrapper, so callers must unwrap them to reach
     * the underlying objects.
     */
    ObjectWrapper getHostWrapper();

    String getTag();

    ObjectWrapper getResourcesWrapper();

    ObjectWrapper getViewWrapper();

    boolean isAdded();

    boolean isDetached();

    boolean isHidden();

    boolean isInLayout();

    boolean isRemoving();

    boolean isResumed();

    boolean isStateSaved();

    boolean isVisible();

    boolean isVisibleHint();

    void registerForContextMenu(ContextMenuListener contextMenuListener);

    void setHasOptionsMenu(boolean z);

    void setMenuVisibility(boolean z);

    void setRetainInstance(boolean z);

    void setUserVisibleHint(boolean z);

    void startActivityForResultWithRequest(int i, Intent intent);

    void startActivityWithIntent(Intent intent);

    void unregisterForContextMenu(ContextMenuListener contextMenuListener);
}
