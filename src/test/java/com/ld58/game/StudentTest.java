/*
 * Plays LevelMinusTwo and checks how students chase and carry the bread, how a kick kills the
 * student holding it, and how reaching the portal ends the level with a score. Level fields are
 * read by name through Headless.get. Player health and score are static on Player, so they are
 * shared across the game.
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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import org.junit.jupiter.api.Test;

import entities.Player;
import entities.Student;
import levelElements.Bread;
import levelElements.Portal;
import unearthables.Copper;

class StudentTest {
    @Test
    void aStudentWalksTowardTheLooseBreadSlowerThanThePlayer() {
        rcr game = Headless.startGame();
        Screen level = Headless.play(game, new LevelMinusTwo(game));
        // Moving the player to 1800,900 starts it far from the student, which is placed at
        // 100,100.
        player(level).rect.setPosition(1800, 900);
        Student student = ((Array<Student>) get(level, "students")).first();
        Bread bread = get(level, "bread");
        student.rect.setPosition(100, 100);
        float distance = Vector2.dst(100, 100, bread.rect.x, bread.rect.y);
        frames(game, 10);
        // Ten frames cut the distance to the bread by 20, which is 2 units per frame against the
        // player's 5.
        assertEquals(distance - 20, Vector2.dst(student.rect.x, student.rect.y, bread.rect.x, bread.rect.y), 1f);
    }

    @Test
    void aHolderKickedToDeathDropsTheBreadAndThePlayerTakesIt() {
        rcr game = Headless.startGame();
        Screen level = Headless.play(game, new LevelMinusTwo(game));
        Player player = player(level);
        player.rect.setPosition(1800, 900);
        Student student = ((Array<Student>) get(level, "students")).first();
        Bread bread = get(level, "bread");
        student.rect.setPosition(bread.rect.x, bread.rect.y);
        frames(game, 1);
        // A student standing on the bread picks it up within one frame, and the bread takes that
        // student's uuid.
        assertTrue(bread.isCarried);
        assertEquals(student.uuid, bread.uuid);

        player.rect.setPosition(student.rect.x, student.rect.y);
        when(Headless.input.isButtonPressed(Input.Buttons.LEFT)).thenReturn(true);
        frames(game, 4);
        assertTrue(student.isDying);
        // After 4 frames of kicking, the student is dying and the player has lost 40 health.
        assertEquals(Player.healthMax - 40, Player.health);
        when(Headless.input.isButtonPressed(Input.Buttons.LEFT)).thenReturn(false);
        frames(game, 1);
        // One frame after the button is released, the bread is loose again and the player can pick
        // it up.
        assertFalse(bread.isCarried);
        player.rect.setPosition(bread.rect.x, bread.rect.y);
        frames(game, 1);
        assertTrue(bread.isCarriedByPlayer);
        frames(game, 40);
        // The student is dead 40 frames later, and the student-carried flag stays false while the
        // player holds the bread.
        assertTrue(student.isDead);
        assertFalse(bread.isCarried);
    }

    @Test
    void reachingThePortalWithTheBreadEndsTheLevelWithTheScoreRule() {
        rcr game = Headless.startGame();
        Screen level = Headless.play(game, new LevelMinusTwo(game));
        ((Array<Student>) get(level, "students")).clear();
        Array<Copper> coppers = get(level, "copperMetals");
        // Three coppers are kept, and the score rule checked below multiplies by that count.
        coppers.truncate(3);
        for (Copper copper : coppers) {
            copper.rect.setPosition(1000, 100);
        }
        Portal portal = get(level, "portal");
        player(level).rect.setPosition(portal.rect.x + 100, portal.rect.y);
        ((Bread) get(level, "bread")).isCarriedByPlayer = true;
        frames(game, 1);
        // Holding the bread one frame while standing 100 units beside the portal leaves canHit
        // false.
        assertFalse(portal.canHit);
        Player.score = 10;
        rcr.Timer = 100;
        player(level).rect.setPosition(portal.rect.x, portal.rect.y);
        frames(game, 1);
        assertInstanceOf(Store.class, game.getScreen());
        // With score 10, three coppers and Timer 100, reaching the Store gives 10 * 3 * 2 - 100 =
        // -40.
        assertEquals(10 * 3 * 2 - 100, Player.score);
    }
}
