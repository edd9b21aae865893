/*
 * Receives position-indexed callbacks for selection, removal, and value changes that carry a
 * fraction and an offset.
 */
package unnamed;

public interface IndexedEventListener {
   void onItemSelected(int position);

   void onItemRemoved(int position);

   void onValueChanged(int position, float fraction, int offset);
}
