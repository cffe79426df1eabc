/*
 * Pool whose obtain builds a new Silver when none is free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthSilver extends Pool<Silver> {
    @Override
    protected Silver newObject() {
        return new Silver();
    }
}
