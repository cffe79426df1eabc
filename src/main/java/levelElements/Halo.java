/*
 * Draws a translucent yellow glow, 80 by 80, and recentres it on the given bread at each render so
 * it follows the bread.
 */
package levelElements;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.ld58.game.rcr;

import u.UsefulMethods;

/**
 * A glow drawn on the bread while it lies loose.
 */
public class Halo {
    private static final float SIZE = 80;
    public float x, y;

    public Halo(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void render(rcr game, OrthographicCamera camera, float delta, Bread bread) {
        // Centres the square on the bread: a 40 by 30 bread at (100, 100) puts the glow at x
        // 100+20-40=80, y 100+15-40=75.
        x = bread.rect.x + bread.rect.width / 2 - SIZE / 2;
        y = bread.rect.y + bread.rect.height / 2 - SIZE / 2;
        game.batch.setColor(1f, 1f, 0.5f, 0.4f);
        game.batch.draw(UsefulMethods.sharedTexture("art/halo.png"), x, y, SIZE, SIZE);
    }
}
