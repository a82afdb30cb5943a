/*
 * Holds text style state (bold, italic, color and label) and can be copied with clone.
 */
package unnamed;

public final class StyleState extends BaseState {
    public boolean bold = false;
    public boolean italic = false;
    public int color = 0;
    public String label = null;

    @Override
    public final StyleState clone() {
        // Builds a new instance and copies each field. The label String is shared, which is fine
        // because Strings are immutable.
        StyleState styleState = new StyleState();
        styleState.bold = this.bold;
        styleState.italic = this.italic;
        styleState.color = this.color;
        styleState.label = this.label;
        return styleState;
    }
}
