/*
 * Runs one game level as a libGDX Screen: it loads assets, fills the field over several frames,
 * shows an intro message, then plays until the player brings the bread to the portal, dies or
 * restarts. Each frame, render draws the scene inside one sprite batch, then runs the collision
 * checks, then update moves or resets the camera. The collision methods change the item arrays,
 * the stockpile statics in Global_2 and the player's score. The end-of-level rule reads those
 * arrays. Pausing is shared with the input processor from show through the static IsPaused flag,
 * so render draws only the pause menu while it is set.
 */
package com.ld58.game;

import static Global.Global_2.IsKeyBindings;
import static Global.Global_2.IsMusicPaused;
import static Global.Global_2.IsPaused;
import static Global.Global_2.IsSetKey;
import static Global.Global_2.KeycodeSet;
import static Global.Global_2.P;
import static Global.Global_2.SetVolumeToZero;
import static Global.Global_2.p1AmethystStockpile;
import static Global.Global_2.p1CopperStockpile;
import static Global.Global_2.p1DiamondStockpile;
import static Global.Global_2.p1GoldStockpile;
import static Global.Global_2.p1PlatinumStockpile;
import static Global.Global_2.p1RubyStockpile;
import static Global.Global_2.p1SapphireStockpile;
import static Global.Global_2.p1SilverStockpile;
import static Global.Global_2.p1TopazStockpile;
import static Global.Global_2.resetPlayersStats;
import static com.ld58.game.rcr.ArriveTimer;
import static com.ld58.game.rcr.Timer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import effects.Explosion;
import effects.FireParticle;
import effects.Fireworks;
import effects.School;
import effects.Torch;

import entities.Ball;
import entities.EvilShip;
import entities.PausePerson;
import entities.Player;
import entities.Student;

import levelElements.Bread;
import levelElements.Cafeteria;
import levelElements.Halo;
import levelElements.Portal;

import u.UsefulMethods;

import unearthables.Amethyst;
import unearthables.AmethystHUD;
import unearthables.Copper;
import unearthables.CopperHUD;
import unearthables.Diamond;
import unearthables.DiamondHUD;
import unearthables.Food;
import unearthables.Gold;
import unearthables.GoldHUD;
import unearthables.Platinum;
import unearthables.PlatinumHUD;
import unearthables.Ruby;
import unearthables.RubyHUD;
import unearthables.Sapphire;
import unearthables.SapphireHUD;
import unearthables.Silver;
import unearthables.SilverHUD;
import unearthables.Topaz;
import unearthables.TopazHUD;
import unearthables.UnearthAmethyst;
import unearthables.UnearthCopper;
import unearthables.UnearthDiamond;
import unearthables.UnearthGold;
import unearthables.UnearthPlatinum;
import unearthables.UnearthRubies;
import unearthables.UnearthSapphire;
import unearthables.UnearthSilver;
import unearthables.UnearthTopaz;

/**
 * Holds every array the level draws and collides, so items added by one method, such as drops from
 * a destroyed ship, are seen by the next render pass and by the final score.
 */
public class LevelMinusTwo implements Screen {
    /**
     * Owner of the shared sprite batch and font, and the object used to switch to the lose, store
     * or restarted screen.
     */
    final rcr game;
    private Music levelMusic;
    private OrthographicCamera camera;
    private Viewport vport;
    private Player player;
    int currentFrame=1;
    int MAX_FRAMES=5;
    public int sw=1920;
    public int sh=1010;
    /**
     * Replaced with a fresh empty array during the last loading stage; every loop in render and in
     * the collision checks walks whatever it holds at that moment.
     */
    private Array<EvilShip>evilShips;
    private PausePerson pp;
    private Sound enter,enter2;
    private Sound death;
    /**
     * Frames left in the dying countdown; it only falls while health is at or below zero.
     */
    private int isDeadTimer=40;
    private boolean isEverythingLoaded;
    /**
     * Shown one frame late: render draws it before the current loading stage sets the next
     * message.
     */
    private String whatIsLoading="";
    /**
     * Frames to wait before the next loading stage; each stage resets it to DTSpd.
     */
    private int delayTimer;
    private int DTSpd = 2;
    private boolean isLevelAdded;
    private boolean isPlayerAdded;
    private Sound reverseSlide;
    private Sound click,click2,click3,click4,click5,click6,click7;
    private Sound boom;
    private boolean evilShipLoop;
    private boolean isEvilShipsAdded;
    private Torch torch;
    public Array<FireParticle>fireParticles;
    private School school;
    private Array<Student>students;
    private UnearthRubies rubies;
    private Array<Ruby>rubyGems;
    private UnearthSapphire sapphires;
    private Array<Sapphire>sapphireGems;
    private UnearthAmethyst amethysts;
    private Array<Amethyst> amethystGems;
    private UnearthCopper coppers;
    private Array<Copper>copperMetals;
    private UnearthDiamond diamonds;
    private Array<Diamond>diamondGems;
    private Array<Food>foodHealth;
    private UnearthGold golds;
    private Array<Gold>goldMetals;
    private UnearthPlatinum platinums;
    private Array<Platinum>platinumMetals;
    private UnearthSilver silvers;
    private Array<Silver>silverMetals;
    private UnearthTopaz topazs;
    private Array<Topaz>topazGems;
    /**
     * Frames of camera shake left; update shakes while it is positive and otherwise snaps back to
     * cameraInitX and cameraInitY.
     */
    private int cameraShakeTimer;
    private float cameraInitX;
    private float cameraInitY;
    private boolean isCameraPositionInitialized;
    /**
     * Makes the death sound play once per level, though the dying branch repeats each frame.
     */
    private boolean onetime;
    /**
     * Set when the level-end slide plays; dispose reads it to keep that sound alive.
     */
    private boolean playSoundOnce;
    /**
     * Keeps the end-of-level scoring from running twice, because render keeps running after
     * dispose and setScreen in the same frame.
     */
    private boolean onlyGoThroughLevelEndOnce;
    private AmethystHUD amethystHUD;
    private CopperHUD copperHUD;
    private DiamondHUD diamondHUD;
    private GoldHUD goldHUD;
    private PlatinumHUD platinumHUD;
    private RubyHUD rubyHUD;
    private SapphireHUD sapphireHUD;
    private SilverHUD silverHUD;
    private TopazHUD topazHUD;
    private Fireworks fireworks;
    private Array<Explosion>explosions;
    private Cafeteria cafeteria;
    private Bread bread;
    private Halo halo;
    private Portal portal;
    private boolean isIntroMessageOver;
    /**
     * Intro frames left; at one per frame, 600 frames is about ten seconds at 60 frames per
     * second.
     */
    private int introMessageTimer=600;
    /**
     * Limits the bread pickup sound to one play, since the pickup test passes on every frame of
     * overlap.
     */
    private boolean playOnlyOneTime;

