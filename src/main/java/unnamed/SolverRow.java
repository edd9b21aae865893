/*
 * Operations on a row of constraint-solver variables with float values: membership test, indexed
 * access, adding, putting, removing and reading entries, scaling the whole row, clearing or
 * resetting it, and folding in another ArrayRow.
 */
package unnamed;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;

public interface SolverRow {
    boolean contains(SolverVariable gv);

    SolverVariable getVariable(int index);

    void addVariable(SolverVariable gv, float value, boolean caseSensitive);

    void clear();

    void reset();

    float removeVariable(SolverVariable gv, boolean b);

    int getSize();

    float addRow(ArrayRow vb, boolean b);

    void put(SolverVariable gv, float value);

    float getValueAt(int index);

    float get(SolverVariable variable);

    void scale(float value);
}
