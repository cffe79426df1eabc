/*
 * Checks the two ways a pickup is taken on level minus two: the player walking onto it collects it
 * outright, and a student overlapping it claims it, carries it above its head and drops it in
 * place once dying.
 */
package com.ld58.game;

import static com.ld58.game.Headless.frames;
import static com.ld58.game.Headless.get;
import static com.ld58.game.Headless.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;

import org.junit.jupiter.api.Test;

import Global.Global_2;
import entities.Player;
import entities.Student;
import unearthables.Copper;

class PickupTest {
    @Test
    void playerWalkingOntoAPickupScoresStocksAndRemovesIt() {
        rcr game = Headless.startGame();
        Screen level = Headless.play(game, new LevelMinusTwo(game));
        Array<Student> students = get(level, "students");
        // With no students left and one copper, only the player can take it; the player at (490,
        // 490) overlaps the 24 by 24 copper at (500, 500).
        students.clear();
        Array<Copper> coppers = get(level, "copperMetals");
        coppers.truncate(1);
        coppers.first().rect.setPosition(500, 500);
        player(level).rect.setPosition(490, 490);
        int score = Player.score;
        frames(game, 1);
        // Copper is worth 2 score and 1 stockpile, and the collected copper leaves the array.
        assertEquals(score + 2, Player.score);
        assertEquals(1, Global_2.p1CopperStockpile);
        assertEquals(0, coppers.size);
    }

    @Test
    void aPickupClaimedByAStudentFollowsItAndDropsWhereItDies() {
        rcr game = Headless.startGame();
        Screen level = Headless.play(game, new LevelMinusTwo(game));
        // The player is parked far off in the corner so that only the student touches the copper.
        player(level).rect.setPosition(1800, 900);
        Student student = ((Array<Student>) get(level, "students")).first();
        Array<Copper> coppers = get(level, "copperMetals");
        coppers.truncate(1);
        Copper copper = coppers.first();
        student.rect.setPosition(300, 300);
        // The copper overlaps the student, so the first frame's check lets the student claim it.
        copper.rect.setPosition(310, 310);
        frames(game, 1);
        assertTrue(copper.isCarried);
        assertEquals(student.uuid, copper.uuid);
        assertEquals(1, student.copperStockpile);
        frames(game, 10);
        // Carried over the head: x + (width - 24) / 2 = x + 5 and y + height + 2 = y + 58, so the
        // student's rect is 34 by 56.
        assertEquals(student.rect.x + 5, copper.rect.x);
        assertEquals(student.rect.y + 58, copper.rect.y);
        // Once the student is dying, the copper's next render sets isCarried false.
        student.isDying = true;
        frames(game, 1);
        assertFalse(copper.isCarried);
        float x = copper.rect.x, y = copper.rect.y;
        frames(game, 40);
        assertTrue(student.isDead);
        // The student dies within the next 40 frames, and the dropped copper stays where it fell.
        assertEquals(x, copper.rect.x);
        assertEquals(y, copper.rect.y);
    }
}
