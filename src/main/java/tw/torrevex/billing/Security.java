package tw.torrevex.billing;

public class Security {
    /**
     * Decodes one of two embedded strings, chosen by the flag.
     */
    public static String decodeString(boolean isPaid) {
        String key = isPaid ? "" : "";
        String result = "";
        for (char ch : key.toCharArray()) result += (char)(ch - 3 ^ 135);
        return result;
    }
}
