/*
 * The win message is drawn in gold and the final Player.score in white. clicked is not overridden,
 * so TextScreen's empty default ignores every click.
 */
package com.ld58.game;

import com.badlogic.gdx.graphics.Color;

import entities.Player;

/**
 * Shown after level 1: the game is won.
 */
public class WinScreen extends TextScreen {
    public WinScreen(rcr game) {
        super(game);
    }

    @Override
    protected void drawLines() {
        game.font.setColor(Color.GOLD);
        game.font.draw(game.batch, "You won! The BREAD made it through the PORTAL.", 600, 640);
        game.font.setColor(Color.WHITE);
        game.font.draw(game.batch, "Final score: " + Player.score, 600, 560);
    }
}
