package entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.UUID;

import u.UsefulMethods;
import unearthables.Unearthable;

/**
 * What students and evil ships share: health, the stockpiles of what they claimed, the uuid that
 * marks their claims, and walking toward the nearest unclaimed pickup.
 */
public abstract class Collector {
    public Rectangle rect;
    public Color color;
    public HealthBar healthBar = new HealthBar();
    public int health, healthMax;
    public boolean isDead, isDying;
    public boolean canHit = true;
    public String uuid = UUID.randomUUID().toString();
    public int amethystStockpile, copperStockpile, diamondStockpile, goldStockpile, platinumStockpile,
            rubyStockpile, sapphireStockpile, silverStockpile, topazStockpile;
    private static Sound[] hurtSounds;

    protected Collector(Rectangle rect, int healthMax, Color color) {
        this.rect = rect;
        this.healthMax = healthMax;
        this.health = healthMax;
        this.color = color;
        healthBar.color = new Color(Color.RED);
    }

    public void playRandomHurtSound(int numberOfSounds) {
        if (hurtSounds == null) {
            hurtSounds = new Sound[] {UsefulMethods.sharedSound("sfx/hurt1.ogg"),
                    UsefulMethods.sharedSound("sfx/hurt2.ogg"), UsefulMethods.sharedSound("sfx/hurt3.ogg")};
        }
        UsefulMethods.playRandomSound(hurtSounds, numberOfSounds);
    }

    /**
     * The nearest pickup that is neither dead nor claimed, or null. Index loops: the screens'
     * collision checks walk these arrays with their iterators.
     */
    @SafeVarargs
    protected final Rectangle nearestUnclaimed(Array<? extends Unearthable>... pickups) {
        Rectangle nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (Array<? extends Unearthable> kind : pickups) {
            for (int p = 0; p < kind.size; p++) {
                Unearthable pickup = kind.get(p);
                float distance = Vector2.dst2(rect.x, rect.y, pickup.rect.x, pickup.rect.y);
                if (!pickup.isDead && !pickup.isCarried && distance < nearestDistance) {
                    nearest = pickup.rect;
                    nearestDistance = distance;
                }
            }
        }
        return nearest;
    }

    /**
     * Steps at most speed units from this centre toward the target's centre.
     */
    protected void moveToward(Rectangle target, float speed) {
        Vector2 step = new Vector2(target.x + target.width / 2 - rect.x - rect.width / 2,
                target.y + target.height / 2 - rect.y - rect.height / 2).limit(speed);
        rect.x += step.x;
        rect.y += step.y;
    }
}
