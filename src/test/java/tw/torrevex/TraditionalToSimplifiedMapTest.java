package tw.torrevex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TraditionalToSimplifiedMapTest {
    @Test
    public void readsPairsFromTheAssetAndMapsUnknownCharsToZero() {
        TraditionalToSimplifiedMap map = new TraditionalToSimplifiedMap(RuntimeEnvironment.getApplication());
        assertEquals('们', map.mapChar('們'));
        assertEquals('台', map.mapChar('臺'));
        assertEquals(0, map.mapChar('中'));
    }
}
