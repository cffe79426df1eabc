/*
 * Pool whose obtain builds a new Topaz when none is free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthTopaz extends Pool<Topaz> {
    @Override
    protected Topaz newObject() {
        return new Topaz();
    }
}
