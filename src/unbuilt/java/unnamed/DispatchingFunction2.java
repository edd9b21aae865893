/*
 * Single-argument function whose behaviour is chosen by kind. Its kinds cover type filters for
 * coroutine context elements, serial-descriptor builders, character predicates, JSON member
 * rendering, builder flags, serializer factories built from a type-argument list, and small
 * helpers for identity, null tests, night mode and pair values. The instance holds no state beyond
 * kind.
 */
package unnamed;

import android.content.res.Resources;

import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer;
import androidx.savedstate.serialization.serializers.SparseArraySerializer;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.builtins.InstantComponentSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt$defer$1;
import kotlinx.serialization.json.JsonObject;

import tw.torrevex.preference.PreferenceUtil;
import tw.torrevex.preference.ZhuYinIMEVoiceSettingsFragment;

public final class DispatchingFunction2 implements Invocable {
    public final int kind;

    public DispatchingFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                CoroutineElement it = (CoroutineElement) value;
                // Returns null instead of throwing when the element is not of the wanted
                // dispatcher type, so callers can use it as a filter.
                return it instanceof CoroutineDispatcher ? (CoroutineDispatcher) it : null;
            }
            case 1: {
                CoroutineElement it = (CoroutineElement) value;
                return it instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) it : null;
            }
            case 2: {
                ClassSerialDescriptorBuilder buildClassSerialDescriptor = (ClassSerialDescriptorBuilder) value;
                InstantComponentSerializer serializer = InstantComponentSerializer.a;
                // getClass() here and in the other branches throws a NullPointerException on null
                // input before any other work is done.
                buildClassSerialDescriptor.getClass();
                EmptyList emptyList = EmptyList.a;
                LongSerializer.a.getClass();
                PrimitiveSerialDescriptor sd = LongSerializer.b;
                // Both elements use the long descriptor; the last argument is true only for
                // nanosecondsOfSecond.
                buildClassSerialDescriptor.a("epochSeconds", sd, emptyList, false);
                buildClassSerialDescriptor.a("nanosecondsOfSecond", sd, emptyList, true);
                return Unit.a;
            }
            case 3: {
                char p0 = (Character) value;
                // Kinds 3 and 4 test the same character, as do kinds 6 and 7.
                return p0 == '-';
            }
            case 4: {
                char p0 = (Character) value;
                return p0 == '-';
            }
            case 5: {
                char p0 = (Character) value;
                // Accepts the separator in either case, 'T' or 't'.
                return p0 == 'T' || p0 == 't';
            }
            case 6: {
                char p0 = (Character) value;
                return p0 == ':';
            }
            case 7: {
                char p0 = (Character) value;
                return p0 == ':';
            }
            case 8: {
                char p0 = (Character) value;
                // ':' directly follows '9' in ASCII, so this accepts exactly '0' to '9': '9' (57)
                // passes and ':' (58) fails.
                return '0' <= p0 && p0 < ':';
            }
            case 9: {
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) value;
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.a;
                buildSerialDescriptor.getClass();
                DefaultValueProvider p0 = new DefaultValueProvider(4);
                // Five subtypes are registered, and each is wrapped in
                // JsonElementSerializersKt$defer$1 around a provider instead of being passed
                // directly.
                ClassSerialDescriptorBuilder.b(buildSerialDescriptor, "JsonPrimitive", new JsonElementSerializersKt$defer$1(p0));
                DefaultValueProvider p02 = new DefaultValueProvider(5);
                ClassSerialDescriptorBuilder.b(buildSerialDescriptor, "JsonNull", new JsonElementSerializersKt$defer$1(p02));
                kotlinx.serialization.json.b p03 = new kotlinx.serialization.json.b();
                ClassSerialDescriptorBuilder.b(buildSerialDescriptor, "JsonLiteral", new JsonElementSerializersKt$defer$1(p03));
                DefaultValueProvider p04 = new DefaultValueProvider(6);
                ClassSerialDescriptorBuilder.b(buildSerialDescriptor, "JsonObject", new JsonElementSerializersKt$defer$1(p04));
                DefaultValueProvider p05 = new DefaultValueProvider(7);
                ClassSerialDescriptorBuilder.b(buildSerialDescriptor, "JsonArray", new JsonElementSerializersKt$defer$1(p05));
                return Unit.a;
            }
            case 10: {
                Map.Entry entry = (Map.Entry) value;
                JsonObject.Companion companion = JsonObject.Companion;
                entry.getClass();
                String key = (String) entry.getKey();
                JsonElement value2 = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // Produces the key, then ':', then the value's toString, giving one member of an
                // object's string form; the key is written through JsonStringEscaper.appendQuoted.
                JsonStringEscaper.appendQuoted(sb, key);
                sb.append(':');
                sb.append((Object) value2);
                String stringBuilder = sb.toString();
                return stringBuilder;
            }
            case 11: {
                JsonBuilder invoke = (JsonBuilder) value;
                int i = PreferenceUtil.mode;
                invoke.getClass();
                // Kinds 11 and 12 both only set c to true on the builder and return Unit.
                invoke.c = true;
                return Unit.a;
            }
            case 12: {
                JsonBuilder invoke = (JsonBuilder) value;
                int i = PreferenceUtil.mode;
                invoke.getClass();
                invoke.c = true;
                return Unit.a;
            }
            case 13: {
                List p0 = (List) value;
                p0.getClass();
                // The element serializer is whatever CollectionsKt.t returns for the type-argument
                // list; it is wrapped for a MutableStateFlow here and for a SparseArray in kind
                // 14.
                ValueSerializer sd = (ValueSerializer) CollectionsKt.t(p0);
                return new MutableStateFlowSerializer<>(sd);
            }
            case 14: {
                List p0 = (List) value;
                p0.getClass();
                ValueSerializer sd = (ValueSerializer) CollectionsKt.t(p0);
                return new SparseArraySerializer<>(sd);
            }
            case 15: {
                ChildSequence p0 = (ChildSequence) value;
                p0.getClass();
                return p0.iterator();
            }
            case 16: {
                // Identity: returns the argument unchanged, null included.
                return value;
            }
            case 17: {
                return value == null;
            }
            case 18: {
                Resources p0 = (Resources) value;
                p0.getClass();
                // 48 (0x30) is the night-mode mask of uiMode and 32 (0x20) is its "yes" value. For
                // example, uiMode 0x21 gives 0x21 & 0x30 = 0x20, so the result is true, while 0x11
                // gives 0x10, so the result is false.
                int i = p0.getConfiguration().uiMode & 48;
                return i == 32;
            }
            // Any kind from 19 up, or a negative kind, returns the pair's b component as a
            // CharSequence.
            default: {
                Pair entry = (Pair) value;
                List list = ZhuYinIMEVoiceSettingsFragment.defaultModels;
                entry.getClass();
                return (CharSequence) entry.b;
            }
        }
    }
}
