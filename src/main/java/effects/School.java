/*
 * A pool that makes a new Student when none is free to reuse.
 */
package effects;

import com.badlogic.gdx.utils.Pool;

import entities.Student;

public class School extends Pool<Student> {
    @Override
    protected Student newObject() {
        return new Student();
    }
}
