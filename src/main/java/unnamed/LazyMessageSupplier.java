/*
 * Defers work until get() is called, and the constructor used decides what get() returns. The
 * network constructor sets kind 0, so get() gives a Boolean for whether value is currently one of
 * that network's nodes. The two-object constructor sets kind 1, so get() builds a message naming
 * both objects as nodes no longer in the graph.
 */
package unnamed;

import com.google.common.graph.AbstractNetwork;

public final class LazyMessageSupplier implements Provider2 {
   public final Object value;
   public final Object owner;
   public final int kind;

   public LazyMessageSupplier(AbstractNetwork abstractNetwork, Object value) {
      this.kind = 0;
      this.owner = abstractNetwork;
      this.value = value;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      Object owner = this.owner;
      Object value = this.value;
      switch (kind) {
         case 0:
            // Returns a Boolean saying whether value is in the network's nodes() set.
            return ((AbstractNetwork)owner).nodes().contains(value);
         // Any kind other than 0 formats the message with value first and owner second.
         default:
            return String.format("Node %s or node %s that were used to generate this set are no longer in the graph.", value, owner);
      }
   }

   public LazyMessageSupplier(Object value, Object owner) {
      this.kind = 1;
      this.value = value;
      this.owner = owner;
   }
}
