/*
 * Pool whose obtain builds a new Ruby when none is free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthRubies extends Pool<Ruby> {
    @Override
    protected Ruby newObject() {
        return new Ruby();
    }
}
