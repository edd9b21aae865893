/*
 * Reacts to focus changes in one of two modes picked by kind; target must be an EditText array for
 * kind 0 and a SearchView for any other kind.
 */
package unnamed;

public final class FocusChangeHandler implements android.view.View.OnFocusChangeListener {
    public final int kind;
    public final java.lang.Object target;

    public FocusChangeHandler(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean z) {
        switch (this.kind) {
            case 0:
                // If any field in the array still has focus the method returns early, so
                // ViewUtils.f is reached only when none is focused.
                for (android.widget.EditText editText : (android.widget.EditText[]) this.target) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                com.google.android.material.internal.ViewUtils.f(view, false);
                return;
            default:
                com.google.android.material.search.SearchView searchView = (com.google.android.material.search.SearchView) this.target;
                // The view is passed on only when focus is lost, with the SearchView's A field as
                // the flag; on gaining focus only the static G is read.
                if (!z) {
                    com.google.android.material.internal.ViewUtils.f(view, searchView.A);
                } else {
                    int i = com.google.android.material.search.SearchView.G;
                }
                return;
        }
    }
}
