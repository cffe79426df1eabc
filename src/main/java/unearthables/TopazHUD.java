/*
 * Stockpile icon that draws its own Topaz at 20 by 20.
 */
package unearthables;

public class TopazHUD extends UnearthableHUD {
    public TopazHUD(float x, float y) {
        super(new Topaz());
    }
}
