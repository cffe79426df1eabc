/*
 * Draws the level floor: one shared floor texture, tinted dark brown, stretched to 1920 by 1010
 * from the stored corner at every render.
 */
package levelElements;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.ld58.game.rcr;

import u.UsefulMethods;

/**
 * The floor under the whole 1920 by 1010 world.
 */
public class Cafeteria {
    public float x, y;

    public Cafeteria(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void render(rcr game, OrthographicCamera camera, float delta) {
        game.batch.setColor(0.22f, 0.18f, 0.14f, 1f);
        game.batch.draw(UsefulMethods.sharedTexture("art/floor.png"), x, y, 1920, 1010);
    }
}
