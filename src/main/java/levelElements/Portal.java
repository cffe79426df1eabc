package levelElements;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.ld58.game.rcr;

import u.UsefulMethods;

/**
 * The way out. The screens set canHit when the player reaches it with the bread.
 */
public class Portal {
    public Rectangle rect;
    public boolean canHit;

    public Portal(float x, float y) {
        rect = new Rectangle(x, y, 60, 100);
    }

    public void render(rcr game, OrthographicCamera camera, float delta) {
        game.batch.setColor(0.6f, 0.3f, 1f, 1f);
        game.batch.draw(UsefulMethods.sharedTexture("art/portal.png"), rect.x, rect.y, rect.width, rect.height);
    }
}
