/*
 * Stockpile icon that draws its own Copper at 20 by 20.
 */
package unearthables;

public class CopperHUD extends UnearthableHUD {
    public CopperHUD(float x, float y) {
        super(new Copper());
    }
}
