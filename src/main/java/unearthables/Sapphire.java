/*
 * A pickup drawn with the shared sapphire texture, tinted blue.
 */
package unearthables;

import com.badlogic.gdx.graphics.Color;

public class Sapphire extends Unearthable {
    public Sapphire() {
        super("art/sapphire.png", Color.BLUE);
    }
}
