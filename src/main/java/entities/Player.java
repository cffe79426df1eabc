/*
 * Controls come from the Global_2 bindings and are read on every getFrame call. Each held
 * direction moves the player 5 units per frame, clamped to the 1920 by 1010 world. Holding fire
 * sets isKicking; once the gun is bought, it also shoots a ball toward the mouse every 15 frames.
 * While isDying, input is ignored, and dead is set when deathTimer runs out. Each instance loads
 * its own sounds, and dispose frees them.
 */
package entities;

import static Global.Global_2.isPersonalGunUnlocked;
import static Global.Global_2.p1DownKey;
import static Global.Global_2.p1FireKey;
import static Global.Global_2.p1LeftKey;
import static Global.Global_2.p1RightKey;
import static Global.Global_2.p1UpKey;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import u.UsefulMethods;

/**
 * The player. getFrame is its only per-frame call: it reads the bound keys, moves, kicks, shoots
 * and counts the death down. health and score are static, so they carry over between levels.
 */
public class Player {
    /**
     * health takes healthMax's value when the class loads, and resetPlayersStats restores it from
     * healthMax later.
     */
    public static int healthMax = 100;
    public static int health = healthMax;
    public static int score;
    private static final float SPEED = 5, BALL_SPEED = 12;
    private static final int SHOOT_COOLDOWN = 15;
    public Rectangle rect;
    public Color color = new Color(0.4f, 0.8f, 1f, 1f);
    public HealthBar healthBar = new HealthBar();
    public Array<Ball> balls = new Array<Ball>();
    /**
     * The display text is rebuilt from the static score at construction and on every getFrame
     * call.
     */
    public String p1displayScore;
    /**
     * isKicking mirrors whether fire is held this frame and is forced false while dying.
     */
    public boolean isDying, dead, isKicking;
    /**
     * Frames the death lasts once isDying is set.
     */
    private int deathTimer = 40;
    /**
     * The number of frames left before the next shot; 0 means a shot is ready.
     */
    private int shootTimer;
    private final TextureRegion frame = new TextureRegion(UsefulMethods.sharedTexture("art/player.png"));
    private final Sound[] eatSounds = new Sound[3];
    private final Sound[] hurtSounds = new Sound[3];

    public Player(float x, float y) {
        rect = new Rectangle(x, y, 34, 56);
        for (int s = 0; s < 3; s++) {
            eatSounds[s] = Gdx.audio.newSound(Gdx.files.internal("sfx/eat" + (s + 1) + ".ogg"));
            hurtSounds[s] = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt" + (s + 1) + ".ogg"));
        }
        updatep1ScoreDisplay();
    }

    public TextureRegion getFrame(float delta, OrthographicCamera camera) {
        if (isDying) {
            // This clears kicking so that a held fire key stops reporting a kick once dying
            // starts.
            isKicking = false;
            deathTimer--;
            // With 40 frames, dead is set about two thirds of a second after isDying at 60 frames
            // per second.
            if (deathTimer <= 0) {
                dead = true;
            }
        } else {
            // Diagonals are not normalised, so up and right together move about 7.07 units per
            // frame.
            if (isPressed(p1UpKey)) rect.y += SPEED;
            if (isPressed(p1DownKey)) rect.y -= SPEED;
            if (isPressed(p1LeftKey)) rect.x -= SPEED;
            if (isPressed(p1RightKey)) rect.x += SPEED;
            // The clamp keeps the whole 34 by 56 rectangle inside the world: x stays within 0 to
            // 1886 and y within 0 to 954.
            rect.x = Math.max(0, Math.min(rect.x, 1920 - rect.width));
            rect.y = Math.max(0, Math.min(rect.y, 1010 - rect.height));
            isKicking = isPressed(p1FireKey);
            // The cooldown counts down even when not firing, so a shot is ready as soon as fire is
            // pressed once 15 frames have passed.
            if (shootTimer > 0) {
                shootTimer--;
            }
            // Fire kicks even without the gun; with the gun, the same key also shoots.
            if (isKicking && isPersonalGunUnlocked && shootTimer <= 0) {
                shootTimer = SHOOT_COOLDOWN;
                // The pointer is unprojected through the camera so the aim uses world coordinates
                // rather than window pixels.
                Vector3 pointer = camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
                // For example, a pointer 30 right of and 40 above the centre gives (0.6, 0.8),
                // which scales to (7.2, 9.6).
                Vector2 direction = new Vector2(pointer.x - rect.x - rect.width / 2, pointer.y - rect.y - rect.height / 2).nor().scl(BALL_SPEED);
                balls.add(new Ball(rect.x + rect.width / 2 - 8, rect.y + rect.height / 2 - 8, direction.x, direction.y));
            }
        }
        updatep1ScoreDisplay();
        return frame;
    }

    /**
     * Codes 0 to 4 are mouse buttons, any other code a key.
     */
    private static boolean isPressed(int code) {
        return code <= 4 ? Gdx.input.isButtonPressed(code) : Gdx.input.isKeyPressed(code);
    }

    public void updatep1ScoreDisplay() {
        p1displayScore = "Score: " + score;
    }

    public void playRandomEatSound(int numberOfSounds) {
        UsefulMethods.playRandomSound(eatSounds, numberOfSounds);
    }

    public void playRandomHurtSound(int numberOfSounds) {
        UsefulMethods.playRandomSound(hurtSounds, numberOfSounds);
    }

    public void dispose() {
        // Each instance owns six sounds, so every Player that is created needs dispose to free
        // them.
        for (int s = 0; s < 3; s++) {
            eatSounds[s].dispose();
            hurtSounds[s].dispose();
        }
    }
}
