/*
 * Stockpile icon that draws its own Diamond at 20 by 20.
 */
package unearthables;

public class DiamondHUD extends UnearthableHUD {
    public DiamondHUD(float x, float y) {
        super(new Diamond());
    }
}
