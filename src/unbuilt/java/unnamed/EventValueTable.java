/*
 * Builds, at class load, a reverse lookup from Long values to eg3 constants. Each key and its
 * value array go into a Guava ImmutableSetMultimap builder, and the built entries are then walked
 * twice. The first pass requires every value to lie within -82 to -1, and the second fills a
 * HashMap and requires that no value appears under two keys. Either failure throws sg3 from the
 * static initializer, which makes class loading fail with ExceptionInInitializerError. The static
 * field is assigned only after both passes succeed.
 */
package unnamed;

import ads_mobile_sdk.bg3;
import ads_mobile_sdk.eg3;
import ads_mobile_sdk.sg3;

import com.google.common.collect.ImmutableSetMultimap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

abstract public class EventValueTable {
    /**
     * Maps each Long value to the eg3 constant it was listed under; it is filled once here and
     * never written again in this class.
     */
    public static final HashMap<Long, eg3> valueByKey;

    // Builds the value-to-event lookup, rejecting values out of range and values used twice.
    static {
        // Indices 0 and 1 are written into each array of this length, so it must be at least 2 or
        // the initializer fails with ArrayIndexOutOfBoundsException.
        int pairSize = IntMixer.mix(1443467484, 1773586358, -1100474093, 430778871) ^ 0x1b056974;
        ImmutableSetMultimap.Builder builder = new ImmutableSetMultimap.Builder();
        Long[] values;
        values = new Long[pairSize];
        values[0] = -42L;
        values[1] = -64L;
        builder.d(eg3.a, values);
        values = new Long[pairSize];
        values[0] = -6L;
        values[1] = -53L;
        builder.d(eg3.b, values);
        values = new Long[pairSize];
        values[0] = -41L;
        values[1] = -31L;
        builder.d(eg3.c, values);
        values = new Long[pairSize];
        values[0] = -40L;
        values[1] = -28L;
        builder.d(eg3.d, values);
        values = new Long[pairSize];
        values[0] = -29L;
        values[1] = -37L;
        builder.d(eg3.e, values);
        values = new Long[pairSize];
        values[0] = -80L;
        values[1] = -32L;
        builder.d(eg3.f, values);
        values = new Long[pairSize];
        values[0] = -17L;
        values[1] = -36L;
        builder.d(eg3.g, values);
        values = new Long[pairSize];
        values[0] = -82L;
        values[1] = -35L;
        builder.d(eg3.h, values);
        values = new Long[pairSize];
        values[0] = -63L;
        values[1] = -52L;
        builder.d(eg3.i, values);
        values = new Long[pairSize];
        values[0] = -23L;
        values[1] = -11L;
        builder.d(eg3.j, values);
        values = new Long[pairSize];
        values[0] = -69L;
        values[1] = -68L;
        builder.d(eg3.k, values);
        values = new Long[pairSize];
        values[0] = -62L;
        values[1] = -55L;
        builder.d(eg3.l, values);
        values = new Long[pairSize];
        values[0] = -78L;
        values[1] = -25L;
        builder.d(eg3.m, values);
        values = new Long[pairSize];
        values[0] = -71L;
        values[1] = -3L;
        builder.d(eg3.n, values);
        values = new Long[pairSize];
        values[0] = -18L;
        values[1] = -4L;
        builder.d(eg3.o, values);
        values = new Long[pairSize];
        values[0] = -67L;
        values[1] = -19L;
        builder.d(eg3.p, values);
        // The first sixteen keys get two-value arrays, and from here on each key gets a
        // single-value array. Together the literals cover each integer from -82 to -1 exactly
        // once.
        builder.d(eg3.q, new Long[]{-58L});
        builder.d(eg3.r, new Long[]{-2L});
        builder.d(eg3.s, new Long[]{-34L});
        builder.d(eg3.t, new Long[]{-30L});
        builder.d(eg3.u, new Long[]{-56L});
        builder.d(eg3.w, new Long[]{-57L});
        builder.d(eg3.x, new Long[]{-66L});
        builder.d(eg3.y, new Long[]{-60L});
        builder.d(eg3.z, new Long[]{-27L});
        builder.d(eg3.A, new Long[]{-26L});
        builder.d(eg3.B, new Long[]{-74L});
        builder.d(eg3.C, new Long[]{-77L});
        builder.d(eg3.E, new Long[]{-38L});
        builder.d(eg3.G, new Long[]{-79L});
        builder.d(eg3.H, new Long[]{-7L});
        builder.d(eg3.I, new Long[]{-51L});
        builder.d(eg3.J, new Long[]{-9L});
        builder.d(eg3.K, new Long[]{-47L});
        builder.d(eg3.L, new Long[]{-70L});
        builder.d(eg3.M, new Long[]{-14L});
        builder.d(eg3.N, new Long[]{-5L});
        builder.d(eg3.O, new Long[]{-39L});
        builder.d(eg3.P, new Long[]{-8L});
        builder.d(eg3.Q, new Long[]{-54L});
        builder.d(eg3.R, new Long[]{-15L});
        builder.d(eg3.S, new Long[]{-12L});
        builder.d(eg3.T, new Long[]{-21L});
        builder.d(eg3.U, new Long[]{-43L});
        builder.d(eg3.F, new Long[]{-20L});
        builder.d(eg3.D, new Long[]{-81L});
        builder.d(eg3.V, new Long[]{-46L});
        builder.d(eg3.W, new Long[]{-61L});
        builder.d(eg3.X, new Long[]{-44L});
        builder.d(eg3.v, new Long[]{-59L});
        builder.d(eg3.Y, new Long[]{-49L});
        builder.d(eg3.Z, new Long[]{-75L});
        builder.d(eg3.a0, new Long[]{-24L});
        builder.d(eg3.f0, new Long[]{-13L});
        builder.d(eg3.g0, new Long[]{-1L});
        builder.d(eg3.b0, new Long[]{-33L});
        builder.d(eg3.c0, new Long[]{-45L});
        builder.d(eg3.d0, new Long[]{-50L});
        builder.d(eg3.e0, new Long[]{-65L});
        builder.d(eg3.h0, new Long[]{-16L});
        builder.d(eg3.i0, new Long[]{-73L});
        builder.d(eg3.j0, new Long[]{-10L});
        builder.d(eg3.k0, new Long[]{-48L});
        builder.d(eg3.l0, new Long[]{-22L});
        builder.d(eg3.m0, new Long[]{-76L});
        builder.d(eg3.n0, new Long[]{-72L});
        // Entries are read back from the built multimap rather than from the literals, so both
        // checks see exactly what the builder kept.
        ImmutableSetMultimap multimap = builder.c();
        Iterator rangeIterator = multimap.b().o_2();

        // The range pass runs over all entries before any insertion, so an out-of-range value is
        // reported even when a duplicate would also be present.
        while (rangeIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) rangeIterator.next();
            Long value = (Long) entry.getValue();
            // Both bounds are inclusive: -1 and -82 pass, while 0 and -83 throw with the value
            // appended to the message.
            if (value > -1L || value < -82L) {
                throw new sg3(bg3.a("").concat(String.valueOf(value)));
            }
        }

        HashMap<Long, eg3> map = new HashMap<>();
        Iterator entryIterator = multimap.b().o_2();

        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            eg3 key = (eg3) entry.getKey();
            Long value = (Long) entry.getValue();
            long longValue = value;
            // A value seen a second time throws instead of overwriting. The message names the
            // value, the key that already holds it and the new key, so a table listing -42 under
            // two keys fails here.
            if (!map.containsKey(value)) {
                map.put(value, key);
            } else {
                String existing = String.valueOf(map.get(value));
                // The StringBuilder is presized from the pieces' lengths; this only avoids
                // regrowth and does not affect the text.
                String message = (new StringBuilder(
                        27 + String.valueOf(longValue).length() + 5 + existing.length() + String.valueOf(key).length())).append(bg3.a(""))
                    .append(longValue).append(bg3.a("")).append(existing).append(bg3.a("")).append(key).toString();
                throw new sg3(message);
            }
        }

        // Assigned only after both loops finish without throwing.
        valueByKey = map;
    }
}
