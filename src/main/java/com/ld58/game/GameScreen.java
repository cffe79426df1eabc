/*
 * Runs one game level as a libGDX Screen. The constructor loads audio and creates empty arrays,
 * each paired with an object that supplies its items. render then picks one of four phases by
 * flags: the pause menu, loading spread over several frames, a timed intro message, or play. Each
 * play frame draws the level, ends the batch, and runs collision checks that change score, health
 * and stockpiles; it may then switch to a LoseScreen, a WinScreen or a new GameScreen. Shared
 * state lives in Global_2 and in static fields of Player and rcr, and show installs the input
 * handler that drives the pause flags.
 */
package com.ld58.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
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
import unearthables.UnearthFood;
import unearthables.UnearthGold;
import unearthables.UnearthPlatinum;
import unearthables.UnearthRubies;
import unearthables.UnearthSapphire;
import unearthables.UnearthSilver;
import unearthables.UnearthTopaz;

/**
 * Each pickup kind has a source object whose obtain() supplies instances and an Array of the
 * instances on the map. The arrays are what render draws and what the check methods test and
 * shrink, and a destroyed ship adds its drops back into them.
 */
public class GameScreen implements Screen {
    /**
     * Supplies the batch, font and setScreen used throughout; its static Timer and ArriveTimer are
     * stepped by the play loop.
     */
    final rcr game;

    private Music levelMusic;

    private OrthographicCamera camera;
    private Viewport vport;
    private Player player;
    int currentFrame = 1;
    int MAX_FRAMES = 5;
    /**
     * World size in units, fixed by the FitViewport. Spawn ranges such as 16..1904 and 16..994 are
     * this size less a 16 unit margin, and 960, 505 is its centre.
     */
    public int sw = 1920;
    public int sh = 1010;

    private Array<EvilShip> evilShips;


    private PausePerson pp;
    private Sound enter, enter2;
    private Sound death;
    /**
     * Frames counted while Player.health is at or below zero. It is decremented only while
     * positive, so it stops at 0 after 40 such frames.
     */
    private int isDeadTimer = 40;
    /**
     * Set once the third loading stage and its delay are done. Until then render stays in the
     * loading phase, and player is still null before the second stage.
     */
    private boolean isEverythingLoaded;
    private String whatIsLoading = "";
    /**
     * delayTimer counts down once per loading frame, and every stage needs it at zero. Each stage
     * resets it to DTSpd. With 2, the stage's own frame and the next frame bring it to 1 and then
     * 0, leaving one idle frame before the next stage runs.
     */
    private int delayTimer;
    private int DTSpd = 2;
    /**
     * isLevelAdded, isPlayerAdded and isEvilShipsAdded mark the three loading stages. render tests
     * them in one else-if chain, so each stage runs once, in order, and never two in the same
     * frame.
     */
    private boolean isLevelAdded;
    private boolean isPlayerAdded;
    /**
     * Played once at the level end, guarded by playSoundOnce.
     */
    private Sound reverseSlide;
    /**
     * click also marks the player's fatal hit, and boom marks a kill; playRandomClickSound chooses
     * among the numbered ones.
     */
    private Sound click, click2, click3, click4, click5, click6, click7, boom;
    /**
     * Set by the player stage and required by the ship stage, so the ship is only built after the
     * player exists.
     */
    private boolean evilShipLoop;
    private boolean isEvilShipsAdded;
    private Torch torch;
    /**
     * Filled during loading with a single particle from torch, placed at Global_2.P.
     */
    public Array<FireParticle> fireParticles;
    private School school;
    private Array<Student> students;
    /**
     * Each Unearth field below supplies instances through obtain(), and the Array beside it holds
     * those placed on the map. Loading fills the arrays, the check methods remove what the player
     * collects, and a destroyed ship adds new items for its stockpiles.
     */
    private UnearthRubies rubies;
    private Array<Ruby> rubyGems;
    private UnearthSapphire sapphires;
    private Array<Sapphire> sapphireGems;
    private UnearthAmethyst amethysts;
    private Array<Amethyst> amethystGems;
    private UnearthCopper coppers;
    private Array<Copper> copperMetals;
    private UnearthDiamond diamonds;
    private Array<Diamond> diamondGems;
    private UnearthFood foods;
    private Array<Food> foodHealth;
    private UnearthGold golds;
    private Array<Gold> goldMetals;
    private UnearthPlatinum platinums;
    private Array<Platinum> platinumMetals;
    private UnearthSilver silvers;
    private Array<Silver> silverMetals;
    private UnearthTopaz topazs;
    private Array<Topaz> topazGems;
    private int cameraShakeTimer; // Duration of camera shake effect
    private float cameraInitX; // Initial X position of the camera
    private float cameraInitY; // Initial Y position of the camera
    private boolean isCameraPositionInitialized; // Flag to check if camera position is initialized
    /**
     * Lets the death sound play only on the first frame of dying.
     */
    private boolean onetime;
    /**
     * Guards the level-end slide sound, and also tells dispose to leave that sound alive.
     */
    private boolean playSoundOnce;
    /**
     * Keeps the win branch, which scores the leftovers and changes screen, from running more than
     * once.
     */
    private boolean onlyGoThroughLevelEndOnce;
    /**
     * The HUD icons are built at the origin; render passes each one a position beside the player
     * every frame.
     */
    private AmethystHUD amethystHUD;
    private CopperHUD copperHUD;
    private DiamondHUD diamondHUD;
    private GoldHUD goldHUD;
    private PlatinumHUD platinumHUD;
    private RubyHUD rubyHUD;
    private SapphireHUD sapphireHUD;
    private SilverHUD silverHUD;
    private TopazHUD topazHUD;
    /**
     * Supplies the 500 explosions made during loading. When a ship is destroyed, those same
     * explosions are moved and revived rather than new ones being obtained.
     */
    private Fireworks fireworks;
    private Array<Explosion> explosions;
    /**
     * The bread starts at x 1600 and the portal at x 10, each at a random height, so they sit near
     * opposite sides of the map; the halo is fixed at 975, 700.
     */
    private Cafeteria cafeteria;
    private Bread bread;
    private Halo halo;
    private Portal portal;

    private boolean isIntroMessageOver; // The level is played once the intro message is gone
    private int introMessageTimer = 600; // Display message for a specific duration
    /**
     * Limits the eat sound on bread pickup to the first overlapping frame; without it the sound
     * would start again on every frame the player touches free bread.
     */
    private boolean playOnlyOneTime;


