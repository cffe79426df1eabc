/*
 * A pickup drawn with the shared gold texture, tinted yellow.
 */
package unearthables;

import com.badlogic.gdx.graphics.Color;

public class Gold extends Unearthable {
    public Gold() {
        super("art/gold.png", Color.YELLOW);
    }
}
