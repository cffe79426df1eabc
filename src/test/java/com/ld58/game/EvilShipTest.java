/*
 * Drives level one headlessly around its enemy ship. The tests check that the ship flies to the
 * nearest pickup and claims it at a score cost to the player, that its gun hits the player for
 * damage, and that player shots kill it, its stockpile dropping at the world centre before the
 * portal wins. Each test starts a fresh game, clears the screen's pickup and student arrays by
 * reflection and places the player relative to the ship.
 */
package com.ld58.game;

import static com.ld58.game.Headless.frames;
import static com.ld58.game.Headless.get;
import static com.ld58.game.Headless.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;

import org.junit.jupiter.api.Test;

import Global.Global_2;
import effects.Explosion;
import entities.EvilShip;
import entities.Player;
import levelElements.Bread;
import levelElements.Portal;
import unearthables.Copper;
import unearthables.Gold;

class EvilShipTest {
    /**
     * Names of the screen's private array fields; clearing each one means only objects a test adds
     * can be claimed, hit or collected.
     */
    private static final String[] PICKUPS = {"amethystGems", "copperMetals", "diamondGems", "foodHealth", "goldMetals",
            "platinumMetals", "rubyGems", "sapphireGems", "silverMetals", "topazGems", "students"};

    /**
     * Level 1 with the gun bought, emptied of students and pickups, the player 300 units left of
     * the ship.
     */
    private static Screen emptyLevelOne(rcr game) {
        // Must be set again here, because startGame resets it to false, and before the screen is
        // created and played.
        Global_2.isPersonalGunUnlocked = true;
        Screen level = Headless.play(game, new GameScreen(game));
        for (String pickups : PICKUPS) {
            ((Array<?>) get(level, pickups)).clear();
        }
        EvilShip ship = ship(level);
        // Level with the ship and 300 units to its left: this is the range the gun test's ball has
        // to cover.
        player(level).rect.setPosition(ship.rect.x - 300, ship.rect.y);
        return level;
    }

    private static EvilShip ship(Screen level) {
        return ((Array<EvilShip>) get(level, "evilShips")).first();
    }

    @Test
    void theShipFliesToTheNearestPickupAndCarriesWhatItClaims() {
        rcr game = Headless.startGame();
        Screen level = emptyLevelOne(game);
        // Moved to the corner, far from both golds, so only the ship can reach them.
        player(level).rect.setPosition(0, 0);
        EvilShip ship = ship(level);
        Array<Gold> golds = get(level, "goldMetals");
        Gold near = new Gold(), far = new Gold();
        // The near gold sits 60 units left of the ship and the far one 600; only the nearer should
        // be claimed.
        near.rect.setPosition(ship.rect.x - 60, ship.rect.y);
        far.rect.setPosition(ship.rect.x - 600, ship.rect.y);
        golds.addAll(near, far);
        int score = Player.score;
        frames(game, 40);
        assertTrue(near.isCarried);
        assertFalse(far.isCarried);
        assertEquals(ship.uuid, near.uuid);
        assertEquals(1, ship.goldStockpile);
        // A claim by the ship costs the player 15 score.
        assertEquals(score - 15, Player.score);
        float x = ship.rect.x;
        frames(game, 20);
        // Over 20 frames the ship moves 30 units left, 1.5 a frame, and the claimed gold rides 64
        // units right of the ship's x.
        assertEquals(x - 30, ship.rect.x, 1f);
        assertEquals(ship.rect.x + 64, near.rect.x, 0.5f);
    }

    @Test
    void theGunFiresAtThePlayerAndTheScreenTurnsTheHitIntoDamage() {
        rcr game = Headless.startGame();
        Screen level = emptyLevelOne(game);
        EvilShip ship = ship(level);
        // Nothing fires in the first 59 frames; the 60th frame, one second at the mocked 1/60
        // delta, fires the first ball.
        frames(game, 59);
        assertEquals(0, ship.enemyGun.balls.size);
        frames(game, 1);
        assertEquals(1, ship.enemyGun.balls.size);
        // Within the next 60 frames the ball reaches the player 300 units away, is marked dead,
        // and health ends 30 below the maximum.
        frames(game, 60);
        assertTrue(ship.enemyGun.balls.first().isDead);
        assertEquals(Player.healthMax - 30, Player.health);
    }

    @Test
    void playerBallsBringTheShipDownItsLootDropsAtTheCentreAndThePortalWins() {
        rcr game = Headless.startGame();
        Screen level = emptyLevelOne(game);
        EvilShip ship = ship(level);
        // Low health so the shots finish the ship inside the 100-frame cap; three copper so the
        // drop can be counted.
        ship.health = 20;
        ship.copperStockpile = 3;
        // Aims at ship x + 64 and 48 above ship y; window y counts down from the top of the
        // 1010-high window, hence 1010 minus.
        when(Headless.input.getX()).thenReturn((int) ship.rect.x + 64);
        when(Headless.input.getY()).thenReturn(1010 - (int) ship.rect.y - 48);
        when(Headless.input.isButtonPressed(Input.Buttons.LEFT)).thenReturn(true);
        for (int f = 0; f < 100 && !ship.isDead; f++) {
            frames(game, 1);
        }
        assertTrue(ship.isDead);
        assertEquals(0, ((Array<EvilShip>) get(level, "evilShips")).size);
        Array<Copper> coppers = get(level, "copperMetals");
        assertEquals(3, coppers.size);
        // The loot lands at (960, 505), the centre of the 1920 by 1010 world.
        assertEquals(960, coppers.first().rect.x);
        assertEquals(505, coppers.first().rect.y);
        assertFalse(((Array<Explosion>) get(level, "explosions")).first().isDead);

        // Fire released so no new shots land; then, with the bread held and the player on the
        // portal, one frame must open the WinScreen.
        when(Headless.input.isButtonPressed(Input.Buttons.LEFT)).thenReturn(false);
        ((Bread) get(level, "bread")).isCarriedByPlayer = true;
        Portal portal = get(level, "portal");
        player(level).rect.setPosition(portal.rect.x, portal.rect.y);
        frames(game, 1);
        assertInstanceOf(WinScreen.class, game.getScreen());
    }
}
