package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.internal.SavedStateHandleImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Produces a saved-state Bundle for one of four owner types, chosen by a fixed kind, with the
 * stored owner cast to match. Kind 0 records an activity's result registry. Kind 1 runs fragment
 * lifecycle work and returns an empty bundle. Kind 2 delegates to a FragmentManager, and any other
 * kind flattens a SavedStateHandleImpl's values. If the kind and the owner do not match, the cast
 * throws ClassCastException.
 */
public final class StateSaver implements StateProvider {
    public final int kind;
    public final Object owner;

    public StateSaver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        final int i = this.kind;
        final Object owner = this.owner;
        switch (i) {
            case 0:
                {
                    ComponentActivity activity = (ComponentActivity) owner;
                    int unusedFlag = ComponentActivity.w;
                    Bundle bundle = new Bundle();
                    ActivityResultRegistry registry = activity.j;
                    LinkedHashMap keyToRc;
                    // Request codes and keys are saved as two parallel lists from the same
                    // LinkedHashMap, whose values and keys iterate in the same order, so position
                    // n in one list matches position n in the other.
                    bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                            new ArrayList<>((keyToRc = registry.b).values()));
                    bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS",
                            new ArrayList<>((Collection) keyToRc.keySet()));
                    // New containers are stored, so later additions to the registry's collections
                    // do not change the saved bundle.
                    bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.d));
                    bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.g));
                    return bundle;
                }
            case 1:
                {
                    FragmentActivity activity = (FragmentActivity) owner;
                    int unusedCode = FragmentActivity.C;
                    // Repeat until no fragment changes its state any more.
                    while (FragmentActivity.y(activity.w(), Lifecycle.State.CREATED)) {}
                    // ON_STOP is sent to activity.y only after the loop ends.
                    activity.y.f(Lifecycle.Event.ON_STOP);
                    // This branch saves nothing in the bundle; its effect is the lifecycle work
                    // above.
                    return new Bundle();
                }
            case 2:
                return ((FragmentManager) owner).i0();
            default:
                {
                    SavedStateHandleImpl impl = (SavedStateHandleImpl) owner;
                    // Holder values are written first and nested provider bundles second, each
                    // through impl.a with the value first and the key second.
                    for (Map.Entry entry : (Set<Map.Entry>) MapsKt.m(impl.d).entrySet()) {
                        String key = (String) entry.getKey();
                        impl.a(((ValueHolder) entry.getValue()).getValue(), key);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) MapsKt.m(impl.b).entrySet()) {
                        String key = (String) entry.getKey();
                        impl.a(((StateProvider) entry.getValue()).saveState(), key);
                    }
                    LinkedHashMap values = impl.a;
                    Pair[] pairs;
                    // An empty map gives a zero-length array, so bundleOf gets no pairs.
                    if (values.isEmpty()) {
                        pairs = new Pair[0];
                    } else {
                        ArrayList list = new ArrayList<>(values.size());
                        // Pairs follow the LinkedHashMap's insertion order: for example, values
                        // {a=1, b=x} become (a,1) and then (b,x).
                        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            list.add(new Pair(key, value));
                        }
                        pairs = (Pair[]) list.toArray(new Pair[0]);
                    }
                    // Arrays.copyOf with the full length hands bundleOf a same-size copy of the
                    // pairs as its arguments.
                    return BundleHelper.bundleOf(Arrays.copyOf(pairs, pairs.length));
                }
        }
    }
}
