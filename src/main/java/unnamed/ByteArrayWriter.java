package unnamed;

/**
 * Writer contract; writeIntArray takes an int argument besides the array.
 */
public interface ByteArrayWriter {
    void clear();

    void close();

    void flush();

    void writeInt(int i);

    void writeIntArray(int i, int[] values);

    void writeString(CharSequence charSequence);

    void writeTag(int i);
}
