package unearthables;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.ld58.game.rcr;

/**
 * A small stockpile icon drawn with its pickup's texture and colour.
 */
public abstract class UnearthableHUD {
    public float x, y;
    private final Unearthable icon;

    protected UnearthableHUD(float x, float y, Unearthable icon) {
        this.x = x;
        this.y = y;
        this.icon = icon;
    }

    public void render(rcr game, OrthographicCamera camera, float delta, float x, float y) {
        this.x = x;
        this.y = y;
        icon.draw(game, x, y, 20, 20);
    }
}
