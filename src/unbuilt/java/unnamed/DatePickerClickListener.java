/*
 * Click handler for a MaterialDatePicker, whose action is fixed by a selector chosen at
 * construction. Selector 0 calls i0(false, false) when u0 is empty. Selector 1 forwards the click
 * to each listener in v0 and then calls i0(false, false). Any other value refreshes U0's enabled
 * state from m0().Z() and toggles S0. It then flips H0 and calls q0, r0 and p0 in that order.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Iterator;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int selector;
    public final MaterialDatePicker picker;

    public DatePickerClickListener(MaterialDatePicker materialDatePicker, int i) {
        this.selector = i;
        this.picker = materialDatePicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        MaterialDatePicker materialDatePicker = this.picker;
        switch (i) {
            case 0:
                Iterator it = materialDatePicker.u0.iterator();
                if (!it.hasNext()) {
                    materialDatePicker.i0(false, false);
                    return;
                } else if (it.next() == null) {
                    materialDatePicker.m0().r0();
                    throw null;
                } else {
                    ProtoSerializationUtil.throwClassCast();
                    return;
                }
            case 1:
                Iterator it2 = materialDatePicker.v0.iterator();
                // Listeners run in v0's iteration order, all before i0 is called.
                while (it2.hasNext()) {
                    ((View.OnClickListener) it2.next()).onClick(view);
                }
                materialDatePicker.i0(false, false);
                return;
            default:
                materialDatePicker.U0.setEnabled(materialDatePicker.m0().Z());
                materialDatePicker.S0.toggle();
                // H0 alternates: 1 becomes 0 and any other value becomes 1, so repeated clicks
                // give 0, 1, 0.
                materialDatePicker.H0 = materialDatePicker.H0 == 1 ? 0 : 1;
                // Runs after the toggle and the H0 flip, so q0 and r0 see S0's new state.
                materialDatePicker.q0(materialDatePicker.S0);
                materialDatePicker.r0(materialDatePicker.S0);
                materialDatePicker.p0();
                return;
        }
    }
}
