/*
 * Runs a level headlessly with mocked input and checks player movement and firing frame by frame.
 * Each test starts its own game, but the gun flag it sets is a static field on Global_2.
 */
package com.ld58.game;

import static com.ld58.game.Headless.frames;
import static com.ld58.game.Headless.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;

import org.junit.jupiter.api.Test;

import Global.Global_2;
import entities.Ball;
import entities.Player;

class PlayerTest {
    @Test
    void heldBoundKeysMoveThePlayerInsideTheWorld() {
        rcr game = Headless.startGame();
        Screen level = Headless.play(game, new LevelMinusOne(game));
        Player player = player(level);
        player.rect.setPosition(500, 500);
        // Holding D for 10 frames moves x from 500 to 550, so the player moves 5 units per frame
        // and y is unchanged.
        when(Headless.input.isKeyPressed(Input.Keys.D)).thenReturn(true);
        frames(game, 10);
        assertEquals(550, player.rect.x);
        assertEquals(500, player.rect.y);
        when(Headless.input.isKeyPressed(Input.Keys.D)).thenReturn(false);
        when(Headless.input.isKeyPressed(Input.Keys.S)).thenReturn(true);
        // From y 12, ten frames of S would reach -38, so the expected 0 shows the position is held
        // at the world's lower edge.
        player.rect.setPosition(500, 12);
        frames(game, 10);
        assertEquals(0, player.rect.y);
    }

    @Test
    void fireOnlyKicksWithoutTheGunAndShootsABallThatDiesAndExplodesWithIt() {
        rcr game = Headless.startGame();
        Screen level = Headless.play(game, new LevelMinusTwo(game));
        Player player = player(level);
        player.rect.setPosition(500, 484);
        // While the gun is still locked, a left click only sets the kick flag and adds no ball.
        when(Headless.input.isButtonPressed(Input.Buttons.LEFT)).thenReturn(true);
        frames(game, 1);
        assertTrue(player.isKicking);
        assertEquals(0, player.balls.size);

        Global_2.isPersonalGunUnlocked = true;
        when(Headless.input.getX()).thenReturn(1500);
        when(Headless.input.getY()).thenReturn(1010 - 512);
        // Stubbing true and then false makes the button count as pressed for one poll only, so
        // exactly one ball is shot.
        when(Headless.input.isButtonPressed(Input.Buttons.LEFT)).thenReturn(true, false);
        frames(game, 1);
        assertEquals(1, player.balls.size);
        Ball ball = player.balls.first();
        float x = ball.rect.x;
        frames(game, 10);
        // A shift of 120 over 10 frames means 12 units per frame, with y held at 504.
        assertEquals(x + 120, ball.rect.x, 0.5f);
        assertEquals(504, ball.rect.y, 0.5f);
        frames(game, 80);
        assertTrue(ball.isDead);
        assertFalse(ball.explosion.isDead);
        assertEquals(ball.rect.x - 24, ball.explosion.rect.x, 0.5f);
        frames(game, 25);
        assertTrue(ball.explosion.isDead);
        // The dead ball is still in the list after its explosion has ended.
        assertEquals(1, player.balls.size);
    }
}
