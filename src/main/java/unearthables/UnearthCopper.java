/*
 * Pool whose obtain builds a new Copper when none is free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthCopper extends Pool<Copper> {
    @Override
    protected Copper newObject() {
        return new Copper();
    }
}
