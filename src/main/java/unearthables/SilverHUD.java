/*
 * Stockpile icon that draws its own Silver at 20 by 20.
 */
package unearthables;

public class SilverHUD extends UnearthableHUD {
    public SilverHUD(float x, float y) {
        super(new Silver());
    }
}
