/*
 * A pickup drawn with the shared diamond texture, tinted cyan.
 */
package unearthables;

import com.badlogic.gdx.graphics.Color;

public class Diamond extends Unearthable {
    public Diamond() {
        super("art/diamond.png", Color.CYAN);
    }
}
