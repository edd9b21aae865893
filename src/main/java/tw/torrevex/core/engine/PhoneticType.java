package tw.torrevex.core.engine;

/**
 * The part of a syllable a Zhuyin symbol stands for.
 */
public enum PhoneticType {
    INITIAL, MIDDLE, VOWEL, TONE
}
