package com.ld58.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;

import Global.Global_2;
import entities.Player;

/**
 * Shown when the player dies: the level's message and the score. A click resets the player's
 * stats and starts the lost level again.
 */
public class LoseScreen extends TextScreen {
    private final String message;

    public LoseScreen(rcr game, String message) {
        super(game);
        this.message = message;
    }

    @Override
    protected void drawLines() {
        game.font.setColor(Color.RED);
        game.font.draw(game.batch, message, 600, 640);
        game.font.setColor(Color.WHITE);
        game.font.draw(game.batch, "Score: " + Player.score, 600, 560);
        game.font.draw(game.batch, "Click to try the level again", 600, 480);
    }

    @Override
    protected void clicked(Vector3 point) {
        Global_2.resetPlayersStats();
        game.setScreen(game.levelScreen());
    }
}
