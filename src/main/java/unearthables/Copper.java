/*
 * A pickup drawn with the shared copper texture, tinted salmon.
 */
package unearthables;

import com.badlogic.gdx.graphics.Color;

public class Copper extends Unearthable {
    public Copper() {
        super("art/copper.png", Color.SALMON);
    }
}
