/*
 * Tests the pause menu. Escape, sent straight to the input processor the screen registered, pauses
 * and freezes the timer. Clicks on menu lines toggle sound and music, resume play and rebind keys,
 * and on a 2560 by 1440 window the menu and the play after it keep the 1920 by 1010 world in view.
 * clickLine turns a line number into a window click plus one frame; keys finds the processor to
 * send key events to.
 */
package com.ld58.game;

import static com.ld58.game.Headless.click;
import static com.ld58.game.Headless.frames;
import static com.ld58.game.Headless.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

import Global.Global_2;
import entities.PausePerson;
import entities.Player;

class PauseMenuTest {
    /**
     * The menu's lines start at window y 235 and lie 40 apart; a click 10 below a line's top hits
     * it.
     */
    private static void clickLine(rcr game, int line) {
        click(800, 245 + 40 * line);
        frames(game, 1);
    }

    private static InputProcessor keys(Screen level) {
        // getValue gives the last processor set on the mocked input, that is, the one the newest
        // screen registered.
        ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
        verify(Headless.input, atLeastOnce()).setInputProcessor(processor.capture());
        return processor.getValue();
    }

    @Test
    void escapeFreezesPlayAndTheSoundMusicAndResumeLinesDoWhatTheySay() {
        rcr game = Headless.startGame();
        Screen level = Headless.play(game, new LevelMinusTwo(game));
        Music music = mock(Music.class);
        // A mocked Music, so pause and play on the level's music can be verified.
        Headless.set(level, "levelMusic", music);
        // Escape goes to the processor's keyDown, not through the polled input mock.
        keys(level).keyDown(Input.Keys.ESCAPE);
        int timer = rcr.Timer;
        frames(game, 5);
        assertTrue(Global_2.IsPaused);
        // Five paused frames leave rcr.Timer where it was.
        assertEquals(timer, rcr.Timer);

        clickLine(game, 1);
        assertTrue(Global_2.SetVolumeToZero);
        clickLine(game, 2);
        assertTrue(Global_2.IsMusicPaused);
        verify(music).pause();
        clickLine(game, 2);
        assertFalse(Global_2.IsMusicPaused);
        verify(music).play();
        clickLine(game, 0);
        assertFalse(Global_2.IsPaused);
        frames(game, 1);
        assertEquals(timer + 1, rcr.Timer);
    }

    @Test
    void aRebindingTakesTheNextKeyOrButtonAndThePlayerMovesWithIt() {
        rcr game = Headless.startGame();
        Screen level = Headless.play(game, new LevelMinusOne(game));
        InputProcessor keys = keys(level);
        keys.keyDown(Input.Keys.ESCAPE);
        clickLine(game, 3);
        assertTrue(Global_2.IsKeyBindings);
        frames(game, 1);

        clickLine(game, 0);
        assertTrue(Global_2.IsSetKey);
        // Escape while a key is awaited cancels the wait, so the up key stays W.
        keys.keyDown(Input.Keys.ESCAPE);
        frames(game, 1);
        assertFalse(Global_2.IsSetKey);
        assertEquals(Input.Keys.W, Global_2.p1UpKey);

        clickLine(game, 0);
        // The next key pressed while waiting becomes the up key.
        keys.keyDown(Input.Keys.I);
        frames(game, 1);
        assertFalse(Global_2.IsSetKey);
        assertEquals(Input.Keys.I, Global_2.p1UpKey);

        clickLine(game, 4);
        keys.touchDown(0, 0, 0, Input.Buttons.RIGHT);
        frames(game, 1);
        assertEquals(Input.Buttons.RIGHT, Global_2.p1FireKey);

        // The first Escape leaves the bindings and the second leaves the pause.
        keys.keyDown(Input.Keys.ESCAPE);
        frames(game, 1);
        assertFalse(Global_2.IsKeyBindings);
        keys.keyDown(Input.Keys.ESCAPE);
        assertFalse(Global_2.IsPaused);

        Player player = player(level);
        player.rect.setPosition(500, 500);
        when(Headless.input.isKeyPressed(Input.Keys.W)).thenReturn(true);
        when(Headless.input.isKeyPressed(Input.Keys.I)).thenReturn(true);
        when(Headless.input.isButtonPressed(Input.Buttons.RIGHT)).thenReturn(true);
        frames(game, 2);
        assertEquals(510, player.rect.y);
        assertTrue(player.isKicking);
    }

    @Test
    void onAWindowOtherThanTheWorldThePauseMenuAndThePlayAfterItKeepTheWorldInView() {
        for (int level = -2; level <= 1; level++) {
            rcr game = Headless.startGame();
            // Stubbed after startGame, so these later answers replace its 1920 by 1010 window.
            when(Gdx.graphics.getWidth()).thenReturn(2560);
            when(Gdx.graphics.getHeight()).thenReturn(1440);
            Global_2.CurrentLevel = level;
            Screen screen = Headless.play(game, game.levelScreen());
            OrthographicCamera camera = Headless.get(screen, "camera");
            PausePerson menu = Headless.get(screen, "pp");
            keys(screen).keyDown(Input.Keys.ESCAPE);
            frames(game, 1);
            // The menu's y plus 40 must not pass the view's top edge, which is the camera's y plus
            // half the world's 1010 height.
            assertTrue(menu.y + 40 <= camera.position.y + 505, "level " + level);
            keys(screen).keyDown(Input.Keys.ESCAPE);
            frames(game, 2);
            // The world centre (960, 505), projected through the camera, must land at the origin
            // of normalized device coordinates, mid-window, on the larger window.
            Vector3 worldCentre = new Vector3(960, 505, 0).prj(camera.combined);
            assertEquals(0, worldCentre.x, 1e-4, "level " + level);
            assertEquals(0, worldCentre.y, 1e-4, "level " + level);
        }
    }
}
