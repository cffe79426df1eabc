package unearthables;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld58.game.rcr;

import entities.Student;
import u.UsefulMethods;

/**
 * What the ten pickups share. A pickup claimed by a student (isCarried, with the student's uuid)
 * follows that student and is dropped where it is once the student is dying or dead. One claimed
 * by a ship is moved by the ship.
 */
public abstract class Unearthable {
    public Rectangle rect = new Rectangle(0, 0, 24, 24);
    public boolean isDead;
    public boolean isCarried;
    public String uuid;
    private final Texture texture;
    private final Color color;

    protected Unearthable(String texturePath, Color color) {
        texture = UsefulMethods.sharedTexture(texturePath);
        this.color = color;
    }

    public void render(rcr game, OrthographicCamera camera, float delta, Array<Student> students) {
        if (isCarried) {
            // Index loop: the screens' collision checks walk students with its iterator.
            for (int s = 0; s < students.size; s++) {
                Student student = students.get(s);
                if (student.uuid.equals(uuid)) {
                    if (student.isDying || student.isDead) {
                        isCarried = false;
                    } else {
                        // Carried above the head, clear of the body: the screens' checks let any
                        // student overlapping a loose pickup claim it, the dying one too.
                        rect.setPosition(student.rect.x + (student.rect.width - rect.width) / 2, student.rect.y + student.rect.height + 2);
                    }
                }
            }
        }
        draw(game, rect.x, rect.y, rect.width, rect.height);
    }

    void draw(rcr game, float x, float y, float width, float height) {
        game.batch.setColor(color);
        game.batch.draw(texture, x, y, width, height);
    }
}
