/*
 * Four callbacks reporting list edits by position: item change with payload, removal, insertion,
 * move.
 */
package unnamed;

public interface ListChangeListener {

    void onChanged(Object item, int layoutPosition, int payload);

    void onRemoved(int positionStart, int count);

    void onInserted(int positionStart, int count);

    void onMoved(int fromPosition, int toPosition);
}
