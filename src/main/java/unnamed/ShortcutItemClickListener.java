package unnamed;

import android.view.View;

/**
 * A row of the user shortcut list: kind 0 is a tap on its text, 1 on its delete button. Only what
 * the built classes call; editing and deleting the row belong to the settings issue (issue 6).
 */
public final class ShortcutItemClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object fragment;
    public final int kind;

    public ShortcutItemClickListener(Object holder, Object fragment, int kind) {
        this.holder = holder;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