    //at map entry
    public GameScreen(final rcr game) {

        this.game = game;
        // Order matters: the camera exists before the viewport that wraps it, and the viewport's
        // world size is read when the camera is centred on 960, 505.
        camera = new OrthographicCamera();
        vport = new FitViewport(sw, sh, camera);
        System.out.println("trying to create all the things!");
        // The looping music is created here but only started by the play loop, resize or resume,
        // each of which skips it while Global_2.IsMusicPaused is set.
        levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/rcrGameMusic.ogg"));
        levelMusic.setLooping(true);
        levelMusic.setVolume(1);
        camera.position.set(vport.getWorldWidth() / 2, vport.getWorldHeight() / 2, 0);
        reverseSlide = Gdx.audio.newSound(Gdx.files.internal("sfx/reverseSlide.ogg"));
        death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
        click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
        click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
        click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
        click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
        click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
        click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
        boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
        // Places the pause menu figure at 750, 775, that is 960 - 210 and 1010 - 235.
        pp = new PausePerson(sw / 2 - 210, sh - 235f);
        // enter loads the same file as click7 but is a separate Sound that is disposed on its own.
        // enter and enter2 are the sounds for escape presses in the pause handling.
        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));

        evilShips = new Array<EvilShip>();
        // Tops up the shared arrival timer: a value of 500 becomes 2500, while 1200 is kept as is.
        // The play loop then lowers it by one per frame, stopping at 0.
        if (rcr.ArriveTimer < 1000) {
            rcr.ArriveTimer += 2000;
        }
        fireParticles = new Array<FireParticle>();
        torch = new Torch();
        rubies = new UnearthRubies();
        rubyGems = new Array<Ruby>();

        amethysts = new UnearthAmethyst();
        amethystGems = new Array<Amethyst>();

        sapphires = new UnearthSapphire();
        sapphireGems = new Array<Sapphire>();

        coppers = new UnearthCopper();
        copperMetals = new Array<Copper>();


        diamonds = new UnearthDiamond();
        diamondGems = new Array<Diamond>();

        foods = new UnearthFood();
        foodHealth = new Array<Food>();

        golds = new UnearthGold();
        goldMetals = new Array<Gold>();

        platinums = new UnearthPlatinum();
        platinumMetals = new Array<Platinum>();

        silvers = new UnearthSilver();
        silverMetals = new Array<Silver>();


        topazs = new UnearthTopaz();
        topazGems = new Array<Topaz>();

        amethystHUD = new AmethystHUD(0f, 0f);
        copperHUD = new CopperHUD(0f, 0f);
        diamondHUD = new DiamondHUD(0f, 0f);
        goldHUD = new GoldHUD(0f, 0f);
        platinumHUD = new PlatinumHUD(0f, 0f);
        rubyHUD = new RubyHUD(0f, 0f);
        sapphireHUD = new SapphireHUD(0f, 0f);
        silverHUD = new SilverHUD(0f, 0f);
        topazHUD = new TopazHUD(0f, 0f);
        fireworks = new Fireworks();
        explosions = new Array<Explosion>();

        school = new School();
        students = new Array<>();
        cafeteria = new Cafeteria(0, 0);
        bread = new Bread(1600, MathUtils.random(50, 960));
        halo = new Halo(975, 700);
        // The portal's height is drawn from 16..960, and the bread's from 50..960, so both stay
        // inside the 1010 high world.
        portal = new Portal(10, MathUtils.random(16, 960));

        // Initialize the camera's initial position
        cameraInitX = camera.position.x;
        cameraInitY = camera.position.y;

    }

    /**
     * Called at the end of each play frame. While cameraShakeTimer is positive it jitters the
     * camera through UsefulMethods and counts down one per call; otherwise it puts the camera back
     * on the stored centre.
     */
    public void update(float dt) {
        if (cameraShakeTimer > 0) {
            UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
            camera.update();
            cameraShakeTimer--; // Reduce the cameraShakeTimer duration
        } else {
            camera.position.x = cameraInitX; // Return camera to the initial X position
            camera.position.y = cameraInitY; // Return camera to the initial Y position
        }
    }


    @Override
    public void show() {
        // Escape steps out one layer per press. When running it pauses; while a key is being set
        // it only ends key setting; in the key bindings screen it leaves that screen and tells the
        // pause figure; otherwise it unpauses. The else-if chain makes each press change just one
        // flag.
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keyCode) {
                // escape pauses, or steps back out of the key bindings / pause menu
                if (keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) {
                    if (!Global_2.SetVolumeToZero) {
                        enter.play(2);
                    }
                    Global_2.IsPaused = true;
                }
                else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
                    if (!Global_2.SetVolumeToZero) {
                        enter2.play(2);
                    }
                    Global_2.IsSetKey = false;
                }
                else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
                    if (!Global_2.SetVolumeToZero) {
                        enter2.play(2);
                    }
                    Global_2.IsKeyBindings = false;
                    pp.IsSwitchingToKeyBindings = true;
                } else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) {
                    if (!Global_2.SetVolumeToZero) {
                        enter2.play(2);
                    }
                    Global_2.IsPaused = false;
                }
                // While key setting is active, any key pressed becomes the new binding. The escape
                // that ends key setting has already cleared IsSetKey above, so that escape is not
                // stored.
                if (Global_2.IsSetKey) {
                    Global_2.KeycodeSet = keyCode;
                }
                // Returning true marks the event as handled.
                return true;
            }
            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                // While paused and setting a key, the mouse button code goes into the same
                // KeycodeSet field that key codes use.
                if (Global_2.IsSetKey && Global_2.IsPaused) {
                    Global_2.KeycodeSet = button;
                }
                return true;
            }
        });

    }

    @Override
    public void render(float delta) {
        // Both clears wipe the colour buffer. The ScreenUtils call comes last, so the frame starts
        // dark brown, and the pause branch clears again to black.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
        // Set before begin, so every draw this frame uses the camera's combined matrix.
        game.batch.setProjectionMatrix(camera.combined);

        // Runs on the first frame only and sets the world centre, as the constructor does, whatever
        // the window size; update() returns the camera there.
        if (!isCameraPositionInitialized) {
            cameraInitX = sw * 0.5f;
            cameraInitY = sh * 0.5f;
            isCameraPositionInitialized = true;
        }

        // The loading, intro and play branches each end the batch themselves before doing
        // non-drawing work.
        game.batch.begin();

        // While paused, nothing else in render runs: no loading stage, no collision checks, and no
        // Timer or intro countdown advance. The camera is moved to the centre for the menu.
        if (Global_2.IsPaused) {
            ScreenUtils.clear(0, 0, 0, 1);
            //render the pause menu
            camera.position.x = sw * 0.5f;
            camera.position.y = sh * 0.5f;
            camera.update();
            pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
        }
        //else assets haven't loaded yet...
        else if (!isEverythingLoaded) {
            // The text is drawn twice, grey then dark grey, two units apart to make a shadow. With
            // the camera at 960, 505 the offsets give 420, 763 and 418, 765.
            game.font.setColor(Color.GRAY);
            game.font.draw(game.batch, whatIsLoading, camera.position.x - 960 + 420, camera.position.y + 505 - 247);
            game.font.setColor(Color.DARK_GRAY);
            game.font.draw(game.batch, whatIsLoading, camera.position.x - 960 + 418, camera.position.y + 505 - 245);

            //start off with ONE level.
            if (!isLevelAdded && delayTimer <= 0) {
                // Stage one places fire and rubies, then many or few amethysts, sapphires and
                // silver depending on Global_2.isPersonalGunUnlocked.
                System.out.println("doing the level");
                System.out.println("the floor is real.");
                whatIsLoading = "Loading: this actually will take a while";
                // Runs once, placing a single fire particle.
                for (int x = 0; x < 1; x++) {
                    FireParticle firep = torch.obtain();
                    firep.rect.x = Global_2.P.x;
                    firep.rect.y = Global_2.P.y;

                    fireParticles.add(firep);
                }
                System.out.println("I've decided rubies shall be here again");
                // The loop bound calls MathUtils.random on every test, so the count is not
                // uniform. The first pass always runs, and the second runs only when that fresh
                // draw is 2, giving one or two rubies. With random(30, 40), pass 39 runs only on a
                // draw of 40, a 1 in 11 chance.
                for (int x = 0; x < MathUtils.random(1, 2); x++) {
                    Ruby ruby = rubies.obtain();
                    ruby.rect.x = MathUtils.random(16f, 1904f);
                    ruby.rect.y = MathUtils.random(16f, 994f);

                    rubyGems.add(ruby);
                }
                // Without the personal gun the map is crowded: 30 to 40 amethysts, 40 to 50
                // sapphires and 60 to 70 silver, with the bounds re-drawn on each pass. With the
                // gun it gets exactly one, one and five.
                if (!Global_2.isPersonalGunUnlocked) {
                    System.out.println("can't get enough gems. Haul some more in. purplish color would be nice.");
                    for (int x = 0; x < MathUtils.random(30, 40); x++) {

                        Amethyst amethyst = amethysts.obtain();
                        amethyst.rect.x = MathUtils.random(16f, 1904f);
                        amethyst.rect.y = MathUtils.random(16f, 994f);

                        amethystGems.add(amethyst);
                    }
                    System.out.println("make more blue gems.");
                    for (int x = 0; x < MathUtils.random(40, 50); x++) {

                        Sapphire sapphire = sapphires.obtain();
                        sapphire.rect.x = MathUtils.random(16f, 1904f);
                        sapphire.rect.y = MathUtils.random(16f, 994f);

                        sapphireGems.add(sapphire);
                    }
                    System.out.println("free silver");
                    for (int x = 0; x < MathUtils.random(60, 70); x++) {

                        Silver silver = silvers.obtain();
                        silver.rect.x = MathUtils.random(16f, 1904f);
                        silver.rect.y = MathUtils.random(16f, 994f);

                        silverMetals.add(silver);
                    }
                } else {
                    System.out.println("can't get enough gems. Haul some more in. purplish color would be nice.");
                    for (int x = 0; x < 1; x++) {

                        Amethyst amethyst = amethysts.obtain();
                        amethyst.rect.x = MathUtils.random(16f, 1904f);
                        amethyst.rect.y = MathUtils.random(16f, 994f);

                        amethystGems.add(amethyst);
                    }
                    System.out.println("make more blue gems.");
                    for (int x = 0; x < 1; x++) {

                        Sapphire sapphire = sapphires.obtain();
                        sapphire.rect.x = MathUtils.random(16f, 1904f);
                        sapphire.rect.y = MathUtils.random(16f, 994f);

                        sapphireGems.add(sapphire);
                    }
                    System.out.println("free silver");
                    for (int x = 0; x < 5; x++) {

                        Silver silver = silvers.obtain();
                        silver.rect.x = MathUtils.random(16f, 1904f);
                        silver.rect.y = MathUtils.random(16f, 994f);

                        silverMetals.add(silver);
                    }
                }
                // Marks stage one done and starts the gap before stage two.
                isLevelAdded = true;
                delayTimer = DTSpd;
            } else if (!isPlayerAdded && delayTimer <= 0) {
                System.out.println("doing the Player(s)");
                whatIsLoading = "Loading: Constructing player";


                // The player enters at the left edge at a random height from 0 to 1010.
                player = new Player(0, MathUtils.random(0, sh));


                // Same split as stage one: many metals and diamonds without the gun, and with it
                // ten copper and one each of diamond, food, gold and platinum.
                if (!Global_2.isPersonalGunUnlocked) {
                    System.out.println("copper better be worth more this time.");
                    // Because the bound is re-drawn, this gives 99 copper, or 100 only when the
                    // draw at pass 99 is 100.
                    for (int x = 0; x < MathUtils.random(99, 100); x++) {

                        Copper copper = coppers.obtain();
                        copper.rect.x = MathUtils.random(16f, 1904f);
                        copper.rect.y = MathUtils.random(16f, 994f);

                        copperMetals.add(copper);
                    }

                    System.out.println("ching ching ching! Dimaonds are not my best friend, but maybe yours?");
                    for (int x = 0; x < MathUtils.random(30, 40); x++) {

                        Diamond diamond = diamonds.obtain();
                        diamond.rect.x = MathUtils.random(16f, 1904f);
                        diamond.rect.y = MathUtils.random(16f, 994f);

                        diamondGems.add(diamond);
                    }
                    System.out.println("food gives health, man, i wish I knew someone to code this into the game ;-)");
                    // One or two food items, by the same re-drawn bound as the rubies.
                    for (int x = 0; x < MathUtils.random(1, 2); x++) {

                        Food food = foods.obtain();
                        food.rect.x = MathUtils.random(16f, 1904f);
                        food.rect.y = MathUtils.random(16f, 994f);

                        foodHealth.add(food);
                    }
                    System.out.println("do more gold. For better purchasing power?");
                    for (int x = 0; x < MathUtils.random(50, 60); x++) {

                        Gold gold = golds.obtain();
                        gold.rect.x = MathUtils.random(16f, 1904f);
                        gold.rect.y = MathUtils.random(16f, 994f);

                        goldMetals.add(gold);
                    }
                    System.out.println("like anyone will ever get to the platinum");
                    for (int x = 0; x < MathUtils.random(10, 11); x++) {

                        Platinum platinum = platinums.obtain();
                        platinum.rect.x = MathUtils.random(16f, 1904f);
                        platinum.rect.y = MathUtils.random(16f, 994f);

                        platinumMetals.add(platinum);
                    }
                } else {
                    System.out.println("copper better be worth more this time.");
                    for (int x = 0; x < 10; x++) {

                        Copper copper = coppers.obtain();
                        copper.rect.x = MathUtils.random(16f, 1904f);
                        copper.rect.y = MathUtils.random(16f, 994f);

                        copperMetals.add(copper);
                    }

                    System.out.println("ching ching ching! Dimaonds are not my best friend, but maybe yours?");
                    for (int x = 0; x < 1; x++) {

                        Diamond diamond = diamonds.obtain();
                        diamond.rect.x = MathUtils.random(16f, 1904f);
                        diamond.rect.y = MathUtils.random(16f, 994f);

                        diamondGems.add(diamond);
                    }
                    System.out.println("food gives health, man, i wish I knew someone to code this into the game ;-)");
                    for (int x = 0; x < 1; x++) {

                        Food food = foods.obtain();
                        food.rect.x = MathUtils.random(16f, 1904f);
                        food.rect.y = MathUtils.random(16f, 994f);

                        foodHealth.add(food);
                    }
                    System.out.println("do more gold. For better purchasing power?");
                    for (int x = 0; x < 1; x++) {

                        Gold gold = golds.obtain();
                        gold.rect.x = MathUtils.random(16f, 1904f);
                        gold.rect.y = MathUtils.random(16f, 994f);

                        goldMetals.add(gold);
                    }
                    System.out.println("like anyone will ever get to the platinum");
                    for (int x = 0; x < 1; x++) {

                        Platinum platinum = platinums.obtain();
                        platinum.rect.x = MathUtils.random(16f, 1904f);
                        platinum.rect.y = MathUtils.random(16f, 994f);

                        platinumMetals.add(platinum);
                    }
                }

                // Stage two ends by restarting the delay and enabling the ship stage through
                // evilShipLoop.
                delayTimer = DTSpd;
                isPlayerAdded = true;
                evilShipLoop = true;

            } else if (!isEvilShipsAdded && delayTimer <= 0) {
                System.out.println("doing the evil mom?");

                System.out.println("why are you doing this. You're not terraria dude.");
                if (!Global_2.isPersonalGunUnlocked) {
                    for (int x = 0; x < MathUtils.random(10, 20); x++) {

                        Topaz topaz = topazs.obtain();
                        topaz.rect.x = MathUtils.random(16f, 1904f);
                        topaz.rect.y = MathUtils.random(16f, 994f);

                        topazGems.add(topaz);
                    }
                    System.out.println("everyone needs explosions make like 500 of them right of the bat and confuse everyone");
                    for (int x = 0; x < 500; x++) {
                        Explosion explosion = fireworks.obtain();
                        explosion.rect.x = MathUtils.random(16f, 1904f);
                        explosion.rect.y = MathUtils.random(16f, 994f);

                        explosions.add(explosion);
                    }
                    System.out.println("onto the campus we go. yeah, it's getting intense. There are STUDENTS here. be educated.");
                    // Students start on the left edge, x 0, at random heights across the whole
                    // world.
                    for (int x = 0; x < 100; x++) {
                        Student student = school.obtain();
                        student.rect.x = 0;
                        student.rect.y = MathUtils.random(0, sh);

                        students.add(student);
                    }
                } else {
                    for (int x = 0; x < 10; x++) {

                        Topaz topaz = topazs.obtain();
                        topaz.rect.x = MathUtils.random(16f, 1904f);
                        topaz.rect.y = MathUtils.random(16f, 994f);

                        topazGems.add(topaz);
                    }
                    System.out.println("everyone needs explosions make like 500 of them right of the bat and confuse everyone");
                    for (int x = 0; x < 500; x++) {
                        Explosion explosion = fireworks.obtain();
                        explosion.rect.x = MathUtils.random(16f, 1904f);
                        explosion.rect.y = MathUtils.random(16f, 994f);

                        explosions.add(explosion);
                    }
                    System.out.println("onto the campus we go. yeah, it's getting intense. There are STUDENTS here. be educated.");
                    for (int x = 0; x < 100; x++) {
                        Student student = school.obtain();
                        student.rect.x = 0;
                        student.rect.y = MathUtils.random(0, sh);

                        students.add(student);
                    }
                }
                System.out.println("your school is full. run away. before it's too late.");
                // Always true when reached, because this branch already requires delayTimer at or
                // below zero, and evilShipLoop was set in stage two.
                if (evilShipLoop && delayTimer <= 0) {
                    whatIsLoading = "Loading: something evil this way comes";

                    System.out.println("just kidding, just did a grave. You're going to put it there anyway. WHY DO I DO THIS?");

                    // Replaces the constructor's empty array with one holding a single ship at x
                    // 1650..1750, y 42..814. The loop runs once, and x + 1 == 1 holds on that
                    // pass, so the flag and the delay are set there.
                    evilShips = new Array<EvilShip>();
                    for (int x = 0; x < 1; x++) {
                        evilShips.add(new EvilShip(MathUtils.random(1650, 1750), MathUtils.random(42, 814)));
                        if (x + 1 == 1) {
                            isEvilShipsAdded = true;
                            delayTimer = DTSpd;
                        }
                    }
                    isEvilShipsAdded = true;


                }
            }

            // Loading completes only after the last stage's delay runs out. The ship-stage frame
            // leaves delayTimer at 1, the next frame brings it to 0, and the frame after that sets
            // isEverythingLoaded, since this test runs before the decrement.
            if (isEvilShipsAdded && delayTimer <= 0) {
                System.out.println("now everything is done! go go go go!");
                isEverythingLoaded = true;
            }
            if (delayTimer > 0) {
                delayTimer--;
            }
            game.batch.end();
        } else {
            // The play phase proper; until the intro timer ends, the else branch below shows the
            // message instead and no collisions run. Draw order sets the layering: cafeteria,
            // bread, portal or halo, students, pickups, player, ships with their shots, player
            // shots, explosions, then the health bar and text on top.
            if (isIntroMessageOver) {

                //just draw out this level
                cafeteria.render(game, camera, delta);
                bread.render(game, camera, delta, students);

                // The portal is drawn only when the player holds the bread and no ships remain,
                // the same test that lets it be entered. The halo marks bread that no one carries,
                // and while a student carries it neither is drawn.
                if(bread.isCarriedByPlayer && evilShips.size<=0){
                    portal.render(game, camera, delta);
                }else if(!bread.isCarried && !bread.isCarriedByPlayer) halo.render(game, camera, delta, bread);


                // Dead students are skipped but stay in the array, so this loop still walks all
                // 100.
                for (int dc = 0; dc < students.size; dc++) {
                    if(!students.get(dc).isDead) {
                        // The batch colour stays set after each draw, so every entity sets its own
                        // colour first, and it is reset to white before the HUD.
                        game.batch.setColor(students.get(dc).healthBar.color);
                        students.get(dc).healthBar.render(game, camera, delta, students.get(dc).rect.x + 10, students.get(dc).rect.y - 50, students.get(dc).health, students.get(dc).healthMax);
                        game.batch.setColor(students.get(dc).color);
                        students.get(dc).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems, bread);
                    }

                }
                // Items a student or ship has tagged as carried stay in these arrays and keep
                // being drawn. Only items the player collects, and food a ship touches, are
                // removed.
                for (int d = 0; d < rubyGems.size; d++) {
                    if(!rubyGems.get(d).isDead) rubyGems.get(d).render(game, camera, delta, students);
                }
                for (int d = 0; d < amethystGems.size; d++) {
                    if(!amethystGems.get(d).isDead) amethystGems.get(d).render(game, camera, delta, students);
                }
                for (int d = 0; d < sapphireGems.size; d++) {
                    if(!sapphireGems.get(d).isDead) sapphireGems.get(d).render(game, camera, delta, students);
                }
                for (int d = 0; d < copperMetals.size; d++) {
                    if(!copperMetals.get(d).isDead) copperMetals.get(d).render(game, camera, delta, students);
                }
                for (int d = 0; d < diamondGems.size; d++) {
                    if(!diamondGems.get(d).isDead) diamondGems.get(d).render(game, camera, delta, students);
                }
                for (int d = 0; d < foodHealth.size; d++) {
                    if(!foodHealth.get(d).isDead) foodHealth.get(d).render(game, camera, delta, students);
                }
                for (int d = 0; d < goldMetals.size; d++) {
                    if(!goldMetals.get(d).isDead) goldMetals.get(d).render(game, camera, delta, students);
                }
                for (int d = 0; d < platinumMetals.size; d++) {
                    if(!platinumMetals.get(d).isDead) platinumMetals.get(d).render(game, camera, delta, students);
                }
                for (int d = 0; d < silverMetals.size; d++) {
                    if(!silverMetals.get(d).isDead) silverMetals.get(d).render(game, camera, delta, students);
                }
                for (int d = 0; d < topazGems.size; d++) {
                    if(!topazGems.get(d).isDead) topazGems.get(d).render(game, camera, delta, students);
                }
                // The player's sprite is drawn 15 units left and 4 units below its rect.
                game.batch.setColor(player.color);
                game.batch.draw(player.getFrame(delta, camera), player.rect.x - 15, player.rect.y - 4);

                game.font.getData().setScale(1f);

                // Each live ship draws itself, its health bar 50 below, its gun's health bar, its
                // gun (given the player), then every shot. A shot that is dead but whose explosion
                // is not draws the explosion instead.
                for (int d = 0; d < evilShips.size; d++) {
                    if(!evilShips.get(d).isDead) {
                        game.batch.setColor(evilShips.get(d).color);
                        evilShips.get(d).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems);
                        game.batch.setColor(evilShips.get(d).healthBar.color);
                        evilShips.get(d).healthBar.render(game, camera, delta, evilShips.get(d).rect.x + 10, evilShips.get(d).rect.y - 50, evilShips.get(d).health, evilShips.get(d).healthMax);

                        game.batch.setColor(evilShips.get(d).enemyGun.healthBar.color);
                        evilShips.get(d).enemyGun.healthBar.render(game, camera, delta, evilShips.get(d).enemyGun.rect.x + 10, evilShips.get(d).enemyGun.rect.y - 50, evilShips.get(d).enemyGun.health, evilShips.get(d).enemyGun.healthMax);

                        evilShips.get(d).enemyGun.render(game, camera, delta, player);

                        for (int eg = 0; eg < evilShips.get(d).enemyGun.balls.size; eg++) {
                            if(!evilShips.get(d).enemyGun.balls.get(eg).isDead) {
                                game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).color);
                                game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).getFrame(camera, delta), evilShips.get(d).enemyGun.balls.get(eg).rect.x, evilShips.get(d).enemyGun.balls.get(eg).rect.y);
                            }else if(!evilShips.get(d).enemyGun.balls.get(eg).explosion.isDead){
                                game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).explosion.getColor()); // Set the color to the color specific to this explosion instance
                                game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).explosion.getFrame(camera, delta),evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.x,evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.y);
                            }
                        }
                    }
                }

                // Player shots follow the same rule: a live shot draws its frame, and a spent one
                // draws its explosion until that finishes.
                for (int d = 0; d < player.balls.size; d++) {
                    if(!player.balls.get(d).isDead) {
                        game.batch.setColor(player.balls.get(d).color);
                        game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x, player.balls.get(d).rect.y);
                    }else if(!player.balls.get(d).explosion.isDead){
                        game.batch.setColor(player.balls.get(d).explosion.getColor()); // Set the color to the color specific to this explosion instance
                        game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta),player.balls.get(d).explosion.rect.x,player.balls.get(d).explosion.rect.y);
                    }
                }


                for (int d = 0; d < explosions.size; d++) {
                    if(!explosions.get(d).isDead) explosions.get(d).render(game, camera, delta);

                }
                // Health is read from static fields on Player, not from the instance.
                game.batch.setColor(player.healthBar.color);
                player.healthBar.render(game, camera, delta, player.rect.x, player.rect.y - 50, Player.health, Player.healthMax);


                // A white batch tint and a 0.7 font scale are set for the HUD that follows the
                // player.
                game.font.setColor(Color.WHITE);
                game.batch.setColor(Color.WHITE);
                game.font.getData().setScale(.7f);


                // The HUD has two columns under the player. Gems sit at x from y - 25 down in
                // steps of 20, and metals at x + 60 from y - 30 in steps of 25. Each count is
                // drawn in colour and then in white one unit away, for a shadow. A gem appears
                // only once its stockpile is above zero.
                if (Global_2.p1AmethystStockpile > 0) {
                    amethystHUD.render(game, camera, delta, player.rect.x, player.rect.y - 25);
                    game.font.setColor(Color.PURPLE);
                    game.font.draw(game.batch, "" + Global_2.p1AmethystStockpile, player.rect.x + 34, player.rect.y - 14);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, "" + Global_2.p1AmethystStockpile, player.rect.x + 33, player.rect.y - 13);

                }
                if (Global_2.p1TopazStockpile > 0) {
                    topazHUD.render(game, camera, delta, player.rect.x, player.rect.y - 45);
                    game.font.setColor(Color.GOLD);
                    game.font.draw(game.batch, "" + Global_2.p1TopazStockpile, player.rect.x + 34, player.rect.y - 34);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, "" + Global_2.p1TopazStockpile, player.rect.x + 33, player.rect.y - 33);

                }
                if (Global_2.p1SapphireStockpile > 0) {
                    sapphireHUD.render(game, camera, delta, player.rect.x, player.rect.y - 65);
                    game.font.setColor(Color.BLUE);
                    game.font.draw(game.batch, "" + Global_2.p1SapphireStockpile, player.rect.x + 34, player.rect.y - 54);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, "" + Global_2.p1SapphireStockpile, player.rect.x + 33, player.rect.y - 53);

                }
                if (Global_2.p1RubyStockpile > 0) {
                    rubyHUD.render(game, camera, delta, player.rect.x, player.rect.y - 85);
                    game.font.setColor(Color.RED);
                    game.font.draw(game.batch, "" + Global_2.p1RubyStockpile, player.rect.x + 34, player.rect.y - 74);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, "" + Global_2.p1RubyStockpile, player.rect.x + 33, player.rect.y - 73);

                }
                if (Global_2.p1DiamondStockpile > 0) {
                    diamondHUD.render(game, camera, delta, player.rect.x, player.rect.y - 105);
                    game.font.setColor(Color.CYAN);
                    game.font.draw(game.batch, "" + Global_2.p1DiamondStockpile, player.rect.x + 34, player.rect.y - 94);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, "" + Global_2.p1DiamondStockpile, player.rect.x + 33, player.rect.y - 93);

                }

                // Copper is the only HUD entry shown even at zero.
                copperHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 30);
                game.font.setColor(Color.SALMON);
                game.font.draw(game.batch, "" + Global_2.p1CopperStockpile, player.rect.x + 60 + 41, player.rect.y - 16);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "" + Global_2.p1CopperStockpile, player.rect.x + 60 + 40, player.rect.y - 15);
                if (Global_2.p1SilverStockpile > 0) {
                    silverHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 55);
                    game.font.setColor(Color.GRAY);
                    game.font.draw(game.batch, "" + Global_2.p1SilverStockpile, player.rect.x + 60 + 41, player.rect.y - 41);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, "" + Global_2.p1SilverStockpile, player.rect.x + 60 + 40, player.rect.y - 40);
                }
                if (Global_2.p1GoldStockpile > 0) {
                    goldHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 80);
                    game.font.setColor(Color.YELLOW);
                    game.font.draw(game.batch, "" + Global_2.p1GoldStockpile, player.rect.x + 60 + 41, player.rect.y - 66);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, "" + Global_2.p1GoldStockpile, player.rect.x + 60 + 40, player.rect.y - 65);
                }
                if (Global_2.p1PlatinumStockpile > 0) {
                    platinumHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 105);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, "" + Global_2.p1PlatinumStockpile, player.rect.x + 60 + 41, player.rect.y - 91);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, "" + Global_2.p1PlatinumStockpile, player.rect.x + 60 + 40, player.rect.y - 90);
                }

                game.font.getData().setScale(1f);

                game.font.setColor(Color.WHITE);
                // The score, timer banner and level label sit near the top edge, y 998 of 1010, at
                // fixed world positions, unlike the HUD that moves with the player. sw / 2 - 300
                // puts the banner at x 660.
                game.font.draw(game.batch, player.p1displayScore, 12, 998);
                game.font.setColor(Color.ORANGE);
                game.font.draw(game.batch, player.p1displayScore, 13, 999);

                game.font.setColor(Color.SALMON);
                game.font.draw(game.batch, "GET THE BreaT!!!! -" + rcr.Timer, sw / 2 - 300, 998);
                game.font.setColor(Color.BROWN);
                game.font.draw(game.batch, "GET THE BreaT!!!! -" + rcr.Timer, sw / 2 - 300, 999);

                game.font.setColor(Color.RED);
                game.font.draw(game.batch, "Level 1", 1680, 994);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Level 1", 1681, 995);
