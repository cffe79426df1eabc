/*
 * A pickup drawn with the shared silver texture, tinted light grey.
 */
package unearthables;

import com.badlogic.gdx.graphics.Color;

public class Silver extends Unearthable {
    public Silver() {
        super("art/silver.png", Color.LIGHT_GRAY);
    }
}
