/*
 * A pickup drawn with the shared amethyst texture, tinted purple.
 */
package unearthables;

import com.badlogic.gdx.graphics.Color;

public class Amethyst extends Unearthable {
    public Amethyst() {
        super("art/amethyst.png", Color.PURPLE);
    }
}
