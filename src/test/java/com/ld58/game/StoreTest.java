/*
 * Clicks lines on a Store screen and checks that each purchase reads and writes the static
 * stockpiles on Global_2.
 */
package com.ld58.game;

import static com.ld58.game.Headless.click;
import static com.ld58.game.Headless.frames;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import Global.Global_2;

class StoreTest {
    /**
     * Store lines start at world y 800, 40 apart; the gun is line 5 and punch power line 6.
     */
    private static void clickLine(rcr game, int line) {
        click(700, 1010 - 790 + 40 * line);
        frames(game, 1);
    }

    @Test
    void aBuyTheStockpileCanPaySpendsItAndOneItCannotIsRefused() {
        rcr game = Headless.startGame();
        game.setScreen(new Store(game));
        Global_2.p1CopperStockpile = 29;
        Global_2.p1AmethystStockpile = 9;
        clickLine(game, 5);
        clickLine(game, 6);
        // With 29 copper and 9 amethyst, neither purchase goes through and nothing changes.
        assertFalse(Global_2.isPersonalGunUnlocked);
        assertEquals(29, Global_2.p1CopperStockpile);
        assertEquals(1, Global_2.p1PunchPower);
        assertEquals(9, Global_2.p1AmethystStockpile);

        Global_2.p1CopperStockpile = 65;
        Global_2.p1AmethystStockpile = 10;
        clickLine(game, 5);
        clickLine(game, 6);
        // From 65 copper and 10 amethyst, the gun takes 30 copper (65 to 35) and punch power takes
        // 10 amethyst (10 to 0).
        assertTrue(Global_2.isPersonalGunUnlocked);
        assertEquals(35, Global_2.p1CopperStockpile);
        assertEquals(2, Global_2.p1PunchPower);
        assertEquals(0, Global_2.p1AmethystStockpile);
        // A second click on the gun line after it is unlocked is refused, so copper stays at 35.
        clickLine(game, 5);
        assertEquals(35, Global_2.p1CopperStockpile);
    }
}
