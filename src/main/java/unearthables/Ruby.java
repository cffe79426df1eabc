/*
 * A pickup drawn with the shared ruby texture, tinted red.
 */
package unearthables;

import com.badlogic.gdx.graphics.Color;

public class Ruby extends Unearthable {
    public Ruby() {
        super("art/ruby.png", Color.RED);
    }
}
