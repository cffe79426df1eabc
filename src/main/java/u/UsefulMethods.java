package u;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.ObjectMap;

public class UsefulMethods {
    private static final ObjectMap<String, Texture> textures = new ObjectMap<String, Texture>();
    private static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();

    /**
     * Moves the camera by a random amount between min and max, with a random sign, on x and on y.
     */
    public static void MoveCameraAroundRandomly(OrthographicCamera camera, float min, float max) {
        camera.position.x += MathUtils.random(min, max) * MathUtils.randomSign();
        camera.position.y += MathUtils.random(min, max) * MathUtils.randomSign();
    }

    /**
     * Loads a texture once and hands the same one to every caller, so hundreds of entities share
     * it.
     */
    public static Texture sharedTexture(String path) {
        if (!textures.containsKey(path)) {
            textures.put(path, new Texture(Gdx.files.internal(path)));
        }
        return textures.get(path);
    }

    public static Sound sharedSound(String path) {
        if (!sounds.containsKey(path)) {
            sounds.put(path, Gdx.audio.newSound(Gdx.files.internal(path)));
        }
        return sounds.get(path);
    }

    /**
     * Draws 1..numberOfSounds and plays that sound; draws past the sounds given play nothing.
     */
    public static void playRandomSound(Sound[] sounds, int numberOfSounds) {
        int randomSound = MathUtils.random(1, numberOfSounds);
        if (randomSound <= sounds.length) {
            sounds[randomSound - 1].play();
        }
    }
}
