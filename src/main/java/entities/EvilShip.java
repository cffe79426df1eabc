/*
 * The level 1 collector ship. Each render picks the nearest pickup, across all ten arrays, that is
 * neither dead nor carried. It then steps at most 1.5 units toward that pickup's centre and drags
 * along every carried pickup whose uuid matches its own. This class never sets isCarried or uuid;
 * it only follows and carries. It positions its gun but does not draw it.
 */
package entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld58.game.rcr;

import u.UsefulMethods;
import unearthables.Amethyst;
import unearthables.Copper;
import unearthables.Diamond;
import unearthables.Food;
import unearthables.Gold;
import unearthables.Platinum;
import unearthables.Ruby;
import unearthables.Sapphire;
import unearthables.Silver;
import unearthables.Topaz;
import unearthables.Unearthable;

/**
 * The big one of level 1: it flies toward the nearest unclaimed pickup, carries the ones it
 * claimed along with it, and keeps its gun on top of itself.
 */
public class EvilShip extends Collector {
    private static final float SPEED = 1.5f;
    public EnemyGun enemyGun = new EnemyGun();

    public EvilShip(float x, float y) {
        // The ship is 128 by 96 with 100 health, and the dark red colour is stored in
        // Collector.color.
        super(new Rectangle(x, y, 128, 96), 100, new Color(0.6f, 0.1f, 0.1f, 1f));
    }

    public void render(rcr game, OrthographicCamera camera, float delta, Array<Amethyst> amethysts,
            Array<Copper> coppers, Array<Diamond> diamonds, Array<Food> foods, Array<Gold> golds,
            Array<Platinum> platinums, Array<Ruby> rubies, Array<Sapphire> sapphires, Array<Silver> silvers,
            Array<Topaz> topazes) {
        // foods is passed too, so food is chased just like the gems.
        Rectangle target = nearestUnclaimed(amethysts, coppers, diamonds, foods, golds, platinums, rubies, sapphires, silvers, topazes);
        if (target != null) {
            moveToward(target, SPEED);
        }
        // Carried pickups are moved after the ship, so they sit at its new position in the same
        // frame.
        carry(amethysts, coppers, diamonds, foods, golds, platinums, rubies, sapphires, silvers, topazes);
        // This centres the gun horizontally and sets it half above the ship's top edge, so a 48
        // tall gun sticks out by 24 units.
        enemyGun.rect.setPosition(rect.x + (rect.width - enemyGun.rect.width) / 2, rect.y + rect.height - enemyGun.rect.height / 2);
        game.batch.draw(UsefulMethods.sharedTexture("art/evilship.png"), rect.x, rect.y, rect.width, rect.height);
    }

    @SafeVarargs
    private final void carry(Array<? extends Unearthable>... pickups) {
        for (Array<? extends Unearthable> kind : pickups) {
            for (int p = 0; p < kind.size; p++) {
                Unearthable pickup = kind.get(p);
                if (pickup.isCarried && uuid.equals(pickup.uuid)) {
                    // Only the pickup's corner is set to the ship's horizontal centre, 10 above
                    // its bottom edge, so pickups hang right of centre.
                    pickup.rect.setPosition(rect.x + rect.width / 2, rect.y + 10);
                }
            }
        }
    }
}
