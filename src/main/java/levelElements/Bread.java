package levelElements;

import com.badlogic.gdx.graphics.Color;

import unearthables.Unearthable;

/**
 * The bread. A student that takes it (isCarried, with the student's uuid) carries it along until
 * it is dying or dead, and then the bread drops where it is, as a claimed pickup does.
 * isCarriedByPlayer marks the player's hold.
 */
public class Bread extends Unearthable {
    public boolean isCarriedByPlayer;

    public Bread(float x, float y) {
        super("art/bread.png", Color.TAN);
        rect.set(x, y, 40, 30);
    }
}
