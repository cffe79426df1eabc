/*
 * Stockpile icon that draws its own Sapphire at 20 by 20.
 */
package unearthables;

public class SapphireHUD extends UnearthableHUD {
    public SapphireHUD(float x, float y) {
        super(new Sapphire());
    }
}
