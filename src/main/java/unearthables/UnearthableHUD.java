package unearthables;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.ld58.game.rcr;

/**
 * A small stockpile icon drawn with its pickup's texture and colour, where the screens place it at
 * each render.
 */
public abstract class UnearthableHUD {
    private final Unearthable icon;

    protected UnearthableHUD(Unearthable icon) {
        this.icon = icon;
    }

    public void render(rcr game, OrthographicCamera camera, float delta, float x, float y) {
        icon.draw(game, x, y, 20, 20);
    }
}
