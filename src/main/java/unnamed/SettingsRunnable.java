/*
 * Runs one of two refresh calls on a ZhuYinIMESettingsActivity, with the choice fixed when the
 * runnable is built.
 */
package unnamed;

import tw.torrevex.preference.ZhuYinIMESettingsActivity;

public final class SettingsRunnable implements Runnable {
    public final int kind;
    public final ZhuYinIMESettingsActivity activity;

    public SettingsRunnable(ZhuYinIMESettingsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 both call refreshViews, and every other value, negative ones included,
        // calls refreshPreferences. The caller decides which thread runs this, since the class
        // posts nothing itself.
        switch (this.kind) {
            case 0:
                ZhuYinIMESettingsActivity.Companion companion = ZhuYinIMESettingsActivity.Companion;
                this.activity.refreshViews();
                break;
            case 1:
                ZhuYinIMESettingsActivity.Companion companion2 = ZhuYinIMESettingsActivity.Companion;
                this.activity.refreshViews();
                break;
            default:
                ZhuYinIMESettingsActivity.Companion companion3 = ZhuYinIMESettingsActivity.Companion;
                this.activity.refreshPreferences();
                break;
        }
    }
}
