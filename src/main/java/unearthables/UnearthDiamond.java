/*
 * Pool whose obtain builds a new Diamond when none is free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthDiamond extends Pool<Diamond> {
    @Override
    protected Diamond newObject() {
        return new Diamond();
    }
}
