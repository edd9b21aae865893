/*
 * A Resolver that holds a Qualified key and a kind tag. On resolve it passes both the key and the
 * container to one of two static factory calls, chosen by kind.
 */
package unnamed;

import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class ComponentRegistrar2 implements Resolver {
    public final int kind;
    public final Qualified qualified;

    public ComponentRegistrar2(Qualified qualified, int kind) {
        this.kind = kind;
        this.qualified = qualified;
    }

    @Override
    public final Object resolve(ComponentContainer container) {
        int i = this.kind;
        Qualified qualified = this.qualified;
        // A kind of 0 calls DefaultHeartBeatController.a. Every other value, including negative
        // ones, falls to FirebaseMessagingRegistrar.a.
        switch (i) {
            case 0:
                return DefaultHeartBeatController.a(qualified, container);
            default:
                return FirebaseMessagingRegistrar.a(qualified, container);
        }
    }
}
