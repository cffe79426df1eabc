/*
 * Gives the tests a game with no window. A static block starts the libGDX headless backend once
 * per JVM. startGame installs a mocked GL, graphics and input, resets the global statics and
 * creates rcr. The helpers step frames, fake a click and reach private screen fields by
 * reflection. Tests call startGame first; the Input mock it installs is the one that click and the
 * tests' own stubs act on.
 */
package com.ld58.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import Global.Global_2;
import entities.Player;

/**
 * Runs the game under the headless backend with a mocked GL (shaders report compiled, so rcr makes
 * a real SpriteBatch that checks begin and end), a mocked input and a 1920 by 1010 window.
 */
final class Headless {
    /**
     * Replaced on each startGame; tests stub it directly and capture the processors set on it.
     */
    static Input input;

    static {
        // Its listener is an empty adapter, so the backend only sets up Gdx's statics; rcr's
        // frames run only through the render calls below.
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {}, config);
    }

    /**
     * Fresh globals, then rcr.create(): the game opens on level -2.
     */
    static rcr startGame() {
        // Mocked int methods return 0 unless stubbed, so shader and program handles are stubbed to
        // 1 and both status queries write 1 into the buffer's first slot.
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(1920);
        when(graphics.getHeight()).thenReturn(1010);
        // A fixed 1/60 second per frame: 60 calls of frames make one second of game time.
        when(graphics.getDeltaTime()).thenReturn(1 / 60f);
        Gdx.graphics = graphics;
        input = mock(Input.class);
        Gdx.input = input;
        // A fixed seed makes every MathUtils draw, and so spawns and random sounds, repeat from
        // run to run.
        MathUtils.random.setSeed(58);
        Global_2.IsPaused = Global_2.IsKeyBindings = Global_2.IsSetKey = false;
        Global_2.SetVolumeToZero = Global_2.IsMusicPaused = Global_2.isPersonalGunUnlocked = false;
        Global_2.p1PunchPower = 1;
        Global_2.p1UpKey = Input.Keys.W;
        Global_2.p1DownKey = Input.Keys.S;
        Global_2.p1LeftKey = Input.Keys.A;
        Global_2.p1RightKey = Input.Keys.D;
        Global_2.p1FireKey = Input.Buttons.LEFT;
        Global_2.CurrentLevel = -2;
        Global_2.resetPlayersStats();
        rcr.Timer = rcr.ArriveTimer = 0;
        rcr game = new rcr();
        game.create();
        return game;
    }

    static void frames(rcr game, int count) {
        // One game.render call is one frame at the stubbed delta.
        for (int f = 0; f < count; f++) {
            game.render();
        }
    }

    /**
     * A left click at window point (x, y), seen for one frame.
     */
    static void click(float x, float y) {
        // The coordinates stay stubbed afterwards; only the press is one-shot.
        when(input.getX()).thenReturn((int) x);
        when(input.getY()).thenReturn((int) y);
        // Consecutive stubbing: the first isButtonJustPressed call answers true and every later
        // call false, so only the first check to ask sees the click.
        when(input.isButtonJustPressed(Input.Buttons.LEFT)).thenReturn(true, false);
    }

    /**
     * Sets the game on the screen, renders through loading, skips the intro with a left click
     * and returns the screen in play.
     */
    static Screen play(rcr game, Screen level) {
        game.setScreen(level);
        // Renders until the screen's isEverythingLoaded field is true, at most 20 frames; past the
        // cap it goes on and clicks anyway.
        for (int f = 0; f < 20 && !(boolean) get(level, "isEverythingLoaded"); f++) {
            game.render();
        }
        // The click that ends the intro, taken by the one render after it.
        click(0, 0);
        game.render();
        return level;
    }

    static Player player(Object level) {
        return get(level, "player");
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Writes a private field the same way, such as swapping in a mocked Music before the test
     * verifies calls on it.
     */
    static void set(Object owner, String name, Object value) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Headless() {
    }
}
