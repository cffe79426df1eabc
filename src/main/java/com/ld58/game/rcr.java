package com.ld58.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import Global.Global_2;

/**
 * The game: one batch and one font shared by every screen, and the frame counters the levels
 * share. It opens on level -2.
 */
public class rcr extends Game {
    public SpriteBatch batch;
    public BitmapFont font;
    public static int ArriveTimer, Timer;

    @Override
    public void create() {
        batch = new SpriteBatch();
        font = new BitmapFont();
        setScreen(new LevelMinusTwo(this));
    }

    /**
     * A new screen of the level in Global_2.CurrentLevel: -2, -1, 0, then 1 (GameScreen).
     */
    public Screen levelScreen() {
        switch (Global_2.CurrentLevel) {
            case -2: return new LevelMinusTwo(this);
            case -1: return new LevelMinusOne(this);
            case 0: return new LevelZero(this);
            default: return new GameScreen(this);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        batch.dispose();
        font.dispose();
    }
}
