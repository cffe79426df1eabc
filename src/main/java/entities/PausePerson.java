/*
 * A pause menu driven by Global_2 flags. IsKeyBindings chooses which list is drawn, IsSetKey marks
 * a binding waiting for input, and KeycodeSet carries the captured code in from the screens.
 * RenderEntirePauseMenu must be called while the batch is drawing, because it draws and then ends
 * the batch itself before handling the click. Each call first applies a captured code, then draws,
 * then acts on at most one clicked line.
 */
package entities;

import static Global.Global_2.IsKeyBindings;
import static Global.Global_2.IsMusicPaused;
import static Global.Global_2.IsPaused;
import static Global.Global_2.IsSetKey;
import static Global.Global_2.KeycodeSet;
import static Global.Global_2.SetVolumeToZero;
import static Global.Global_2.p1DownKey;
import static Global.Global_2.p1FireKey;
import static Global.Global_2.p1LeftKey;
import static Global.Global_2.p1RightKey;
import static Global.Global_2.p1UpKey;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector3;
import com.ld58.game.rcr;

/**
 * The pause menu, drawn from (x, y) downward: a main list (resume, sound, music, key bindings) and
 * the key bindings list. A click on a binding waits for the next key or mouse button, which the
 * screens store in KeycodeSet.
 */
public class PausePerson {
    /**
     * This is the same 40 spacing as TextScreen. WIDTH limits clicks to the band from x to x +
     * 420.
     */
    private static final float LINE_HEIGHT = 40, WIDTH = 420;
    private static final String[] ACTIONS = {"UP", "DOWN", "LEFT", "RIGHT", "FIRE"};
    /**
     * These names follow the order of libGDX's Input.Buttons constants, 0 to 4.
     */
    private static final String[] MOUSE_BUTTONS = {"LEFT MOUSE", "RIGHT MOUSE", "MIDDLE MOUSE", "BACK MOUSE", "FORWARD MOUSE"};
    /**
     * KeycodeSet while no key has come in yet; no key or button has this code.
     */
    private static final int NO_CODE = -1;
    public float x, y;
    /**
     * Set when the menu switches between its two lists, so the click that caused the switch is
     * not taken again by the other list.
     */
    public boolean IsSwitchingToKeyBindings;
    /**
     * The index into ACTIONS of the binding that is waiting for input. It is only used while
     * IsSetKey is on.
     */
    private int actionBeingSet;

    public PausePerson(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void RenderEntirePauseMenu(float delta, rcr game, BitmapFont font, Music music, OrthographicCamera camera) {
        // This is read before the capture is applied, so the click that records a mouse button as
        // the new binding is not also taken as a menu click.
        boolean isCapturing = IsSetKey;
        // For example, after clicking FIRE, KeycodeSet is -1. Once a screen stores 1 for the right
        // button, p1FireKey becomes 1.
        if (IsSetKey && KeycodeSet != NO_CODE) {
            setBinding(actionBeingSet, KeycodeSet);
            IsSetKey = false;
        }
        String[] lines;
        String title;
        if (IsKeyBindings) {
            lines = new String[ACTIONS.length];
            for (int a = 0; a < ACTIONS.length; a++) {
                lines[a] = ACTIONS[a] + ": " + codeName(binding(a));
            }
            title = IsSetKey ? "Press a key or mouse button for " + ACTIONS[actionBeingSet] + " (ESC cancels)"
                    : "KEY BINDINGS: click one to change it (ESC goes back)";
        } else {
            lines = new String[] {"Resume", "Sound: " + (SetVolumeToZero ? "OFF" : "ON"),
                    "Music: " + (IsMusicPaused ? "OFF" : "ON"), "Key bindings"};
            title = "PAUSED (ESC resumes)";
        }
        font.setColor(Color.ORANGE);
        // The title sits one line above y, and the first entry is drawn at y itself.
        font.draw(game.batch, title, x, y + LINE_HEIGHT);
        font.setColor(Color.WHITE);
        for (int l = 0; l < lines.length; l++) {
            font.draw(game.batch, lines[l], x, y - l * LINE_HEIGHT);
        }
        // This ends the caller's batch before input is handled, so the caller must not end it
        // again this frame.
        game.batch.end();

        int line = clickedLine(camera, lines.length);
        // One click is swallowed after a list switch or a capture. IsSwitchingToKeyBindings is
        // cleared on this call whether or not a click came.
        if (IsSwitchingToKeyBindings || isCapturing) {
            IsSwitchingToKeyBindings = false;
        } else if (line >= 0 && IsKeyBindings) {
            actionBeingSet = line;
            // NO_CODE marks that nothing has arrived yet, so an older KeycodeSet is not applied as
            // the new binding.
            KeycodeSet = NO_CODE;
            IsSetKey = true;
        } else if (line == 0) {
            IsPaused = false;
        } else if (line == 1) {
            SetVolumeToZero = !SetVolumeToZero;
        } else if (line == 2) {
            IsMusicPaused = !IsMusicPaused;
            if (IsMusicPaused) {
                // Pausing keeps the track's position, so switching music back on resumes where it
                // stopped.
                music.pause();
            } else {
                music.play();
            }
        } else if (line == 3) {
            IsKeyBindings = true;
            IsSwitchingToKeyBindings = true;
        }
    }

    /**
     * The line under a left click this frame, or -1.
     */
    private int clickedLine(OrthographicCamera camera, int lineCount) {
        if (!Gdx.input.isButtonJustPressed(Input.Buttons.LEFT)) {
            return -1;
        }
        Vector3 click = camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
        // For example, with y at 500, a click at y 455 gives floor(55 / 40), which is 1, the
        // second line.
        int line = (int) Math.floor((y + 10 - click.y) / LINE_HEIGHT);
        return click.x >= x && click.x <= x + WIDTH && line >= 0 && line < lineCount ? line : -1;
    }

    private static String codeName(int code) {
        // This uses the same 0 to 4 mouse button range that Player.isPressed reads.
        return code >= 0 && code < MOUSE_BUTTONS.length ? MOUSE_BUTTONS[code] : Input.Keys.toString(code);
    }

    private static int binding(int action) {
        switch (action) {
            case 0: return p1UpKey;
            case 1: return p1DownKey;
            case 2: return p1LeftKey;
            case 3: return p1RightKey;
            // Index 4, and any index outside 0 to 3, means FIRE.
            default: return p1FireKey;
        }
    }

    private static void setBinding(int action, int code) {
        switch (action) {
            case 0: p1UpKey = code; break;
            case 1: p1DownKey = code; break;
            case 2: p1LeftKey = code; break;
            case 3: p1RightKey = code; break;
            default: p1FireKey = code;
        }
    }
}
