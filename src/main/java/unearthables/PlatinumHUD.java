/*
 * Stockpile icon that draws its own Platinum at 20 by 20.
 */
package unearthables;

public class PlatinumHUD extends UnearthableHUD {
    public PlatinumHUD(float x, float y) {
        super(new Platinum());
    }
}
