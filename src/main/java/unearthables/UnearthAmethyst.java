/*
 * Pool whose obtain builds a new Amethyst when none is free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthAmethyst extends Pool<Amethyst> {
    @Override
    protected Amethyst newObject() {
        return new Amethyst();
    }
}
