package entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld58.game.rcr;

import levelElements.Bread;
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

/**
 * A student, made by the School pool. It walks, slower than the player, toward the loose bread or
 * else the nearest unclaimed pickup; the screens' collision checks do the claiming and the
 * fighting.
 */
public class Student extends Collector {
    private static final float SPEED = 2;
    public boolean isHolding;
    /**
     * Frames the dying state lasts before isDead.
     */
    private int deathTimer = 30;

    public Student() {
        super(new Rectangle(0, 0, 34, 56), 3, new Color(1f, 0.6f, 0.3f, 1f));
    }

    public void render(rcr game, OrthographicCamera camera, float delta, Array<Amethyst> amethysts,
            Array<Copper> coppers, Array<Diamond> diamonds, Array<Food> foods, Array<Gold> golds,
            Array<Platinum> platinums, Array<Ruby> rubies, Array<Sapphire> sapphires, Array<Silver> silvers,
            Array<Topaz> topazes, Bread bread) {
        if (isDead) {
            return;
        }
        if (isDying) {
            deathTimer--;
            if (deathTimer <= 0) {
                isDead = true;
            }
        } else {
            Rectangle target = !bread.isCarried && !bread.isCarriedByPlayer ? bread.rect
                    : nearestUnclaimed(amethysts, coppers, diamonds, foods, golds, platinums, rubies, sapphires, silvers, topazes);
            if (target != null) {
                moveToward(target, SPEED);
            }
        }
        game.batch.draw(UsefulMethods.sharedTexture("art/student.png"), rect.x - 15, rect.y - 4);
    }
}
