package unnamed;

import android.view.View;

/**
 * A reward button: the click goes to the reward screen's purchase function. index is the button's
 * place in ascending amount order.
 */
public final class RewardClickListener implements View.OnClickListener {
    public final FunctionAdapter function;
    public final int index;

    public RewardClickListener(FunctionAdapter function, int index) {
        this.function = function;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        function.invoke(view);
    }
}
