/*
 * Groups two object pools with a solver-variable array that starts with 32 slots.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable;

public final class SolverVariableHolder {
  public final ObjectPool arrayRowPool = new ObjectPool<>();
  public final ObjectPool variableRowPool = new ObjectPool<>();
  public SolverVariable[] variables = new SolverVariable[32];
}
