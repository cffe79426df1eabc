package com.ld58.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * A screen of text lines over the 1920 by 1010 world, shared by Store, LoseScreen and WinScreen.
 * Lines are LINE_HEIGHT apart; a left click is handed on with the world point it hit.
 */
public abstract class TextScreen extends ScreenAdapter {
    protected static final float LINE_HEIGHT = 40;
    final rcr game;
    private final OrthographicCamera camera = new OrthographicCamera();
    private final Viewport vport = new FitViewport(1920, 1010, camera);

    protected TextScreen(rcr game) {
        this.game = game;
        camera.position.set(960, 505, 0);
    }

    @Override
    public void show() {
        // The level left its key handler behind; its Escape would pause the next level.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void resize(int width, int height) {
        vport.update(width, height, true);
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.setColor(1, 1, 1, 1);
        game.batch.begin();
        game.font.getData().setScale(1.5f);
        drawLines();
        game.font.getData().setScale(1f);
        game.batch.end();
        if (Gdx.input.isButtonJustPressed(Input.Buttons.LEFT)) {
            clicked(vport.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0)));
        }
    }

    protected abstract void drawLines();

    protected void clicked(Vector3 point) {
    }

    /**
     * The line index whose band holds y, for lines drawn from top downward.
     */
    protected static int lineAt(float top, float y) {
        return (int) Math.floor((top + 10 - y) / LINE_HEIGHT);
    }
}
