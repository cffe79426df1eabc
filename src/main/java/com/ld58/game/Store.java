/*
 * The store screen builds on TextScreen. drawLines lays the entries out from TOP downward, and
 * clicked maps the click's y back to an entry index with lineAt, so the index constants must match
 * where each entry sits in the lines array. Purchases write straight into the static stockpiles
 * and upgrades in Global_2, so they carry into later levels until something resets them.
 */
package com.ld58.game;

import static Global.Global_2.isPersonalGunUnlocked;
import static Global.Global_2.p1AmethystStockpile;
import static Global.Global_2.p1CopperStockpile;
import static Global.Global_2.p1DiamondStockpile;
import static Global.Global_2.p1GoldStockpile;
import static Global.Global_2.p1PlatinumStockpile;
import static Global.Global_2.p1PunchPower;
import static Global.Global_2.p1RubyStockpile;
import static Global.Global_2.p1SapphireStockpile;
import static Global.Global_2.p1SilverStockpile;
import static Global.Global_2.p1TopazStockpile;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;

import Global.Global_2;
import entities.Player;

/**
 * Opened after a won level. Shows the stockpiles and sells the personal gun for copper and punch
 * power for amethyst; a buy the stockpile can't pay is refused. Continue starts the next level.
 */
public class Store extends TextScreen {
    /**
     * Each price is checked against its stockpile before it is subtracted, so no purchase here
     * ever drives a stockpile below zero.
     */
    static final int GUN_PRICE = 30, PUNCH_PRICE = 10;
    private static final float TOP = 800;
    /**
     * These are indices into the lines array in drawLines. With TOP 800 and LINE_HEIGHT 40, the
     * gun line is drawn at y 600.
     */
    private static final int GUN_LINE = 5, PUNCH_LINE = 6, CONTINUE_LINE = 7;
    /**
     * Feedback from the last click, drawn as the final line. It stays empty until a click on the
     * gun or punch line sets it.
     */
    private String message = "";

    public Store(rcr game) {
        super(game);
    }

    @Override
    protected void drawLines() {
        String[] lines = {"STORE", "Score: " + Player.score,
                "Amethyst " + p1AmethystStockpile + "   Copper " + p1CopperStockpile + "   Diamond " + p1DiamondStockpile
                        + "   Gold " + p1GoldStockpile + "   Platinum " + p1PlatinumStockpile,
                "Ruby " + p1RubyStockpile + "   Sapphire " + p1SapphireStockpile + "   Silver " + p1SilverStockpile
                        + "   Topaz " + p1TopazStockpile, "",
                isPersonalGunUnlocked ? "The gun is yours" : "Buy the gun: " + GUN_PRICE + " copper",
                "Buy one more punch power (now " + p1PunchPower + "): " + PUNCH_PRICE + " amethyst",
                "Continue to the next level", message};
        for (int l = 0; l < lines.length; l++) {
            // Only the three clickable entries, indices 5 to 7, are drawn orange.
            game.font.setColor(l >= GUN_LINE && l <= CONTINUE_LINE ? Color.ORANGE : Color.WHITE);
            game.font.draw(game.batch, lines[l], 500, TOP - l * LINE_HEIGHT);
        }
    }

    @Override
    protected void clicked(Vector3 point) {
        int line = lineAt(TOP, point.y);
        if (line == GUN_LINE) {
            if (isPersonalGunUnlocked) {
                message = "You already have the gun.";
            } else if (p1CopperStockpile < GUN_PRICE) {
                message = "Not enough copper: the gun costs " + GUN_PRICE + ".";
            } else {
                p1CopperStockpile -= GUN_PRICE;
                isPersonalGunUnlocked = true;
                message = "Gun bought! Fire shoots where the mouse points.";
            }
        } else if (line == PUNCH_LINE) {
            if (p1AmethystStockpile < PUNCH_PRICE) {
                message = "Not enough amethyst: punch power costs " + PUNCH_PRICE + ".";
            } else {
                p1AmethystStockpile -= PUNCH_PRICE;
                p1PunchPower++;
                message = "Punch power is now " + p1PunchPower + ".";
            }
        } else if (line == CONTINUE_LINE) {
            // CurrentLevel is raised before levelScreen is called, so the new screen is the next
            // level. Any level above 0 falls to GameScreen in levelScreen's default case.
            Global_2.CurrentLevel++;
            game.setScreen(game.levelScreen());
        }
    }
}
