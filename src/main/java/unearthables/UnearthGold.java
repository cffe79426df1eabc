/*
 * Pool whose obtain builds a new Gold when none is free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthGold extends Pool<Gold> {
    @Override
    protected Gold newObject() {
        return new Gold();
    }
}
