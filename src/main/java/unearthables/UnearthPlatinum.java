/*
 * Pool whose obtain builds a new Platinum when none is free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthPlatinum extends Pool<Platinum> {
    @Override
    protected Platinum newObject() {
        return new Platinum();
    }
}
