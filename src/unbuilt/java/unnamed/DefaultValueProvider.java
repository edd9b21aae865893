package unnamed;

import android.view.inputmethod.InputMethodManager;

import androidx.activity.ImmLeaksCleaner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.random.Random;
import kotlin.text.CharDirectionality;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/**
 * Supplies one of ten values, picked by idx on every invoke call. Cases 0, 4 to 7 and 8 return
 * fixed or shared objects, while cases 1 to 3 build a new result each time: a random number, a new
 * map, or a cleaner set up by reflection. Any idx outside 0 to 8 falls to the default.
 */
public final class DefaultValueProvider implements Provider0 {

    public final int idx;

    /**
     * The time source argument is ignored, so instances built this way always behave as case 0 and
     * return 0L.
     */
    public DefaultValueProvider(final AbstractLongTimeSource abstractLongTimeSource) {
        this.idx = 0;
    }

    public DefaultValueProvider(int idx) {
        this.idx = idx;
    }

    @Override
    public final Object invoke() {
        Object ret = null;
        switch(this.idx) {
        case 0:
            return 0L;
        case 1:
            // random request code in [0x10000, Integer.MAX_VALUE]
            ret = Random.b.j(2147418112) + 65536;
            break;
        case 2: {
            // map each directionality by its value
            Iterable directionalities = CharDirectionality.c;
            int expectedSize = MapsKt.g(CollectionsKt.m(directionalities, 10));
            // Floors the initial capacity at 16: an expected size of 5 still allocates 16, while
            // 40 stays 40.
            int capacity = expectedSize < 16 ? 16 : expectedSize;
            Map map = new LinkedHashMap<>(capacity);
            for (Object directionality : directionalities) {
                // A directionality whose value repeats an earlier one overwrites that entry;
                // LinkedHashMap keeps the insertion order of the rest.
                map.put(((CharDirectionality) directionality).value, directionality);
            }
            ret = map;
            break;
        }
        case 3: {
            ImmLeaksCleaner.Cleaner cleaner;
            // All three private fields must exist; a NoSuchFieldException from any of the lookups
            // selects the FailedInitialization fallback instead.
            try {
                Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                servedViewField.setAccessible(true);
                Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                nextServedViewField.setAccessible(true);
                Field handlerField = InputMethodManager.class.getDeclaredField("mH");
                handlerField.setAccessible(true);
                // The handler field goes first, then the served and next-served view fields.
                cleaner = new ImmLeaksCleaner.ValidCleaner(handlerField, servedViewField, nextServedViewField);
            } catch (NoSuchFieldException e) {
                cleaner = ImmLeaksCleaner.FailedInitialization.a;
            }
            ret = cleaner;
            break;
        }
        case 4:
            ret = JsonPrimitiveSerializer.descriptor;
            break;
        case 5:
            ret = JsonNullSerializer.descriptor;
            break;
        case 6:
            ret = JsonObjectSerializer.b;
            break;
        case 7:
            ret = JsonArraySerializer.b;
            break;
        case 8:
            return Unit.a;
        // Covers every idx above 8 and any negative idx.
        default:
            return CreationExtras.Empty.c;
        }
        return ret;
    }
}
