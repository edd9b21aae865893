package unnamed;

/**
 * Interface for types that allow lookup of enum value by number
 * 
 */
public interface EnumValueLookup
{
    /**
     * Maps the given number back to its matching EnumLiteValue.
     */
    public EnumLiteValue findValueByNumber(int number);
}
