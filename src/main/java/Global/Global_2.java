package Global;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;

import entities.Player;

/**
 * Static state shared by every screen: pause menu and sound switches, the key bindings, the
 * player's stockpiles and upgrades, and the level being played.
 */
public class Global_2 {
    public static boolean IsPaused, IsKeyBindings, IsSetKey, SetVolumeToZero, IsMusicPaused;
    public static boolean isPersonalGunUnlocked;
    /**
     * The key or mouse button stored by the screens while IsSetKey is on.
     */
    public static int KeycodeSet;
    /**
     * Where fire particles start.
     */
    public static Vector2 P = new Vector2();

    public static int p1AmethystStockpile, p1CopperStockpile, p1DiamondStockpile, p1GoldStockpile,
            p1PlatinumStockpile, p1RubyStockpile, p1SapphireStockpile, p1SilverStockpile, p1TopazStockpile;
    /**
     * Student health taken by one kick in level 1.
     */
    public static int p1PunchPower = 1;

    /**
     * Bound codes: 0 to 4 are mouse buttons, any other code is a key.
     */
    public static int p1UpKey = Input.Keys.W, p1DownKey = Input.Keys.S, p1LeftKey = Input.Keys.A,
            p1RightKey = Input.Keys.D, p1FireKey = Input.Buttons.LEFT;

    /**
     * The level being played: -2, -1, 0 or 1.
     */
    public static int CurrentLevel = -2;

    /**
     * Health, score and stockpiles back to the start. Upgrades, bindings and sound settings stay.
     */
    public static void resetPlayersStats() {
        Player.health = Player.healthMax;
        Player.score = 0;
        p1AmethystStockpile = 0;
        p1CopperStockpile = 0;
        p1DiamondStockpile = 0;
        p1GoldStockpile = 0;
        p1PlatinumStockpile = 0;
        p1RubyStockpile = 0;
        p1SapphireStockpile = 0;
        p1SilverStockpile = 0;
        p1TopazStockpile = 0;
    }
}
