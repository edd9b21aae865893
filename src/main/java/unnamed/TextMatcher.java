/*
 * Pairs a text with an integer kind and uses them two ways: matches tests a CharSequence against
 * the text by equality, prefix or suffix depending on kind, while provide always throws a Gson
 * JsonIOException whose message is the text. Both fields are final and set only in the
 * constructor.
 */
package unnamed;

import org.apache.commons.codec.language.bm.Rule;

public final class TextMatcher implements ValueProvider4, CharSequenceMatcher {
    /**
     * In matches 6 means equality, 7 prefix and any other value suffix; provide throws the same
     * exception whatever the kind.
     */
    public final int kind;
    public final java.lang.String text;

    public TextMatcher(java.lang.String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final boolean matches(java.lang.CharSequence chars) {
        int i = this.kind;
        java.lang.String text = this.text;
        switch (i) {
            case 6: {
                Object ruleConstant = Rule.ALL_STRINGS_RMATCHER;
                return chars.equals(text);
            }
            case 7: {
                Object ruleConstant = Rule.ALL_STRINGS_RMATCHER;
                int length = text.length();
                // A text longer than the input cannot be a prefix, so it fails without scanning;
                // an empty text matches any input.
                if (length <= chars.length()) {
                    for (int index = 0; index < length; index++) {
                        if (chars.charAt(index) != text.charAt(index)) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
            default: {
                Object ruleConstant = Rule.ALL_STRINGS_RMATCHER;
                int textLength = text.length();
                int sequenceLength = chars.length();
                // Compares from the last characters backward; e.g. text "ab" against "xab" checks
                // index 2 against 1, then 1 against 0, and returns true. An empty text again
                // matches any input.
                if (textLength <= sequenceLength) {
                    int sequenceIndex = sequenceLength - 1;
                    for (int textIndex = textLength - 1; textIndex >= 0; textIndex--) {
                        if (chars.charAt(sequenceIndex) != text.charAt(textIndex)) {
                            return false;
                        }
                        sequenceIndex--;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final java.lang.Object provide() {
        switch (this.kind) {
            case 0:
                throw new com.google.gson.JsonIOException(this.text);
            case 1:
                throw new com.google.gson.JsonIOException(this.text);
            case 2:
                throw new com.google.gson.JsonIOException(this.text);
            case 3:
                throw new com.google.gson.JsonIOException(this.text);
            case 4:
                throw new com.google.gson.JsonIOException(this.text);
            default:
                throw new com.google.gson.JsonIOException(this.text);
        }
    }
}
