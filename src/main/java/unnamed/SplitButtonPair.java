/*
 * Pairs a MaterialSplitButton with one MaterialButton in final fields set only by the constructor,
 * so both travel together.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialSplitButton;

public final class SplitButtonPair {
    public final MaterialSplitButton splitButton;
    public final MaterialButton mainButton;

    public SplitButtonPair(MaterialSplitButton materialSplitButton, MaterialButton materialButton) {
        this.splitButton = materialSplitButton;
        this.mainButton = materialButton;
    }
}
