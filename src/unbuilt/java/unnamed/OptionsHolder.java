package unnamed;

// Interface for options holder.
public interface OptionsHolder {
    // Method to get options.
    Options getOptions();

    // Method to get name.
    String getName();

    // Method to get specification.
    Spec getSpec();
}
