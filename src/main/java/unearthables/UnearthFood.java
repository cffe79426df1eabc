/*
 * Pool whose obtain builds a new Food when none is free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthFood extends Pool<Food> {
    @Override
    protected Food newObject() {
        return new Food();
    }
}
