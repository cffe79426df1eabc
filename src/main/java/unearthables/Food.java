/*
 * A pickup drawn with the shared food texture, tinted lime.
 */
package unearthables;

import com.badlogic.gdx.graphics.Color;

public class Food extends Unearthable {
    public Food() {
        super("art/food.png", Color.LIME);
    }
}