// Set the color back to black
                game.font.setColor(Color.BLACK);
                // Shown when the player has the bread but a ship still exists, the case in which
                // the portal is withheld.
                if(bread.isCarriedByPlayer && evilShips.size>0) {
                    game.font.setColor(Color.RED);
                    game.font.draw(game.batch, "WARNING: THE BIG ONE(S) ARE STOPPING THE PORTAL FROM OPENING", 20, 25);
                    game.font.setColor(Color.WHITE);
                    game.font.draw(game.batch, "WARNING: THE BIG ONE(S) ARE STOPPING THE PORTAL FROM OPENING", 21, 26);
// Set the color back to black
                    game.font.setColor(Color.BLACK);
                }

                //return to default.
                game.font.getData().setScale(1f);

                // The batch ends before the music and game logic; everything below changes state
                // that is drawn on the next frame.
                game.batch.end();

                // play() is requested every frame unless the user paused the music.
                if (!Global_2.IsMusicPaused) levelMusic.play();

                // Ships are checked first, so a ship destroyed this frame already has its drops in
                // the arrays when the pickup checks run. The player, bread and portal follow, then
                // students.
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

                // Q restarts the level: old resources are released, global stats reset
                // and a fresh screen is set. setScreen does not return from render, so the checks
                // below still run for the rest of this frame.
                if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
                    System.out.println("\r\r\r\r\r\r\r");
                    //start the game all over again.
                    dispose();
                    Global_2.resetPlayersStats();
                    onlyGoThroughLevelEndOnce = false;
                    game.setScreen(new GameScreen(game));
                }
                // player.dead is set outside this screen. The camera is moved to the origin and
                // this screen's audio released before the lose screen takes over.
                if (player.dead) {
                    System.out.println("you are a terrible player. Feel insulted? DONT I didn't mean it");
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    dispose();
                    game.setScreen(new LoseScreen(game, "You died!? Get that gun from the store!"));
                }
                // Health at or below zero marks the player dying on the first such frame, and the
                // death sound plays once through onetime.
                if (Player.health <= 0 && isDeadTimer > 0) {
                    isDeadTimer--;


                    if (!Global_2.SetVolumeToZero && !onetime) {
                        onetime = true;
                        death.play();
                    }
                    player.isDying = true;
                }
                // portal.canHit is set by checkPlayerShipCollisions only when the player carries
                // the bread, touches the portal and no ships remain. The dying test above runs
                // first, so a player at exactly 0 health is already dying and cannot win, even
                // though health >= 0 holds.
                if (portal.canHit && !player.isDying && Player.health >= 0 && !onlyGoThroughLevelEndOnce) {
                    onlyGoThroughLevelEndOnce = true;
                    // leftover pickups on the map are converted into score
                    if (amethystGems.size > 0) Player.score += amethystGems.size;
                    if (rubyGems.size > 0) Player.score += rubyGems.size;
                    if (topazGems.size > 0) Player.score += topazGems.size;
                    if (sapphireGems.size > 0) Player.score += sapphireGems.size;

                    // Additions come first and multiplications after, each guarded so an empty
                    // array never multiplies by 0. Example: score 100 with 2 amethysts, 1 diamond
                    // and 3 copper left gives 100 + 2 + 2 = 104, times 6 is 624, and after 500
                    // timer frames the final score is 124.
                    if (diamondGems.size > 0) Player.score += diamondGems.size * 2;
                    if (copperMetals.size > 0) Player.score *= copperMetals.size * 2;
                    if (silverMetals.size > 0) Player.score *= silverMetals.size * 4;
                    if (goldMetals.size > 0) Player.score *= goldMetals.size * 6;
                    if (platinumMetals.size > 0) Player.score *= platinumMetals.size * 8;
                    Player.score -= rcr.Timer;
                    player.updatep1ScoreDisplay();
                    if (!Global_2.SetVolumeToZero && !playSoundOnce) {
                        playSoundOnce = true;
                        reverseSlide.play();
                    }
                    // The camera returns to the origin, this screen's audio is released except the
                    // slide, and the win screen replaces this one.
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    dispose();
                    game.setScreen(new WinScreen(game));
                }
                // Both timers step once per play frame, so rcr.Timer counts frames, and that count
                // is what the end score subtracts; ArriveTimer stops at 0.
                if (rcr.ArriveTimer > 0) rcr.ArriveTimer--;
                rcr.Timer++;
                // The camera shake or recentring runs last, after all drawing and checks.
                update(delta);
            } else {
                // Display the intro message and wait for the timer to run out....
                game.font.getData().setScale(1f);

                // Three messages are drawn with one-unit shadows while introMessageTimer counts
                // frames down from 600.
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Welcome to level One!", sw / 2 - 300, 690);
                game.font.setColor(Color.CHARTREUSE);
                game.font.draw(game.batch, "Welcome to level One!", sw / 2 - 300, 688);
                game.font.setColor(Color.RED);
                game.font.draw(game.batch, "You made it. Get BREAD, kill the big one, leave through PORTAL.", 410, 594);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "You made it. Get BREAD, kill the big one, leave through PORTAL.", 410, 595);
