/*
 * A pickup drawn with the shared platinum texture, tinted white.
 */
package unearthables;

import com.badlogic.gdx.graphics.Color;

public class Platinum extends Unearthable {
    public Platinum() {
        super("art/platinum.png", Color.WHITE);
    }
}
