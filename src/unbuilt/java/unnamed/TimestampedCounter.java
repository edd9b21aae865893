/*
 * CounterBase that also reports a millisecond time and an int count.
 */
package unnamed;

public interface TimestampedCounter extends CounterBase {

    public long getTimeMillis();
    public int getCount();
}