// Set the color back to black
                game.font.setColor(Color.BLACK);

                game.font.setColor(Color.GREEN);
                game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer + " units", 510, 394);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer + " units", 510, 395);
// Set the color back to black
                game.font.setColor(Color.BLACK);

                game.font.setColor(Color.CYAN);
                game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer + " units", 610, 194);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer + " units", 610, 195);
// Set the color back to black
                game.font.setColor(Color.BLACK);

                //return to default.
                game.font.getData().setScale(1f);

                game.batch.end();
                // A left click zeroes the timer, and the test below then ends the intro in the
                // same frame.
                if (Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && !Global_2.IsPaused && !isIntroMessageOver) {
                    introMessageTimer = 0;
                    System.out.println("this is doing something?, right? :O");
                }
                // With no click the intro lasts 600 frames, and the number shown drops by one each
                // frame.
                if (introMessageTimer > 0) introMessageTimer--;
                if (introMessageTimer <= 0) isIntroMessageOver = true;

            }

        }
    }

    /**
     * The player takes the bread by touching it while no student holds it. isCarriedByPlayer is
     * set on every overlapping frame, but the eat sound plays only the first time.
     */
    private void checkPlayerShipCollisions() {
        if(player.rect.overlaps(bread.rect) && !bread.isCarried) {
            bread.isCarriedByPlayer = true;
            if(!Global_2.SetVolumeToZero) {
                if(!playOnlyOneTime) {
                    playOnlyOneTime = true;
                    player.playRandomEatSound(11);
                }
            }
        }
        // Touching the portal with the bread and no ships left sets portal.canHit, which render's
        // win test reads later in the same frame.
        if(player.rect.overlaps(portal.rect) && bread.isCarriedByPlayer && evilShips.size<=0) {

            portal.canHit = true;
            System.out.println("we are overlapping the portal and bread is carried and the guy is dead");
        }

    }

    /**
     * Iterates over a copy because removeValue shrinks topazGems during the loop, and true makes
     * removeValue match by identity. The player test comes first and ignores isCarried, so the
     * player can also collect a topaz a student or ship has tagged, for 3 points; continue then
     * skips the other tests.
     */
    private void checkTopazCollisions(Array<Topaz> topazGems) {
        for (Topaz d : new Array<>(topazGems)) {
            if(d.rect.overlaps(player.rect)){
                if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
                Player.score += 3;
                Global_2.p1TopazStockpile++;
                d.isDead = true;
                topazGems.removeValue(d,true);
                continue;

            }
            // A student overlapping an untagged topaz costs 1 point and raises that student's
            // stockpile. The uuid tag and isCarried stop any later student or ship from taking it,
            // so the first in list order wins.
            for(Student st : students) {
                if(st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    st.topazStockpile++;
                    d.uuid = st.uuid;
                    d.isCarried = true;
                }
            }
            // A ship taking a topaz costs the full value of 3 and adds to the ship's stockpile,
            // which is dropped when the ship is destroyed.
            for(EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score -= 3;
                    es.topazStockpile++;
                    d.uuid = es.uuid;
                    d.isCarried = true;
                }

            }
        }
    }

    /**
     * Same pattern as topaz, with silver worth 8: +8 when the player collects it, -1 when a
     * student tags it, -8 when a ship does.
     */
    private void checkSilverCollisions(Array<Silver> silverMetals) {
        for (Silver d : new Array<>(silverMetals)) {
            if(d.rect.overlaps(player.rect )){
                if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
                Player.score += 8;
                Global_2.p1SilverStockpile++;
                d.isDead = true;
                silverMetals.removeValue(d,true);
                continue;

            }for(Student st : students) {
                if(st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    st.silverStockpile++;
                    d.uuid = st.uuid;
                    d.isCarried = true;
                }
            }
            for(EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score -= 8;
                    es.silverStockpile++;
                    d.uuid = es.uuid;
                    d.isCarried = true;
                }

            }

        }
    }

    /**
     * Same pattern with sapphire worth 6: +6 for the player, -1 for a student, -6 for a ship.
     */
    private void checkSapphireCollisions(Array<Sapphire> sapphireGems) {
        for (Sapphire d : new Array<>(sapphireGems)) {
            if(d.rect.overlaps(player.rect)){
                if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
                Player.score += 6;
                Global_2.p1SapphireStockpile++;
                d.isDead = true;
                sapphireGems.removeValue(d,true);
                continue;

            }
            for(Student st : students) {
                if(st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    st.sapphireStockpile++;
                    d.uuid = st.uuid;
                    d.isCarried = true;
                }
            }
            for(EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score -= 6;
                    es.sapphireStockpile++;
                    d.uuid = es.uuid;
                    d.isCarried = true;
                }

            }

        }
    }

    /**
     * Same pattern with ruby worth 7: +7 for the player, -1 for a student, -7 for a ship.
     */
    private void checkRubyCollisions(Array<Ruby> rubyGems) {
        for (Ruby d : new Array<>(rubyGems)) {
            if(d.rect.overlaps(player.rect)){
                if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
                Player.score += 7;
                Global_2.p1RubyStockpile= Global_2.p1RubyStockpile + 1;
                d.isDead = true;
                rubyGems.removeValue(d,true);
                continue;

            }
            for(Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    st.rubyStockpile++;
                    d.uuid = st.uuid;
                    d.isCarried = true;
                }
            }
            for(EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score -= 7;
                    es.rubyStockpile++;
                    d.uuid = es.uuid;
                    d.isCarried = true;
                }

            }

        }
    }

    /**
     * Same pattern with platinum worth 25, the highest value: +25 for the player, -1 for a
     * student, -25 for a ship.
     */
    private void checkPlatinumCollisions(Array<Platinum> platinumMetals) {
        for (Platinum d : new Array<>(platinumMetals)) {
            if(d.rect.overlaps(player.rect)){
                if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
                Player.score += 25;
                Global_2.p1PlatinumStockpile++;
                d.isDead = true;
                platinumMetals.removeValue(d,true);
                continue;

            }
            for(Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    st.platinumStockpile++;
                    d.uuid = st.uuid;
                    d.isCarried = true;
                }
            }
            for(EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score -= 25;
                    es.platinumStockpile++;
                    d.uuid = es.uuid;
                    d.isCarried = true;
                }

            }

        }
    }

    /**
     * Same pattern with gold worth 15: +15 for the player, -1 for a student, -15 for a ship.
     */
    private void checkGoldCollisions(Array<Gold> goldMetals) {
        for (Gold d : new Array<>(goldMetals)) {
            if(d.rect.overlaps(player.rect)){
                if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
                Player.score += 15;
                Global_2.p1GoldStockpile++;
                d.isDead = true;
                goldMetals.removeValue(d,true);
                continue;

            }
            for(Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    st.goldStockpile++;
                    d.uuid = st.uuid;
                    d.isCarried = true;
                }
            }
            for(EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score -= 15;
                    es.goldStockpile++;
                    d.uuid = es.uuid;
                    d.isCarried = true;
                }

            }

        }
    }

    /**
     * Food is worth 1 point to the player and restores health rather than adding to a stockpile;
     * students tag it without keeping a count.
     */
    private void checkFoodCollisions(Array<Food> foodHealth) {
        for (Food d : new Array<>(foodHealth)) {
            if(d.rect.overlaps(player.rect)){
                if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
                Player.score++;
                // Health below or at max gains 30, then is held to max: 90 of 100 becomes 100.
                if(Player.health <= Player.healthMax) Player.health += 30;
                if(Player.health >= Player.healthMax) Player.health = Player.healthMax;
                //just makes it back to max if you pick it up a million times.
                d.isDead = true;
                foodHealth.removeValue(d,true);
                continue;

            }
            for(Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    d.uuid = st.uuid;
                    d.isCarried = true;
                }
            }
            // Unlike other pickups, food a ship touches is removed at once and heals the ship by
            // 20, held to max by the same rule. Food a student touches only gets tagged and costs 1
            // point.
            for(EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    if(es.health <= es.healthMax) es.health += 20;
                    if(es.health >= es.healthMax) es.health = es.healthMax;


                    //just makes it back to max if you pick it up a million times.
                    d.isDead = true;
                    foodHealth.removeValue(d,true);
                }

            }

        }
    }

    /**
     * Same pattern with diamond worth 13: +13 for the player, -1 for a student, -13 for a ship.
     */
    private void checkDiamondCollisions(Array<Diamond> diamondGems) {
        for (Diamond d : new Array<>(diamondGems)) {
            if(d.rect.overlaps(player.rect)){
                if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
                Player.score += 13;
                Global_2.p1DiamondStockpile++;
                d.isDead = true;
                diamondGems.removeValue(d,true);
                continue;
            }
            for(Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    st.diamondStockpile++;
                    d.uuid = st.uuid;
                    d.isCarried = true;
                }
            }
            for(EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score -= 13;
                    es.diamondStockpile++;
                    d.uuid = es.uuid;
                    d.isCarried = true;
                }

            }

        }
    }

    /**
     * Same pattern with copper worth 1, so a student and a ship each cost 1 point.
     */
    private void checkCopperCollisions(Array<Copper> copperMetals) {
        for (Copper d : new Array<>(copperMetals)) {
            if(d.rect.overlaps(player.rect)){
                if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
                Player.score++;
                Global_2.p1CopperStockpile++;
                d.isDead = true;
                copperMetals.removeValue(d,true);
                continue;

            }
            for(Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    st.copperStockpile++;
                    d.uuid = st.uuid;
                    d.isCarried = true;
                }
            }
            for(EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    es.copperStockpile++;
                    d.uuid = es.uuid;
                    d.isCarried = true;
                }

            }

        }
    }

    /**
     * Same pattern with amethyst worth 1, so a student and a ship each cost 1 point.
     */
    private void checkAmethystCollisions(Array<Amethyst> amethystGems) {
        for (Amethyst d : new Array<>(amethystGems)) {
            if(d.rect.overlaps(player.rect)){
                if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
                Player.score++;
                Global_2.p1AmethystStockpile++;
                d.isDead = true;
                amethystGems.removeValue(d,true);
                continue;

            }
            for(Student st : students) {
                if (st.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    st.amethystStockpile++;
                    d.uuid = st.uuid;
                    d.isCarried = true;
                }
            }
            for(EvilShip es : evilShips) {
                if (es.rect.overlaps(d.rect) && !d.isCarried) {
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);

                    Player.score--;
                    es.amethystStockpile++;
                    d.uuid = es.uuid;
                    d.isCarried = true;
                }

            }

        }
    }

    /**
     * Iterates the students directly, since none are removed here, only flagged; dead students are
     * ignored entirely.
     */
    public void checkStudentCollisions(Array<Student> students){
        for (Student d : students) {
            if(!d.isDead){
                // A student with canHit hurts the player by 10 health and 2 points, then clears
                // canHit. The kick test below needs canHit cleared, so in one call a student can
                // hit the player and, if the player is kicking, be kicked straight after, which
                // sets canHit again.
                if(Player.health >0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying){
                    d.canHit = false;
                    Player.health -= 10;
                    if(!Global_2.SetVolumeToZero) player.playRandomHurtSound(6);

                    Player.score -= 2;
                    // The 100 point penalty and the click come once, on the hit that takes health
                    // to 0 or below, because isDying is set together with them.
                    if(!player.isDying && Player.health <=0){
                        Player.score -= 100;
                        if(!Global_2.SetVolumeToZero) click.play();
                        player.isDying = true;
                    }
                }
                // the player kicks a student
                if(Player.health >0 && d.rect.overlaps(player.rect) && !d.canHit && !d.isDying && player.isKicking){
                    // A kick takes Global_2.p1PunchPower from a student with positive health,
                    // while a student at 0 or below is marked dying instead. Each kick also costs
                    // 2 points.
                    d.canHit = true;
                    if(d.health>0){
                        d.health -= Global_2.p1PunchPower;
                        if(!Global_2.SetVolumeToZero) d.playRandomHurtSound(6);
                    }else{
                        d.isDying = true;
                    }
                    Player.score -= 2;
                    if(!player.isDying && Player.health <=0){
                        Player.score -= 100;
                        if(!Global_2.SetVolumeToZero) click.play();
                        player.isDying = true;
                    }
                }
                // a student grabs the bread
                if(!bread.isCarried && d.rect.overlaps(bread.rect) && !d.isHolding){
                    // A student not already holding something takes free bread and tags it with
                    // its uuid. bread.isCarried then blocks other students and the player's
                    // pickup, and the grab costs 2 points.
                    bread.uuid = d.uuid;
                    d.isHolding = true;
                    bread.isCarried = true;
                    if(!Global_2.SetVolumeToZero) player.playRandomEatSound(6);

                    Player.score -= 2;
                }
                // Each live player shot touching a living student is spent by zeroing ballLife and
                // deals damage based on the ship count, 10 with one ship. The kill bonus of 100
                // comes once, because isDead is set with it.
                for(Ball b: player.balls){
                    if(d.health > 0 &&  b.rect.overlaps(d.rect) && !b.isDead){
                        b.ballLife = 0;
                        d.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
                        if(!Global_2.SetVolumeToZero) d.playRandomHurtSound(23);
                        Player.score++;
                        if(!d.isDead && d.health <=0){
                            Player.score += 100;
                            if(!Global_2.SetVolumeToZero) boom.play();
                            d.isDead = true;
                        }
                    }
                }
            }
        }

    }

    /**
     * Handles three kinds of contact for each live ship: the ship touching the player, ship shots
     * hitting the player, and player shots hitting the ship. A destroyed ship is turned into
     * explosions and dropped pickups.
     */
    public void checkEvilShipCollisions(Array<EvilShip> evilShips){
        for (EvilShip d : evilShips) {
            if(!d.isDead) {

                // Contact damage alternates. An overlapping ship with canHit deals 50 and clears
                // canHit, and the next frame takes the else branch and sets canHit again, so
                // staying in contact hits every other frame. From 100 health, two hits on frames 1
                // and 3 reach 0.
                if (Player.health > 0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) {
                    d.canHit = false;
                    Player.health -= 50;
                    if (!Global_2.SetVolumeToZero) player.playRandomHurtSound(6);
                    Player.score -= 2;
                    if (!player.isDying && Player.health <= 0) {
                        Player.score -= 100;
                        if (!Global_2.SetVolumeToZero) click.play();
                        player.isDying = true;

                    }
                } else {
                    // Reached on any frame where the contact hit above does not happen, including
                    // frames with no overlap.
                    d.canHit = true;
                }
                //enemy gun bullets
                for (Ball b : d.enemyGun.balls) {
                    // An enemy shot hits only once: canHit is cleared and ballLife zeroed. Its
                    // damage falls as ships multiply, 30 with one ship.
                    if (Player.health > 0 && b.rect.overlaps(player.rect) && b.canHit && !b.isDead) {
                        b.canHit = false;

                        b.ballLife = 0;
                        Player.health -= getDamageBasedOnHowManyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) player.playRandomHurtSound(6);
                        Player.score--;

                    }
                }
                //p1 bullets
                for (Ball b : player.balls) {
                    // Player shots deal more damage as ships multiply, 10 with one ship. The 100
                    // point kill bonus comes once, because isDead is set with it.
                    if (d.health > 0 && b.rect.overlaps(d.rect) && b.canHit && !b.isDead) {
                        b.canHit = false;

                        b.ballLife = 0;
                        d.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) d.playRandomHurtSound(23);
                        Player.score++;
                        if (!d.isDead && d.health <= 0) {
                            Player.score += 100;
                            if (!Global_2.SetVolumeToZero) boom.play();
                            d.isDead = true;
                            // the explosions are moved around the destroyed ship and played again
                            for (int x = 0; x < explosions.size; x++) {
                                // All the loaded explosions are reused: each is placed within 100
                                // units of the ship and revived, with its animation flag cleared.
                                explosions.get(x).rect.x = d.rect.x + MathUtils.random(-100f, 100f);
                                explosions.get(x).rect.y = d.rect.y + MathUtils.random(-100f, 100f);
                                explosions.get(x).isDead = false;
                                explosions.get(x).isResetAnimation = false;
                            }

                            //drop everything the ship was carrying
                            if (d.amethystStockpile > 0) {
                                // Each stockpile count becomes new items from the sources, all
                                // placed at the world centre 960, 505 rather than at the ship; a
                                // ship that took 3 gold drops 3 gold there. The items it tagged
                                // earlier are left where they are.
                                for (int x = 0; x < d.amethystStockpile; x++) {
                                    Amethyst amethyst = amethysts.obtain();
                                    amethyst.rect.x = 960;
                                    amethyst.rect.y = 505;
                                    amethystGems.add(amethyst);
                                }
                            }
                            //copper
                            if (d.copperStockpile > 0) {
                                for (int x = 0; x < d.copperStockpile; x++) {
                                    Copper copper = coppers.obtain();
                                    copper.rect.x = 960;
                                    copper.rect.y = 505;
                                    copperMetals.add(copper);
                                }
                            }
                            //diamond
                            if (d.diamondStockpile > 0) {
                                for (int x = 0; x < d.diamondStockpile; x++) {
                                    Diamond diamond = diamonds.obtain();
                                    diamond.rect.x = 960;
                                    diamond.rect.y = 505;
                                    diamondGems.add(diamond);
                                }
                            }
                            //gold
                            if (d.goldStockpile > 0) {
                                for (int x = 0; x < d.goldStockpile; x++) {
                                    Gold gold = golds.obtain();
                                    gold.rect.x = 960;
                                    gold.rect.y = 505;
                                    goldMetals.add(gold);
                                }
                            }
                            //platinum
                            if (d.platinumStockpile > 0) {
                                for (int x = 0; x < d.platinumStockpile; x++) {
                                    Platinum platinum = platinums.obtain();
                                    platinum.rect.x = 960;
                                    platinum.rect.y = 505;
                                    platinumMetals.add(platinum);
                                }
                            }
                            //rubies
                            if (d.rubyStockpile > 0) {
                                for (int x = 0; x < d.rubyStockpile; x++) {
                                    Ruby ruby = rubies.obtain();
                                    ruby.rect.x = 960;
                                    ruby.rect.y = 505;
                                    rubyGems.add(ruby);
                                }
                            }
                            //sapphires
                            if (d.sapphireStockpile > 0) {
                                for (int x = 0; x < d.sapphireStockpile; x++) {
                                    Sapphire sapphire = sapphires.obtain();
                                    sapphire.rect.x = 960;
                                    sapphire.rect.y = 505;
                                    sapphireGems.add(sapphire);
                                }
                            }
                            //silver
                            if (d.silverStockpile > 0) {
                                for (int x = 0; x < d.silverStockpile; x++) {
                                    Silver silver = silvers.obtain();
                                    silver.rect.x = 960;
                                    silver.rect.y = 505;
                                    silverMetals.add(silver);
                                }
                            }
                            //topaz
                            if (d.topazStockpile > 0) {
                                for (int x = 0; x < d.topazStockpile; x++) {
                                    Topaz topaz = topazs.obtain();
                                    topaz.rect.x = 960;
                                    topaz.rect.y = 505;
                                    topazGems.add(topaz);
                                }
                            }


                            // Removing the last ship empties evilShips, which is what lets the
                            // portal be drawn and entered.
                            evilShips.removeValue(d, true);
                        }
                    }
                }
            }
        }

    }
    //damage an enemy gun ball deals to the player, depending on the number of evil ships
    private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
        // More ships means weaker shots: 0 or 1 ship gives 30, 2 to 3 give 20, 4 to 5 give 10,
        // continuing in pairs down to 2 for 10 to 11 ships, and 1 for 12 or more.
        int s = evilShips.size;
        if(s<=1) return 30;
        else if(s==2 || s == 3) return 20;
        else if(s==4 || s == 5) return 10;
        else if(s==6 || s == 7) return 5;
        else if(s==8 || s == 9) return 3;
        else if(s==10 || s == 11) return 2;
        else return 1;
    }

    //damage a player ball deals, depending on the number of evil ships
    private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
        // The reverse of the enemy table: 10 for 0 or 1 ship, rising by 2 per pair of ships to 20
        // at 10 to 11, and 30 for 12 or more.
        int s = evilShips.size;
        if(s<=1) return 10;
        else if(s==2 || s == 3) return 12;
        else if(s==4 || s == 5) return 14;
        else if(s==6 || s == 7) return 16;
        else if(s==8 || s == 9) return 18;
        else if(s==10 || s == 11) return 20;
        else return 30;
    }

    /**
     * Draws a value from 1 to numberOfSounds. Values 1 to 6 map to click, click2, click4, click5,
     * click6 and click7, click3 has no value, and any higher value plays nothing.
     */
    public void playRandomClickSound(int numberOfSounds) {
        int randomSound = MathUtils.random(1, numberOfSounds);

        if (!Global_2.SetVolumeToZero) {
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

    @Override
    public void dispose() {
        // Releases this screen's sounds, music and player; it is called just before each switch
        // away from this screen, and the disposed audio cannot be played afterwards.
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
        if (!playSoundOnce) reverseSlide.dispose();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the 1920 by 1010 world; the music then restarts
        // unless the user paused it.
        vport.update(width, height, true);
        if (!levelMusic.isPlaying() && !Global_2.IsMusicPaused) levelMusic.play();
    }

    @Override
    public void hide() {
        // hide and pause stop the music only if it is playing and not paused by the user, and
        // resume restarts it under the same flag.
        if (levelMusic.isPlaying() && !Global_2.IsMusicPaused) levelMusic.pause();
    }

    @Override
    public void pause() {
        if (levelMusic.isPlaying() && !Global_2.IsMusicPaused) levelMusic.pause();
    }

    @Override
    public void resume() {
        if (!levelMusic.isPlaying() && !Global_2.IsMusicPaused) levelMusic.play();
    }
}
