/*
 * An explosion drawn with a tint that is full red with a random green share of 0.3 to 0.9.
 * getFrame advances a frame counter and picks the region to show, and render tints the batch and
 * draws that region at rect. The first construction splits the regions from one shared sheet into
 * a static array used by every instance. An owner such as Ball rearms it by clearing isDead and
 * isResetAnimation.
 */
package effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.ld58.game.rcr;

import u.UsefulMethods;

/**
 * A short animation played once: five regions of one sheet, each shown for a few frames, then
 * isDead. Setting isResetAnimation false starts it again from the first region.
 */
public class Explosion {
    private static final int FRAMES_PER_REGION = 4;
    private static TextureRegion[] regions;
    public Rectangle rect = new Rectangle(0, 0, 64, 64);
    public boolean isDead;
    public boolean isResetAnimation;
    private int frame;
    private final Color color = new Color(1f, MathUtils.random(0.3f, 0.9f), 0f, 1f);

    public Explosion() {
        if (regions == null) {
            Texture sheet = UsefulMethods.sharedTexture("art/explosion.png");
            // The sheet is cut into five equal columns of a single row, and row 0 holds them.
            regions = TextureRegion.split(sheet, sheet.getWidth() / 5, sheet.getHeight())[0];
        }
    }

    public Color getColor() {
        return color;
    }

    public TextureRegion getFrame(OrthographicCamera camera, float delta) {
        if (!isResetAnimation) {
            isResetAnimation = true;
            frame = 0;
        }
        // Each region lasts 4 frames, so frame 9 shows region 2. min keeps showing the last region
        // if getFrame is called after isDead.
        int region = Math.min(frame / FRAMES_PER_REGION, regions.length - 1);
        frame++;
        // With five regions, isDead is set once 20 frames have been drawn.
        if (frame >= regions.length * FRAMES_PER_REGION) {
            isDead = true;
        }
        return regions[region];
    }

    public void render(rcr game, OrthographicCamera camera, float delta) {
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, delta), rect.x, rect.y);
    }
}
