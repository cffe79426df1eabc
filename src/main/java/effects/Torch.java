/*
 * A pool that makes a new FireParticle when none is free to reuse.
 */
package effects;

import com.badlogic.gdx.utils.Pool;

public class Torch extends Pool<FireParticle> {
    @Override
    protected FireParticle newObject() {
        return new FireParticle();
    }
}