    /**
     * Creates the camera, viewport, sounds, item pools and level props; the player and spawned
     * items are only made later, in the loading stages of render.
     */
    public LevelMinusTwo(final rcr game) {
        this.game = game;
        camera=new OrthographicCamera();
        // Fixed 1920 by 1010 world, letterboxed to fit the window; all hard-coded positions below
        // use these world units.
        vport=new FitViewport(sw,sh,camera);

        System.out.println("trying to create all the things!");


        // Created here but only started once play begins or on resize and resume, and never while
        // IsMusicPaused is set.
        levelMusic= Gdx.audio.newMusic(Gdx.files.internal("sfx/rcrGameMusic.ogg"));
        levelMusic.setLooping(true);
        levelMusic.setVolume(1f);
        camera.position.set(vport.getWorldWidth()/2,vport.getWorldHeight()/2,0f);
        reverseSlide=Gdx.audio.newSound(Gdx.files.internal("sfx/reverseSlide.ogg"));
        death=Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
        click=Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        click2=Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
        click3=Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
        click4=Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
        click5=Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
        click6=Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
        click7=Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
        boom=Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
        // The pause figure is placed from the world size, where the pause camera looks.
        pp=new PausePerson(sw/2-210,sh-235);
        // enter loads the same file as click7 but as its own Sound, so each is disposed on its
        // own.
        enter=Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
        enter2=Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));

        evilShips=new Array<EvilShip>();



        // Tops up a low shared arrival count: 400 becomes 2400, while 1500 is left alone. render
        // takes one off per played frame.
        if(ArriveTimer<1000) {
            ArriveTimer += 2000;
        }
        fireParticles=new Array<FireParticle>();
        torch=new Torch();
        rubies=new UnearthRubies();
        rubyGems=new Array<Ruby>();
        amethysts=new UnearthAmethyst();
        amethystGems=new Array<Amethyst>();
        sapphires=new UnearthSapphire();
        sapphireGems=new Array<Sapphire>();
        coppers=new UnearthCopper();
        copperMetals=new Array<Copper>();
        diamonds=new UnearthDiamond();
        diamondGems=new Array<Diamond>();
        foodHealth=new Array<Food>();
        golds=new UnearthGold();
        goldMetals=new Array<Gold>();
        platinums=new UnearthPlatinum();
        platinumMetals=new Array<Platinum>();
        silvers=new UnearthSilver();
        silverMetals=new Array<Silver>();
        topazs=new UnearthTopaz();
        topazGems=new Array<Topaz>();
        //hud
        amethystHUD=new AmethystHUD(0,0);
        copperHUD=new CopperHUD(0,0);
        diamondHUD=new DiamondHUD(0,0);
        goldHUD=new GoldHUD(0,0);
        platinumHUD=new PlatinumHUD(0,0);
        rubyHUD=new RubyHUD(0,0);
        sapphireHUD=new SapphireHUD(0,0);
        silverHUD=new SilverHUD(0,0);
        topazHUD=new TopazHUD(0,0);
        fireworks=new Fireworks();
        explosions=new Array<Explosion>();
        school=new School();
        students=new Array<Student>();
        cafeteria=new Cafeteria(0,0);
        // The halo sits 25 units left of the bread, at the same height.
        bread=new Bread(1000,700);
        halo=new Halo(975,700);
        // The portal stays near the left edge, at a height drawn once per level between 16 and
        // 960.
        portal=new Portal(10,MathUtils.random(16,960));
        // Both become 960 and 505 here, the viewport centre; render sets the same values again on
        // its first frame.
        cameraInitX = camera.position.x;
        cameraInitY = camera.position.y;
    }

    @Override
    public void show() {
        // Replaces any earlier input processor; both handlers return true, so the events are
        // consumed here.
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown (int keycode) {
                // Escape walks back one layer at a time: not paused opens the menu; key capture in
                // key bindings is cancelled first; then key bindings are left; finally the menu
                // closes. The else-if order makes one press do only one of these.
                if(keycode== Input.Keys.ESCAPE && !IsPaused){
                    if(!SetVolumeToZero){
                        enter.play(2);
                    }
                    IsPaused=true;
                }
                else if (keycode== Input.Keys.ESCAPE && IsPaused && IsKeyBindings && IsSetKey){
                    if(!SetVolumeToZero){
                        enter2.play(2);
                    }
                    IsSetKey=false;

                }
                else if (keycode== Input.Keys.ESCAPE && IsPaused && IsKeyBindings){
                    if(!SetVolumeToZero){
                        enter2.play(2);
                    }
                    IsKeyBindings=false;
                    pp.IsSwitchingToKeyBindings=true;
                }
                else if (keycode== Input.Keys.ESCAPE && IsPaused){
                    if(!SetVolumeToZero){
                        enter2.play(2);
                    }
                    IsPaused=false;
                }
                // Any key, Escape included unless it cleared the flag above, becomes the pending
                // binding while capture is on.
                if(IsSetKey) {
                    KeycodeSet=keycode;
                }
                return true;
            }
            // A mouse button can be bound as well, but only while paused; button codes share
            // KeycodeSet with key codes.
            public boolean touchDown(int x, int y, int pointer, int button) {
                if(IsSetKey && IsPaused) {
                    KeycodeSet=button;
                }
                return true;
            }
        });
    }

    @Override
    public void render(float delta) {
        // The clear colour is replaced at once by ScreenUtils.clear, so the frame starts as a dark
        // brown background.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
        ScreenUtils.clear(.05f, 0.02f, 0.01f, 1);
        // Every draw in this frame, HUD text included, uses world coordinates from the level
        // camera.
        game.batch.setProjectionMatrix(camera.combined);
        // On the first frame the camera's rest position is set to the world centre, whatever the
        // window size. update snaps the camera back to it whenever no shake is running.
        if(!isCameraPositionInitialized){
            cameraInitX = sw*.5f;
            cameraInitY = sh*.5f;
            isCameraPositionInitialized=true;
        }
        // The loading and play branches end this batch themselves before any screen switch or
        // collision check.
        game.batch.begin();

        // While paused the level is frozen: no collision checks, timers or camera updates happen,
        // only the menu.
        if(IsPaused){
            ScreenUtils.clear(0, 0, 0, 1);
            // The pause menu is drawn with the camera recentred on the world, so a shaken camera
            // does not offset it.
            camera.position.x = sw*.5f;
            camera.position.y = sh*.5f;
            camera.update();
            pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic,camera);
        }
        else if(!isEverythingLoaded) {
            game.font.setColor(Color.GRAY);
            // Drawn twice, one unit apart, for a shadow; with the camera at 960 and 505 the text
            // lands near 420 and 763.
            game.font.draw(game.batch,whatIsLoading, camera.position.x-960+420, camera.position.y+505-247);
            game.font.setColor(Color.DARK_GRAY);
            game.font.draw(game.batch,whatIsLoading, camera.position.x-960+418, camera.position.y+505-245);
            // Only runs while delayTimer is zero, so this stage fills the field in a single frame.
            if(!isLevelAdded && delayTimer<=0){
                System.out.println("doing the level");
                System.out.println("the floor should already be invisible at this point. Don't think about it.");
                whatIsLoading="Loading: there is aboslutely something here. Lets find out what it is";
                // Ten fire particles from the torch pool start at the shared point P.
                for(int x= 0;x<10;x++){
                    FireParticle firep= torch.obtain();
                    firep.rect.x= P.x;
                    firep.rect.y= P.y;
                    fireParticles.add(firep);
                }
                System.out.println("There will be copper.");
                // The bound is drawn again at every check, so this adds at least 20 and at most 40
                // copper, more often near 20. Each lands 16 units or more inside the world edges.
                for(int x= 0;x<MathUtils.random(20,40);x++){
                    Copper copper=coppers.obtain();
                    copper.rect.x=MathUtils.random(16f,1904f);
                    copper.rect.y=MathUtils.random(16f,994f);
                    copperMetals.add(copper);
                }
                System.out.println("everyone needs explosions make like 500 of them right of the bat and confuse everyone");
                // Five explosions from the fireworks pool; a destroyed ship later moves and
                // revives these same five.
                for(int x= 0;x<5;x++){
                    Explosion explosion=fireworks.obtain();
                    explosion.rect.x=MathUtils.random(16f,1904f);
                    explosion.rect.y=MathUtils.random(16f,994f);
                    explosions.add(explosion);
                }
                System.out.println("onto the campus we go. yeah, it's getting intense. There are STUDENTS here. be educated.");
                // One student enters at the left edge at a random height.
                for(int x= 0;x<1;x++){
                    Student student=school.obtain();
                    student.rect.x=0;
                    student.rect.y=MathUtils.random(0,sh);
                    students.add(student);
                }
                System.out.println("your school is full. run away. before it's too late.");
                isLevelAdded=true;
                delayTimer=DTSpd;
            }
            else if (!isPlayerAdded && delayTimer<=0) {
                System.out.println("doing the Player(s)");
                whatIsLoading="Loading: Constructing player";
                // Spawns on the left edge like the student, at its own random height.
                player=new Player(0,MathUtils.random(0,sh));
                delayTimer=DTSpd;
                isPlayerAdded=true;
                evilShipLoop=true;
            }
            else if (!isEvilShipsAdded && delayTimer<=0){
                System.out.println("doing the evil mom?");
                if(evilShipLoop && delayTimer<=0){
                    whatIsLoading="Loading: something evil this way comes";
                    System.out.println("ppssttt i'm not adding this. It's minus three there's no way.");
                    evilShips=new Array<EvilShip>();
                    for(int x= 0;x<1;x++) {
                        if (x + 1 == 1) {
                            isEvilShipsAdded = true;
                            delayTimer = DTSpd;
                        }
                    }
                    isEvilShipsAdded=true;
                }
            }
            // Reaching this needs the ship flag and a delay of zero, so it is reached two frames
            // after the ship stage runs.
            if(isEvilShipsAdded && delayTimer<=0){
                System.out.println("now everything is done! go go go go!");
                isEverythingLoaded=true;
            }
            // Decremented after the stage checks, so a stage that sets it to 2 leaves 1, and
            // nothing runs on the next frame.
            if(delayTimer>0) {
                delayTimer--;
            }

            game.batch.end();
        }
        else {

            // Play order: props and bread first, then students, items, the player, ships and their
            // shots, player shots, explosions, and last the HUD, so later draws sit on top.
            if(isIntroMessageOver){
                cafeteria.render(game,camera,delta);
                bread.render(game,camera,delta,students);
                // The portal only appears while the player holds the bread; the halo marks the
                // bread only while no student holds it.
                if(bread.isCarriedByPlayer){
                    portal.render(game,camera,delta);
                }
                else if (!bread.isCarried) {
                    halo.render(game, camera, delta, bread);
                }
                // Dead students keep rendering, without a health bar; each gets every item array
                // and the bread so it can carry what it picked up.
                for(int dc = 0; dc< students.size; dc++){
                    if(!students.get(dc).isDead){
                        game.batch.setColor(students.get(dc).healthBar.color);
                        students.get(dc).healthBar.render(game,camera,delta,students.get(dc).rect.x+10,students.get(dc).rect.y-50,students.get(dc).health,students.get(dc).healthMax);
                    }
                    game.batch.setColor(students.get(dc).color);
                    students.get(dc).render(game,camera,delta,amethystGems,copperMetals,diamondGems,foodHealth,goldMetals,platinumMetals,rubyGems,sapphireGems,silverMetals,topazGems,bread);
                }

                // Items removed when the player collects them are gone from these arrays; items
                // taken by students or ships stay in and keep rendering.
                for (int d = 0; d < rubyGems.size; d++) {
                    if (!rubyGems.get(d).isDead) {
                        rubyGems.get(d).render(game, camera, delta,students);
                    }
                }
                for (int d = 0; d < amethystGems.size; d++) {
                    if (!amethystGems.get(d).isDead) {
                        amethystGems.get(d).render(game, camera, delta,students);
                    }
                }
                for (int d = 0; d < sapphireGems.size; d++) {
                    if (!sapphireGems.get(d).isDead) {
                        sapphireGems.get(d).render(game, camera, delta,students);
                    }
                }
                for (int d = 0; d < copperMetals.size; d++) {
                    if (!copperMetals.get(d).isDead) {
                        copperMetals.get(d).render(game, camera, delta,students);
                    }
                }
                for (int d = 0; d < diamondGems.size; d++) {
                    if (!diamondGems.get(d).isDead) {
                        diamondGems.get(d).render(game, camera, delta,students);
                    }
                }
                for (int d = 0; d < foodHealth.size; d++) {
                    if (!foodHealth.get(d).isDead) {
                        foodHealth.get(d).render(game, camera, delta,students);
                    }
                }
                for (int d = 0; d < goldMetals.size; d++) {
                    if (!goldMetals.get(d).isDead) {
                        goldMetals.get(d).render(game, camera, delta,students);
                    }
                }
                for (int d = 0; d < platinumMetals.size; d++) {
                    if (!platinumMetals.get(d).isDead) {
                        platinumMetals.get(d).render(game, camera, delta,students);
                    }
                }
                for (int d = 0; d < silverMetals.size; d++) {
                    if (!silverMetals.get(d).isDead) {
                        silverMetals.get(d).render(game, camera, delta,students);
                    }
                }
                for (int d = 0; d < topazGems.size; d++) {
                    if (!topazGems.get(d).isDead) {
                        topazGems.get(d).render(game, camera, delta,students);
                    }
                }
                // The frame is offset by 15 and 4 units so the sprite lines up with the player's
                // collision rectangle.
                game.batch.setColor(player.color);
                game.batch.draw(player.getFrame(delta, camera), player.rect.x-15, player.rect.y-4);
                game.font.getData().setScale(1f);


                // For each living ship this draws the ship, its health bar, its gun's bar, the gun
                // and the gun's live shots; a spent shot shows its explosion until that one is
                // dead.
                for (int d = 0; d < evilShips.size; d++) {
                    if (!evilShips.get(d).isDead) {
                        game.batch.setColor(evilShips.get(d).color);
                        evilShips.get(d).render(game, camera, delta,amethystGems,copperMetals,diamondGems,foodHealth,goldMetals,platinumMetals,rubyGems,sapphireGems,silverMetals,topazGems);
                        game.batch.setColor(evilShips.get(d).healthBar.color);
                        evilShips.get(d).healthBar.render(game,camera,delta,evilShips.get(d).rect.x+10,evilShips.get(d).rect.y-50,evilShips.get(d).health,evilShips.get(d).healthMax);
                        game.batch.setColor(evilShips.get(d).enemyGun.healthBar.color);
                        evilShips.get(d).enemyGun.healthBar.render(game,camera,delta,evilShips.get(d).enemyGun.rect.x+10,evilShips.get(d).enemyGun.rect.y-50,evilShips.get(d).enemyGun.health,evilShips.get(d).enemyGun.healthMax);
                        evilShips.get(d).enemyGun.render(game,camera,delta,player);
                        for (int eg = 0; eg < evilShips.get(d).enemyGun.balls.size; eg++) {
                            if (!evilShips.get(d).enemyGun.balls.get(eg).isDead) {
                                game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).color);
                                game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).getFrame(camera, delta), evilShips.get(d).enemyGun.balls.get(eg).rect.x, evilShips.get(d).enemyGun.balls.get(eg).rect.y);
                            } else if (!evilShips.get(d).enemyGun.balls.get(eg).explosion.isDead) {
                                game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).explosion.getColor());
                                game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).explosion.getFrame(camera, delta), evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.x, evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.y);
                            }
                        }
                    }

                }
                // Player shots use the same rule: live shots draw their frame, spent ones their
                // explosion until it is dead.
                for (int d = 0; d < player.balls.size; d++) {
                    if (!player.balls.get(d).isDead) {
                        game.batch.setColor(player.balls.get(d).color);
                        game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x, player.balls.get(d).rect.y);
                    } else if (!player.balls.get(d).explosion.isDead) {
                        game.batch.setColor(player.balls.get(d).explosion.getColor());
                        game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta), player.balls.get(d).explosion.rect.x, player.balls.get(d).explosion.rect.y);
                    }
                }
                for (int d = 0; d < explosions.size; d++) {
                    if (!explosions.get(d).isDead) {
                        explosions.get(d).render(game, camera, delta);
                    }
                }
                // Player.health and Player.healthMax are read through the class here, but through
                // the player instance elsewhere in this screen.
                game.batch.setColor(player.healthBar.color);
                player.healthBar.render(game,camera,delta,player.rect.x,player.rect.y-50,Player.health,Player.healthMax);
                game.font.setColor(Color.WHITE);
                game.batch.setColor(Color.WHITE);
                game.font.getData().setScale(0.7f);
                // Left column under the player, 20 units apart from 25 to 105 below, for amethyst,
                // topaz, sapphire, ruby and diamond; each shows only when its count is above zero.
                // Counts draw coloured, then white one unit up and left.
                if(p1AmethystStockpile>0){
                    amethystHUD.render(game,camera,delta,player.rect.x,player.rect.y-25);
                    game.font.setColor(Color.PURPLE);
                    game.font.draw(game.batch, p1AmethystStockpile+"", player.rect.x+34, player.rect.y-14);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, p1AmethystStockpile+"", player.rect.x+33, player.rect.y-13);
                }
                if(p1TopazStockpile>0){
                    topazHUD.render(game,camera,delta,player.rect.x,player.rect.y-45);
                    game.font.setColor(Color.GOLD);
                    game.font.draw(game.batch, p1TopazStockpile+"", player.rect.x+34, player.rect.y-34);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, p1TopazStockpile+"", player.rect.x+33, player.rect.y-33);
                }
                if(p1SapphireStockpile>0){
                    sapphireHUD.render(game,camera,delta,player.rect.x,player.rect.y-65);
                    game.font.setColor(Color.BLUE);
                    game.font.draw(game.batch, p1SapphireStockpile+"", player.rect.x+34, player.rect.y-54);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, p1SapphireStockpile+"", player.rect.x+33, player.rect.y-53);
                }
                if(p1RubyStockpile>0){
                    rubyHUD.render(game,camera,delta,player.rect.x,player.rect.y-85);
                    game.font.setColor(Color.RED);
                    game.font.draw(game.batch, p1RubyStockpile+"", player.rect.x+34, player.rect.y-74);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, p1RubyStockpile+"", player.rect.x+33, player.rect.y-73);
                }
                if(p1DiamondStockpile>0){
                    diamondHUD.render(game,camera,delta,player.rect.x,player.rect.y-105);
                    game.font.setColor(Color.CYAN);
                    game.font.draw(game.batch, p1DiamondStockpile+"", player.rect.x+34, player.rect.y-94);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, p1DiamondStockpile+"", player.rect.x+33, player.rect.y-93);
                }
                // Copper shows even at zero and heads a second column 60 units right, with silver,
                // gold and platinum below it only when above zero.
                copperHUD.render(game,camera,delta,player.rect.x+60,player.rect.y-30);
                game.font.setColor(Color.SALMON);
                game.font.draw(game.batch, p1CopperStockpile+"", player.rect.x+60+41, player.rect.y-16);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, p1CopperStockpile+"", player.rect.x+60+40, player.rect.y-15);
                if(p1SilverStockpile>0){
                    silverHUD.render(game,camera,delta,player.rect.x+60,player.rect.y-55);
                    game.font.setColor(Color.GRAY);
                    game.font.draw(game.batch, p1SilverStockpile+"", player.rect.x+60+41, player.rect.y-41);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, p1SilverStockpile+"", player.rect.x+60+40, player.rect.y-40);
                }
                if(p1GoldStockpile>0){
                    goldHUD.render(game,camera,delta,player.rect.x+60,player.rect.y-80);
                    game.font.setColor(Color.YELLOW);
                    game.font.draw(game.batch, p1GoldStockpile+"", player.rect.x+60+41, player.rect.y-66);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, p1GoldStockpile+"", player.rect.x+60+40, player.rect.y-65);
                }
                if(p1PlatinumStockpile>0){
                    platinumHUD.render(game,camera,delta,player.rect.x+60,player.rect.y-105);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, p1PlatinumStockpile+"", player.rect.x+60+41, player.rect.y-91);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, p1PlatinumStockpile+"", player.rect.x+60+40, player.rect.y-90);
                }

                game.font.getData().setScale(1f);

                game.font.setColor(Color.WHITE);
                // Score and banners use fixed world positions near the top edge of the 1010-unit
                // world, not the player's position.
                game.font.draw(game.batch, player.p1displayScore, 12,998);
                game.font.setColor(Color.ORANGE);
                game.font.draw(game.batch, player.p1displayScore, 13,999);

                game.font.setColor(Color.BROWN);
                // Timer counts played frames and is subtracted from the score at the end.
                game.font.draw(game.batch, "GET THE BRread!!!! -"+Timer, sw/2-300, 998);
                game.font.setColor(Color.SALMON);
                game.font.draw(game.batch, "GET THE BRread!!!! -"+Timer, sw/2-300, 999);

                game.font.setColor(Color.RED);
                game.font.draw(game.batch, "Level -2", 1680,994);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Level -2", 1681,995);
                game.font.setColor(Color.BLACK);
                // Shown while a student holds the bread.
                if(bread.isCarried){
                    game.font.setColor(Color.RED);
                    game.font.draw(game.batch, "BEAT HIM UP GET THAT BREAD BACK, USE: FIRE BUTTON", 20,25);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, "BEAT HIM UP GET THAT BREAD BACK, USE: FIRE BUTTON", 21,26);
                    game.font.setColor(Color.BLACK);
                }


                game.font.getData().setScale(1f);

                game.batch.end();
                // Called every frame; play on music that is already playing keeps it going.
                if(!IsMusicPaused) {
                    levelMusic.play();
                }
                // The checks run after drawing, so this frame's pickups show on the next frame;
                // the player and portal check runs before the end test below, so touching the
                // portal ends the level in the same frame.
                checkEvilShipCollisions(evilShips);

                checkAmethystCollisions(amethystGems);
                checkCopperCollisions(copperMetals);
                checkDiamondCollisions(diamondGems);
                checkFoodCollisions(foodHealth);
                checkGoldCollisions(goldMetals);
                checkPlatinumCollisions(platinumMetals);
                checkRubyCollisions(rubyGems);
                checkSapphireCollisions(sapphireGems);
                checkSilverCollisions(silverMetals);
                checkTopazCollisions(topazGems);
                checkPlayerShipCollisions();
                checkStudentCollisions(students);

                // restart the level
                if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
                    System.out.println("\r\r\r\r\r\r\r");
                    dispose();
                    resetPlayersStats();
                    onlyGoThroughLevelEndOnce=false;
                    game.setScreen(new LevelMinusTwo(game));
                }
                // The camera is reset to the origin before leaving, so the next screen does not
                // inherit this one's position.
                if (player.dead) {
                    System.out.println("you are a terrible player. Feel insulted? DONT I didn't mean it");
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    dispose();
                    game.setScreen(new LoseScreen(game,"You died!? That shouldn't be possible right now"));
                }
                // Runs for at most 40 frames once health is at or below zero; the death sound
                // plays only on the first.
                if(player.health<=0 && isDeadTimer>0){
                    isDeadTimer--;
                    if(!SetVolumeToZero && !onetime){
                        onetime=true;
                        death.play();
                    }
                    player.isDying=true;
                }
                // End rule: the portal flag set by checkPlayerShipCollisions, a player not dying,
                // and health zero or above.
                if(portal.canHit && !player.isDying && player.health>=0 && !onlyGoThroughLevelEndOnce){
                    onlyGoThroughLevelEndOnce=true;
                    // Counts items still in the arrays, not the player's stockpiles. Example:
                    // score 10 with two amethyst and one diamond left becomes 14; three copper
                    // multiply by 6 to 84; with no other metals and Timer 500 it ends at -416.
                    player.score+=amethystGems.size;
                    player.score+=rubyGems.size;
                    player.score+=topazGems.size;
                    player.score+=sapphireGems.size;
                    player.score+=(diamondGems.size*2);
                    if(copperMetals.size>0){
                        player.score*=(copperMetals.size*2);
                    }
                    if(silverMetals.size>0){
                        player.score*=(silverMetals.size*4);
                    }
                    if(goldMetals.size>0){
                        player.score*=(goldMetals.size*6);
                    }
                    if(platinumMetals.size>0){
                        player.score*=(platinumMetals.size*8);
                    }
                    // Each played frame lowers the final score by one.
                    player.score-=Timer;
                    player.updatep1ScoreDisplay();
                    if(!SetVolumeToZero && !playSoundOnce){
                        playSoundOnce=true;
                        reverseSlide.play();
                    }
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    // Sounds are disposed here, but the slide just played is kept alive by the
                    // playSoundOnce check in dispose.
                    dispose();

                    game.setScreen(new Store(game));
                }
                // Stops at zero, so after the constructor's top-up it falls by one per played
                // frame.
                if(ArriveTimer>0){
                    ArriveTimer--;
                }
                // Counts frames only in play, so loading, the intro and pause do not add to it.
                Timer++;

                // Camera work happens after the frame is drawn, so shake or reset shows on the
                // next frame.
                update(delta);
            }
            else {
                game.font.getData().setScale(1f);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Welcome to level minus Two!", sw/2-300, 690);
                game.font.setColor(Color.ORANGE);
                game.font.draw(game.batch, "Welcome to level minus Two!", sw/2-300, 688);
                game.font.setColor(Color.RED);
                game.font.draw(game.batch, "Get that BREAD again (it's the last one) and get to the PORTAL", 510,594);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Get that BREAD again (it's the last one) and get to the PORTAL", 510,595);
                game.font.setColor(Color.BLACK);


                game.font.setColor(Color.GREEN);
                game.font.draw(game.batch, "Message Will Vanish in: "+introMessageTimer+" units", 510,394);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Message Will Vanish in: "+introMessageTimer+" units", 510,395);
                game.font.setColor(Color.BLACK);
                game.font.setColor(Color.CYAN);
                game.font.draw(game.batch, "click left mouse to skip... --> this: "+introMessageTimer+" units", 610,194);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "click left mouse to skip... --> this: "+introMessageTimer+" units", 610,195);
                game.font.setColor(Color.BLACK);
                game.font.getData().setScale(1f);


                game.batch.end();


                // A left click jumps the countdown to zero, and the checks below end the intro in
                // the same frame.
                if (Gdx.input.isButtonJustPressed(Input.Buttons.LEFT)  && !IsPaused && !isIntroMessageOver){
                    introMessageTimer=0;
                    System.out.println("this is clicking, right? :O");
                }
                // "units" in the message are frames, 600 at the start.
                if(introMessageTimer>0){
                    introMessageTimer--;
                }
                if(introMessageTimer<=0){
                    isIntroMessageOver=true;
                }
            }
        }
    }

    /**
     * Handles the player picking up the bread and the player touching the portal while holding it.
     */
    private void checkPlayerShipCollisions() {
        // isCarried marks a student's hold only, so the player can take the bread unless a student
        // has it.
        if(player.rect.overlaps(bread.rect) && !bread.isCarried){
            bread.isCarriedByPlayer=true;
            if(!SetVolumeToZero && !playOnlyOneTime){
                playOnlyOneTime=true;
                player.playRandomEatSound(11);
            }
        }
        // canHit stays true once set; the end rule in render reads it later in the same frame.
        if(player.rect.overlaps(portal.rect) && bread.isCarriedByPlayer){
            portal.canHit=true;
            System.out.println("we are overlapping the portal and bread is carried");
        }
    }

    /**
     * Same pattern for every item type: the player collects it, removing it for points and a
     * global stockpile count; a student or ship marks it carried under its uuid and the score
     * falls. Topaz gives 3, and a ship's take costs 3.
     */
    private void checkTopazCollisions(Array<Topaz> topazGems) {
        // Iterates over a copy so removeValue on the real array does not disturb the loop; removal
        // is by identity, since the second argument is true.
        for (Topaz d : new Array<>(topazGems)) {
            //p1
            if (d.rect.overlaps(player.rect)) {
                if(!SetVolumeToZero) {
                    player.playRandomEatSound(11);
                }
                player.score+=3;
                p1TopazStockpile++;
                d.isDead=true;
                topazGems.removeValue(d,true);
                continue;
            }
            // The first student to touch a free item claims it; isCarried then blocks later
            // students and ships in the same pass. A student's take always costs one point.
            for (Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    st.topazStockpile++;
                    d.uuid=st.uuid;
                    d.isCarried=true;
                }
            }
            // A ship's take costs as much as the player would have gained for this item.
            for (EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score-=3;
                    es.topazStockpile++;
                    d.uuid=es.uuid;
                    d.isCarried=true;
                }
            }
        }
    }

    /**
     * Silver: the player gains 8 and adds to the global silver count; a student's take costs 1, a
     * ship's 8.
     */
    private void checkSilverCollisions(Array<Silver> silverMetals) {
        for (Silver d : new Array<>(silverMetals)) {
            //p1
            if (d.rect.overlaps(player.rect)) {
                if(!SetVolumeToZero) {
                    player.playRandomEatSound(11);
                }
                player.score+=8;
                p1SilverStockpile++;
                d.isDead=true;
                silverMetals.removeValue(d,true);
                continue;
            }
            for (Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    st.silverStockpile++;
                    d.uuid=st.uuid;
                    d.isCarried=true;
                }
            }
            for (EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score-=8;
                    es.silverStockpile++;
                    d.uuid=es.uuid;
                    d.isCarried=true;
                }
            }
        }
    }

    /**
     * Sapphire: the player gains 6; a student's take costs 1, a ship's 6.
     */
    private void checkSapphireCollisions(Array<Sapphire> sapphireGems) {
        for (Sapphire d : new Array<>(sapphireGems)) {
            //p1
            if (d.rect.overlaps(player.rect)) {
                if(!SetVolumeToZero) {
                    player.playRandomEatSound(11);
                }
                player.score+=6;
                p1SapphireStockpile++;
                d.isDead=true;
                sapphireGems.removeValue(d,true);//remove it
                continue;
            }
            for (Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    st.sapphireStockpile++;
                    d.uuid=st.uuid;
                    d.isCarried=true;
                }
            }
            for (EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score-=6;
                    es.sapphireStockpile++;
                    d.uuid=es.uuid;
                    d.isCarried=true;
                }
            }
        }
    }

    /**
     * Ruby: the player gains 7; a student's take costs 1, a ship's 7.
     */
    private void checkRubyCollisions(Array<Ruby> rubyGems) {
        for (Ruby d : new Array<>(rubyGems)) {
            //p1
            if (d.rect.overlaps(player.rect)) {
                if(!SetVolumeToZero) {
                    player.playRandomEatSound(11);
                }
                player.score+=7;
                p1RubyStockpile++;
                d.isDead=true;
                rubyGems.removeValue(d,true);//remove it
                continue;
            }
            for (Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    st.rubyStockpile++;
                    d.uuid=st.uuid;
                    d.isCarried=true;
                }
            }
            for (EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score-=7;
                    es.rubyStockpile++;
                    d.uuid=es.uuid;
                    d.isCarried=true;
                }
            }
        }
    }

    /**
     * Platinum is worth most: the player gains 25; a student's take costs 1, a ship's 25.
     */
    private void checkPlatinumCollisions(Array<Platinum> platinumMetals) {
        for (Platinum d : new Array<>(platinumMetals)) {
            //p1
            if (d.rect.overlaps(player.rect)) {
                if(!SetVolumeToZero) {
                    player.playRandomEatSound(11);
                }
                player.score+=25;
                p1PlatinumStockpile++;
                d.isDead=true;
                platinumMetals.removeValue(d,true);
                continue;
            }
            for (Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    st.platinumStockpile++;
                    d.uuid=st.uuid;
                    d.isCarried=true;
                }
            }
            for (EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score-=25;
                    es.platinumStockpile++;
                    d.uuid=es.uuid;
                    d.isCarried=true;
                }
            }
        }
    }

    /**
     * Gold: the player gains 15; a student's take costs 1, a ship's 15.
     */
    private void checkGoldCollisions(Array<Gold> goldMetals) {
        for (Gold d : new Array<>(goldMetals)) {
            //p1
            if (d.rect.overlaps(player.rect)) {
                if(!SetVolumeToZero) {
                    player.playRandomEatSound(11);
                }
                player.score+=15;
                p1GoldStockpile++;
                d.isDead=true;
                goldMetals.removeValue(d,true);
                continue;
            }
            for (Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    st.goldStockpile++;
                    d.uuid=st.uuid;
                    d.isCarried=true;
                }
            }
            for (EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score-=15;
                    es.goldStockpile++;
                    d.uuid=es.uuid;
                    d.isCarried=true;
                }
            }
        }
    }

    /**
     * Food heals instead of filling a stockpile. The player gets 30 health, capped at the maximum:
     * 90 of 100 becomes 120 and is set back to 100.
     */
    private void checkFoodCollisions(Array<Food> foodHealth) {
        for (Food d : new Array<>(foodHealth)) {
            //p1
            if (d.rect.overlaps(player.rect)) {
                if(!SetVolumeToZero) {
                    player.playRandomEatSound(11);
                }
                player.score++;
                // Health at or below the maximum gains 30, then anything above the maximum is set
                // back to it.
                if(player.health<=player.healthMax){
                    player.health+=30;
                }
                if(player.health>=player.healthMax){
                    player.health=player.healthMax;
                }
                d.isDead=true;
                foodHealth.removeValue(d,true);
                continue;
            }
            // A student only marks the food as carried; no student stockpile or health changes
            // here.
            for (Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    d.uuid=st.uuid;
                    d.isCarried=true;
                }
            }
            // A ship eats the food at once, getting 20 health capped at its maximum. isCarried is
            // not set, so a second ship touching the same food in this pass also heals.
            for (EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    if(es.health<=es.healthMax){
                        es.health+=20;
                    }
                    if(es.health>=es.healthMax){
                        es.health=es.healthMax;
                    }
                    d.isDead=true;
                    foodHealth.removeValue(d,true);
                }
            }

        }
    }

    /**
     * Diamond: the player gains 13; a student's take costs 1, a ship's 13. The end score counts
     * each diamond left twice.
     */
    private void checkDiamondCollisions(Array<Diamond> diamondGems) {
        for (Diamond d : new Array<>(diamondGems)) {
            //p1
            if (d.rect.overlaps(player.rect)) {
                if(!SetVolumeToZero) {
                    player.playRandomEatSound(11);
                }
                player.score+=13;
                p1DiamondStockpile++;
                d.isDead=true;
                diamondGems.removeValue(d,true);
                continue;
            }
            for (Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    st.diamondStockpile++;
                    d.uuid=st.uuid;
                    d.isCarried=true;
                }
            }
            for (EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score-=13;
                    es.diamondStockpile++;
                    d.uuid=es.uuid;
                    d.isCarried=true;
                }
            }
        }
    }

    /**
     * Copper: the player gains 2, but a ship's take costs only 1, like a student's.
     */
    private void checkCopperCollisions(Array<Copper> copperMetals) {
        for (Copper d : new Array<>(copperMetals)) {
            //p1
            if (d.rect.overlaps(player.rect)) {
                if(!SetVolumeToZero) {
                    player.playRandomEatSound(11);
                }
                player.score+=2;
                p1CopperStockpile++;
                d.isDead=true;
                copperMetals.removeValue(d,true);
                continue;
            }
            for (Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    st.copperStockpile++;
                    d.uuid=st.uuid;
                    d.isCarried=true;
                }
            }
            for (EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    es.copperStockpile++;
                    d.uuid=es.uuid;
                    d.isCarried=true;
                }
            }
        }
    }

    /**
     * Amethyst is worth 1 to the player and costs 1 when a student or ship takes it.
     */
    private void checkAmethystCollisions(Array<Amethyst> amethystGems) {
        for (Amethyst d : new Array<>(amethystGems)) {
            //p1
            if (d.rect.overlaps(player.rect)) {
                if(!SetVolumeToZero) {
                    player.playRandomEatSound(11);
                }
                player.score++;
                p1AmethystStockpile++;
                d.isDead=true;
                amethystGems.removeValue(d,true);
                continue;
            }
            for (Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    st.amethystStockpile++;
                    d.uuid=st.uuid;
                    d.isCarried=true;
                }
            }
            for (EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(11);
                    }
                    player.score--;
                    es.amethystStockpile++;
                    d.uuid=es.uuid;
                    d.isCarried=true;
                }
            }
        }
    }

    /**
     * Contact with a live student hurts the player, kicks hurt the student, and a student touching
     * the free bread takes it. Each counts only students not yet dead.
     */
    public void checkStudentCollisions(Array<Student>students) {
        for (Student d : students) {
            if (!d.isDead) {
                // A student with canHit deals 10 damage, costs 2 points and disarms itself;
                // without a kick it stays disarmed and does no more damage.
                if(player.health>0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) {
                    d.canHit=false;
                    player.health-=10;
                    if(!SetVolumeToZero) {
                        player.playRandomHurtSound(6);
                    }
                    player.score-=2;
                    if (!player.isDying && player.health<=0) {
                        player.score-=100;
                        if (!SetVolumeToZero) {
                            click.play();
                        }
                        player.isDying = true;
                    }
                }
                // A kick while touching re-arms the student and takes 1 health, or starts its
                // dying once health is at zero. With both blocks, a kicking player takes 10 and
                // deals 1 each frame of contact, and pays 4 points.
                if(player.health>0 &&  d.rect.overlaps(player.rect) && !d.canHit && !d.isDying && player.isKicking) {
                    d.canHit=true;
                    if (d.health > 0) {
                        d.health--;
                        if(!SetVolumeToZero) {
                            d.playRandomHurtSound(6);
                        }
                    }
                    else {
                        d.isDying = true;

                    }
                    player.score-=2;
                    if (!player.isDying && player.health<=0) {
                        player.score-=100;
                        if (!SetVolumeToZero) {
                            click.play();
                        }
                        player.isDying = true;
                    }
                }
                // Only the first student to touch the free bread takes it; its uuid ties the bread
                // to that student.
                if(!bread.isCarried && d.rect.overlaps(bread.rect)){
                    bread.uuid=d.uuid;
                    bread.isCarried=true;
                    if(!SetVolumeToZero) {
                        player.playRandomEatSound(6);
                    }
                    player.score-=2;
                }
            }
        }
    }

    /**
     * Handles ship contact, enemy shots hitting the player and player shots hitting ships, and
     * drops a destroyed ship's stockpiles as new items.
     */
    public void checkEvilShipCollisions(Array<EvilShip>evilShips) {
        for (EvilShip d : evilShips) {
            if (!d.isDead) {
                // Contact deals 50 and disarms the ship; the else re-arms it on the next frame, so
                // steady contact hits every second frame.
                if(player.health>0 && d.rect.overlaps(player.rect)&&d.canHit && !d.isDying) {
                    d.canHit=false;
                    player.health-=50;
                    if(!SetVolumeToZero) {
                        player.playRandomHurtSound(6);
                    }
                    player.score-=2;
                    if (!player.isDying && player.health<=0) {
                        player.score-=100;
                        if (!SetVolumeToZero) {
                            click.play();
                        }
                        player.isDying = true;
                    }
                }
                else {
                    d.canHit=true;
                }
                // Each enemy shot hits once: canHit goes false and ballLife goes to zero, and the
                // damage falls as the ship count rises.
                for (Ball b : d.enemyGun.balls) {
                    if(player.health>0 && b.rect.overlaps(player.rect) && b.canHit && !b.isDead) {
                        b.canHit=false;
                        b.ballLife=0;
                        player.health-=getDamageBasedOnHowManyShipsThereAre(evilShips);
                        if(!SetVolumeToZero) {
                            player.playRandomHurtSound(3);
                        }
                        player.score--;
                    }
                }
                // Player shot damage rises with the ship count: 10 for one ship, 30 from twelve
                // up.
                for (Ball b : player.balls) {
                    if(d.health>0 && b.rect.overlaps(d.rect) && b.canHit && !b.isDead) {
                        b.canHit=false;
                        b.ballLife=0;
                        d.health-=getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
                        if(!SetVolumeToZero) {
                            player.playRandomHurtSound(3);
                        }
                        player.score++;
                        // The kill bonus is 100 on top of the 1 point for the hit.
                        if (!d.isDead && d.health <= 0) {
                            player.score+=100;
                            if (!SetVolumeToZero) {
                                boom.play();
                            }
                            d.isDead = true;//true for destroy
                            // Moves and revives every explosion in the shared list, each within
                            // 100 units of the ship on both axes.
                            for(int x=0;x<explosions.size;x++){
                                explosions.get(x).rect.x=d.rect.x+MathUtils.random(-100f,100f);
                                explosions.get(x).rect.y=d.rect.y+MathUtils.random(-100f,100f);
                                explosions.get(x).isDead=false;
                                explosions.get(x).isResetAnimation=false;
                            }
                            // Each stockpiled unit becomes a new pooled item at the world centre,
                            // 960 and 505, not at the ship; the next frame's collision checks see
                            // them at once.
                            if(d.amethystStockpile>0){
                                for(int x=0;x<d.amethystStockpile;x++){
                                    Amethyst amethyst=amethysts.obtain();
                                    amethyst.rect.x=960;
                                    amethyst.rect.y=505;
                                    amethystGems.add(amethyst);
                                }
                            }
                            if(d.copperStockpile>0){
                                for(int x=0;x<d.copperStockpile;x++){
                                    Copper copper=coppers.obtain();
                                    copper.rect.x=960;
                                    copper.rect.y=505;
                                    copperMetals.add(copper);
                                }
                            }
                            if(d.diamondStockpile>0){
                                for(int x=0;x<d.diamondStockpile;x++){
                                    Diamond diamond=diamonds.obtain();
                                    diamond.rect.x=960;
                                    diamond.rect.y=505;
                                    diamondGems.add(diamond);
                                }
                            }
                            if(d.goldStockpile>0){
                                for(int x=0;x<d.goldStockpile;x++){
                                    Gold gold=golds.obtain();
                                    gold.rect.x=960;
                                    gold.rect.y=505;
                                    goldMetals.add(gold);
                                }
                            }
                            if(d.platinumStockpile>0){
                                for(int x=0;x<d.platinumStockpile;x++){
                                    Platinum platinum=platinums.obtain();
                                    platinum.rect.x=960;
                                    platinum.rect.y=505;
                                    platinumMetals.add(platinum);
                                }
                            }
                            if(d.rubyStockpile>0){
                                for(int x=0;x<d.rubyStockpile;x++){
                                    Ruby ruby=rubies.obtain();
                                    ruby.rect.x=960;
                                    ruby.rect.y=505;
                                    rubyGems.add(ruby);
                                }
                            }
                            if(d.sapphireStockpile>0){
                                for(int x=0;x<d.sapphireStockpile;x++){
                                    Sapphire sapphire=sapphires.obtain();
                                    sapphire.rect.x=960;
                                    sapphire.rect.y=505;
                                    sapphireGems.add(sapphire);
                                }
                            }
                            if(d.silverStockpile>0){
                                for(int x=0;x<d.silverStockpile;x++){
                                    Silver silver=silvers.obtain();
                                    silver.rect.x=960;
                                    silver.rect.y=505;
                                    silverMetals.add(silver);
                                }
                            }
                            if(d.topazStockpile>0){
                                for(int x=0;x<d.topazStockpile;x++){
                                    Topaz topaz=topazs.obtain();
                                    topaz.rect.x=960;
                                    topaz.rect.y=505;
                                    topazGems.add(topaz);
                                }
                            }
                            // The ship leaves the list only after its drops are made, so its
                            // stockpile fields are still readable above.
                            evilShips.removeValue(d, true);//remove it
                        }
                    }
                }
            }
        }
    }

    /**
     * Damage to the player per enemy shot, falling as ships are added: 0 or 1 ship gives 30, 2 or
     * 3 give 20, 4 or 5 give 10, 6 or 7 give 5, 8 or 9 give 3, 10 or 11 give 2, and 12 or more
     * give 1.
     */
    private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
        int s=evilShips.size;
        if(s<=1){
            return 30;
        }
        else if (s==2 || s==3 ){
            return 20;
        }
        else if (s==4 || s==5 ){
            return 10;
        }
        else if (s==6 || s==7 ){
            return 5;
        }
        else if (s==8 || s==9 ){
            return 3;
        }
        else if (s==10 || s==11 ){
            return 2;
        }
        return 1;
    }

    /**
     * Damage to a ship per player shot, rising with the ship count: 0 or 1 gives 10, then 12, 14,
     * 16, 18 and 20 for each pair, and 30 from twelve ships up.
     */
    private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
        int s=evilShips.size;
        if(s<=1){
            return 10;
        }
        else if (s==2 || s==3 ){
            return 12;
        }
        else if (s==4 || s==5 ){
            return 14;
        }
        else if (s==6 || s==7 ){
            return 16;
        }
        else if (s==8 || s==9 ){
            return 18;
        }
        else if (s==10 || s==11 ){
            return 20;
        }
        return 30;
    }

    /**
     * Maps a roll from 1 to numberOfSounds onto six clicks, skipping click3; a roll above 6 plays
     * nothing, and so does the muted flag.
     */
    public void playRandomClickSound(int numberOfSounds) {
        int randomSound= MathUtils.random(1,numberOfSounds);
        if(!SetVolumeToZero) {
            if (randomSound == 1) {
                click.play();
            } else if (randomSound == 2) {
                click2.play();
            } else if (randomSound == 3) {
                click4.play();
            } else if (randomSound == 4) {
                click5.play();
            } else if (randomSound == 5) {
                click6.play();
            } else if (randomSound == 6) {
                click7.play();
            }
        }
    }

    /**
     * Releases the sounds, music and player; render calls it itself just before each screen
     * switch.
     */
    public void dispose() {
            enter.dispose();
            enter2.dispose();
            levelMusic.dispose();
            player.dispose();
            click.dispose();
            click2.dispose();
            click3.dispose();
            click4.dispose();
            click5.dispose();
            click6.dispose();
            click7.dispose();
            boom.dispose();
            death.dispose();
            // the slide played at the level end is left to finish, not cut off here
            if(!playSoundOnce) reverseSlide.dispose();
    }

    /**
     * true re-centres the camera on the world; the play branch's update then moves it back to
     * cameraInitX and cameraInitY.
     */
    public void resize(int width, int height) {
        vport.update(width, height,true);
        if(!levelMusic.isPlaying() && !IsMusicPaused) {
            levelMusic.play();
        }
    }
    /**
     * Pauses only while the music is playing and not muted by the player, so a user pause is never
     * changed.
     */
    public void hide() {
        if(levelMusic.isPlaying() && !IsMusicPaused) {
            levelMusic.pause();
        }
    }
    /**
     * Same rule as hide, for the app losing focus.
     */
    public void pause() {
        if(levelMusic.isPlaying() && !IsMusicPaused) {
            levelMusic.pause();
        }
    }
    /**
     * Restarts the music unless the player paused it from the menu.
     */
    public void resume() {
        if(!levelMusic.isPlaying() && !IsMusicPaused) {
            levelMusic.play();
        }
    }

    /**
     * Called once per played frame from render.
     */
    public void update (float dt) {
        if(cameraShakeTimer>0){
            UsefulMethods.MoveCameraAroundRandomly(camera,1,4);
            camera.update();
            cameraShakeTimer--;
        }
        else {
            // Without a shake, the camera goes back to its rest point every frame, so any other
            // move to it lasts one frame.
            camera.position.x = cameraInitX;
            camera.position.y = cameraInitY;
        }
    }
}
