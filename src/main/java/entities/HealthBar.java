package entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.ld58.game.rcr;

import u.UsefulMethods;

/**
 * A bar whose length follows health / healthMax. The screens set the batch colour from color
 * before render.
 */
public class HealthBar {
    private static final float WIDTH = 50, HEIGHT = 6;
    public Color color = new Color(Color.GREEN);

    public void render(rcr game, OrthographicCamera camera, float delta, float x, float y, int health, int healthMax) {
        float length = WIDTH * Math.max(0, Math.min(health, healthMax)) / healthMax;
        game.batch.draw(UsefulMethods.sharedTexture("art/bar.png"), x, y, length, HEIGHT);
    }
}
