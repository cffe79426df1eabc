/*
 * Stockpile icon that draws its own Ruby at 20 by 20.
 */
package unearthables;

public class RubyHUD extends UnearthableHUD {
    public RubyHUD(float x, float y) {
        super(new Ruby());
    }
}
