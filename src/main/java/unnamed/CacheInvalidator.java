/*
 * Groups three void, argument-free calls; nothing here fixes their order.
 */
package unnamed;

public interface CacheInvalidator {
    void prepare();
    void release();
    void invalidate();
}
