/*
 * Stockpile icon that draws its own Amethyst at 20 by 20.
 */
package unearthables;

public class AmethystHUD extends UnearthableHUD {
    public AmethystHUD(float x, float y) {
        super(new Amethyst());
    }
}
