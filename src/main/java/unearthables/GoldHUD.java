/*
 * Stockpile icon that draws its own Gold at 20 by 20.
 */
package unearthables;

public class GoldHUD extends UnearthableHUD {
    public GoldHUD(float x, float y) {
        super(new Gold());
    }
}
