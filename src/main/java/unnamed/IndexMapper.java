/*
 * Declares a two-way int mapping, toCompact and its counterpart fromCompact.
 */
package unnamed;

public interface IndexMapper {
	int fromCompact(int n);

	int toCompact(int n);
}
