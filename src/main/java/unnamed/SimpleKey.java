/*
 * Records, in fields that cannot change, a YAML simple key's token number, whether it is required,
 * its index, line and column, and its Mark. toString lists each of these values except the mark.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;

public final class SimpleKey {
  public final int tokenNumber;
  public final boolean required;
  public final int index;
  public final int line;
  public final int column;
  public final Mark mark;

  public SimpleKey(int tokenNumber, boolean required, int index, int line, int column,
      Mark mark) {
    this.tokenNumber = tokenNumber;
    this.required = required;
    this.index = index;
    this.line = line;
    this.column = column;
    this.mark = mark;
  }

  @Override
  public final String toString() {
    return "SimpleKey - tokenNumber=" + this.tokenNumber + " required=" + this.required + " index=" + this.index + " line=" + this.line + " column=" + this.column;
  }
}
