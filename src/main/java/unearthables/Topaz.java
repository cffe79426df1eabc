/*
 * A pickup drawn with the shared topaz texture, tinted gold.
 */
package unearthables;

import com.badlogic.gdx.graphics.Color;

public class Topaz extends Unearthable {
    public Topaz() {
        super("art/topaz.png", Color.GOLD);
    }
}
