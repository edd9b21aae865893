/*
 * JSON value encoder fixed by kind at construction: kind 0 writes obj as a String via writeString,
 * any other kind writes obj as a Boolean via writeBoolean. The second argument must be a
 * JsonWriter in both cases.
 */
package unnamed;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class PrimitiveJsonEncoder implements JsonEncoder {
    public final int kind;

    public PrimitiveJsonEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value of the wrong type for this kind fails with ClassCastException before anything is
        // written.
        if (this.kind != 0) {
            Boolean value = (Boolean) obj;
            EncodingFailingEncoder encodingFailingEncoder = JsonDataEncoderBuilder.e;
            ((JsonWriter) obj2).writeBoolean(value);
            return;
        }
        String text = (String) obj;
        EncodingFailingEncoder encodingFailingEncoder2 = JsonDataEncoderBuilder.e;
        ((JsonWriter) obj2).writeString(text);
    }
}
