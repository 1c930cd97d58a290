/*
 * Abstract base that fixes an integer code and a text label at construction; both are public and
 * final.
 */
package app.quasalia.navigation;

public abstract class LabeledValue {

    public final int code;

    public final String label;

    public LabeledValue(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
