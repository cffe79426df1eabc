/*
 * Walks the screen flow headlessly: the opening level through loading and its intro, Q restarting
 * a level, each win at the portal going through the Store to the next level, and a death going
 * through the LoseScreen back to the same level. Each test starts a fresh game, and winAtPortal is
 * the shared way to win.
 */
package com.ld58.game;

import static com.ld58.game.Headless.click;
import static com.ld58.game.Headless.frames;
import static com.ld58.game.Headless.get;
import static com.ld58.game.Headless.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;

import org.junit.jupiter.api.Test;

import Global.Global_2;
import entities.Player;

class LevelFlowTest {
    @Test
    void startOpensLevelMinusTwoThroughLoadingAndIntroIntoPlay() {
        rcr game = Headless.startGame();
        Screen level = game.getScreen();
        assertInstanceOf(LevelMinusTwo.class, level);
        frames(game, 10);
        assertTrue((boolean) get(level, "isEverythingLoaded"));
        assertFalse((boolean) get(level, "isIntroMessageOver"));
        // Loading is done within 10 frames, but the intro stays up until this click.
        click(0, 0);
        frames(game, 1);
        assertTrue((boolean) get(level, "isIntroMessageOver"));
        // Timer reads 3 after the three frames that follow the click, so the click's own frame is
        // expected not to advance it.
        frames(game, 3);
        assertEquals(3, rcr.Timer);
    }

    @Test
    void qStartsAFreshScreenOfTheLevelWithResetStats() {
        rcr game = Headless.startGame();
        Screen level = Headless.play(game, new LevelZero(game));
        Player.score = 50;
        Player.health = 40;
        Global_2.p1CopperStockpile = 5;
        Global_2.isPersonalGunUnlocked = true;
        // Q reads as just pressed for one call only, so the restart happens once.
        when(Headless.input.isKeyJustPressed(Input.Keys.Q)).thenReturn(true, false);
        frames(game, 1);
        assertInstanceOf(LevelZero.class, game.getScreen());
        // A new screen of the same class, not the old one; health, score and stockpiles are reset,
        // while the bought gun stays unlocked.
        assertNotSame(level, game.getScreen());
        assertEquals(Player.healthMax, Player.health);
        assertEquals(0, Player.score);
        assertEquals(0, Global_2.p1CopperStockpile);
        assertTrue(Global_2.isPersonalGunUnlocked);
    }

    @Test
    void wonLevelsOpenTheStoreAndContinueOpensTheNextLevel() {
        rcr game = Headless.startGame();
        // Levels -2, -1, 0 and 1 in order; each win should lead on to the next one's class.
        Screen[] levels = {new LevelMinusTwo(game), new LevelMinusOne(game), new LevelZero(game), new GameScreen(game)};
        for (int l = 0; l < 3; l++) {
            // Each pass plays a fresh screen from the array, so the screen the Store opened is
            // only checked for its class and is then replaced.
            Screen level = Headless.play(game, levels[l]);
            winAtPortal(game, level);
            assertInstanceOf(Store.class, game.getScreen());
            // Store's continue button at world (700, 520); the window y counts down from the top,
            // 1010 - 520 = 490.
            click(700, 1010 - 520);
            frames(game, 1);
            assertInstanceOf(levels[l + 1].getClass(), game.getScreen());
            // CurrentLevel follows the index: winning level -2 at l = 0 leaves -1, and the third
            // pass leaves 1.
            assertEquals(l - 1, Global_2.CurrentLevel);
        }
    }

    @Test
    void deathOpensLoseScreenAndItsClickRetriesTheSameLevelWithResetStats() {
        rcr game = Headless.startGame();
        // Set first so the level chosen on retry is -1, the one being played.
        Global_2.CurrentLevel = -1;
        Screen level = Headless.play(game, new LevelMinusOne(game));
        Player.health = 0;
        Global_2.p1TopazStockpile = 4;
        // With health at 0 the player is dying, not yet dead, after 30 frames and the LoseScreen
        // is up by frame 45.
        frames(game, 30);
        assertTrue(player(level).isDying);
        assertFalse(player(level).dead);
        frames(game, 15);
        assertInstanceOf(LoseScreen.class, game.getScreen());
        click(0, 0);
        // Two frames after the click the same level class is back, with health full and the topaz
        // stockpile emptied.
        frames(game, 2);
        assertInstanceOf(LevelMinusOne.class, game.getScreen());
        assertEquals(Player.healthMax, Player.health);
        assertEquals(0, Global_2.p1TopazStockpile);
    }

    /**
     * The player, holding the bread, steps into the portal.
     */
    static void winAtPortal(rcr game, Screen level) {
        levelElements.Bread bread = get(level, "bread");
        levelElements.Portal portal = get(level, "portal");
        bread.isCarriedByPlayer = true;
        player(level).rect.setPosition(portal.rect.x, portal.rect.y);
        // Two frames let the screen see the player on the portal and change screens.
        frames(game, 2);
    }
}
