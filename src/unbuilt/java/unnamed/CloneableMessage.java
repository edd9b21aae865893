/*
 * A MessageLiteView2 that is also Cloneable and whose toBuilder returns a MessageBuilder.
 */
package unnamed;

public interface CloneableMessage extends MessageLiteView2, Cloneable {
  MessageBuilder toBuilder();
}
