/*
 * A turret that EvilShip repositions every frame. Its render both aims and fires, so firing only
 * happens while render is called. Fired balls are only collected in balls; moving and drawing them
 * is left to whoever calls Ball.getFrame.
 */
package entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld58.game.rcr;

import u.UsefulMethods;

/**
 * The evil ship's gun: it turns toward the player and fires a ball every FIRE_DELAY frames.
 */
public class EnemyGun {
    private static final int FIRE_DELAY = 60;
    private static final float BALL_SPEED = 8;
    public Rectangle rect = new Rectangle(0, 0, 48, 48);
    public int healthMax = 100;
    public int health = healthMax;
    public HealthBar healthBar = new HealthBar();
    public Array<Ball> balls = new Array<Ball>();
    /**
     * The timer starts full, so the first ball comes 60 frames after the first render.
     */
    private int fireTimer = FIRE_DELAY;
    private final TextureRegion frame = new TextureRegion(UsefulMethods.sharedTexture("art/gun.png"));

    public void render(rcr game, OrthographicCamera camera, float delta, Player player) {
        float centreX = rect.x + rect.width / 2, centreY = rect.y + rect.height / 2;
        Vector2 aim = new Vector2(player.rect.x + player.rect.width / 2 - centreX,
                player.rect.y + player.rect.height / 2 - centreY).nor();
        fireTimer--;
        if (fireTimer <= 0) {
            fireTimer = FIRE_DELAY;
            // The 8 offset centres the 16 by 16 ball on the gun.
            Ball ball = new Ball(centreX - 8, centreY - 8, aim.x * BALL_SPEED, aim.y * BALL_SPEED);
            ball.color.set(Color.RED);
            balls.add(ball);
        }
        game.batch.setColor(Color.DARK_GRAY);
        // The sprite is rotated about the gun's centre by aim's angle in degrees, so it points at
        // the player.
        game.batch.draw(frame, rect.x, rect.y, rect.width / 2, rect.height / 2, rect.width, rect.height, 1, 1, aim.angleDeg());
    }
}
