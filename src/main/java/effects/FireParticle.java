/*
 * Holds only the 8 by 8 rectangle that one fire particle occupies.
 */
package effects;

import com.badlogic.gdx.math.Rectangle;

public class FireParticle {
    public Rectangle rect = new Rectangle(0, 0, 8, 8);
}
