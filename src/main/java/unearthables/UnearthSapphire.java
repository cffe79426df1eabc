/*
 * Pool whose obtain builds a new Sapphire when none is free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthSapphire extends Pool<Sapphire> {
    @Override
    protected Sapphire newObject() {
        return new Sapphire();
    }
}
