/*
 * A projectile used by both the player and the enemy gun. Each getFrame call moves it by its fixed
 * velocity and counts ballLife down. When ballLife runs out, it arms its own explosion at the
 * point where it died.
 */
package entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;

import effects.Explosion;
import u.UsefulMethods;

/**
 * A shot that flies in a straight line for ballLife frames, then dies and starts its explosion
 * where it died.
 */
public class Ball {
    public Rectangle rect;
    public Color color = new Color(Color.ORANGE);
    public boolean canHit = true;
    public boolean isDead;
    /**
     * At 90 frames and the 60 frames per second cap, a ball lives about 1.5 seconds.
     */
    public int ballLife = 90;
    public Explosion explosion = new Explosion();
    private final float velocityX, velocityY;

    public Ball(float x, float y, float velocityX, float velocityY) {
        rect = new Rectangle(x, y, 16, 16);
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    public Texture getFrame(OrthographicCamera camera, float delta) {
        rect.x += velocityX;
        rect.y += velocityY;
        ballLife--;
        // The !isDead check arms the explosion only once, although the ball keeps moving if
        // getFrame is still called.
        if (ballLife <= 0 && !isDead) {
            isDead = true;
            explosion.rect.setCenter(rect.x + rect.width / 2, rect.y + rect.height / 2);
            explosion.isDead = false;
            explosion.isResetAnimation = false;
        }
        return UsefulMethods.sharedTexture("art/ball.png");
    }
}
