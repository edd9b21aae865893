/*
 * Callback that receives a RequestConfigProvider2 to process.
 */
package unnamed;

public interface ResultHandler2 {
    void processResult(RequestConfigProvider2 o);
}
