/*
 * A pool that makes a new Explosion when none is free to reuse.
 */
package effects;

import com.badlogic.gdx.utils.Pool;

public class Fireworks extends Pool<Explosion> {
    @Override
    protected Explosion newObject() {
        return new Explosion();
    }
}
