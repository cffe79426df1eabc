/*
 * Runs one playable level as a libGDX Screen, from asset loading through gameplay to the hand-off
 * to the store, lose screen or a fresh copy of itself. The constructor loads sounds and music and
 * creates the pools and empty arrays. The first frames of render fill the level in timed stages,
 * an intro message follows, and then each frame draws everything, runs the collision checks and
 * tests for restart, death and level end. The collision checks and render share mutable state: the
 * pickup arrays and students held here, plus static fields on Global_2, Player and rcr
 * (stockpiles, score, health, pause flags and timers). The input processor installed by show only
 * steers the pause menu and key rebinding, while gameplay input is polled inside render.
 */
package com.ld58.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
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
import unearthables.UnearthGold;
import unearthables.UnearthPlatinum;
import unearthables.UnearthRubies;
import unearthables.UnearthSapphire;
import unearthables.UnearthSilver;
import unearthables.UnearthTopaz;

/**
 * All level state lives in fields. render is the frame loop, and the private check methods change
 * the pickup arrays, the students and the static score and health that render reads on the next
 * frame.
 */
public class LevelMinusOne implements Screen {
	/**
	 * Supplies the shared batch and font, and its setScreen is what leaves this level.
	 */
	final rcr game; //this is the saved 'game'

	/**
	 * Set to loop in the constructor. It is started from render, resize and resume and paused from
	 * hide and pause, but only while Global_2.IsMusicPaused is false.
	 */
	private Music levelMusic;
	private OrthographicCamera camera;
	private Viewport vport;
	private Player player;
	int currentFrame = 1, MAX_FRAMES = 5;
	/**
	 * World size handed to the FitViewport, so the world stays 1920 by 1010 units whatever the
	 * window size. The same values are used to centre the camera and to bound spawn positions.
	 */
	public int sw = 1920, sh = 1010;//screen width and screen height
	/**
	 * Replaced by an empty array during loading. Destroyed ships are removed from it with
	 * removeValue.
	 */
	private Array<EvilShip> evilShips;
	/**
	 * Draws the pause menu. The ESC handler in show sets its IsSwitchingToKeyBindings when the
	 * player backs out of the key bindings.
	 */
	private PausePerson pp;
	/**
	 * Played at volume 2.0 when ESC opens the pause menu. It loads the same file as click7.
	 */
	private Sound enter;
	/**
	 * Played at volume 2.0 on every ESC that backs out of a pause state.
	 */
	private Sound enter2;
	/**
	 * Played once when the player's health first drops to zero or below, guarded by onetime.
	 */
	private Sound death;
	//counts down while the player is dying
	private int isDeadTimer = 40;
	/**
	 * Flags for the staged initial load
	 */
	private boolean isEverythingLoaded, isLevelAdded, isPlayerAdded, isEvilShipsAdded;
	/**
	 * Text shown during staged loading, replaced by each stage as it runs.
	 */
	private String whatIsLoading = "";
	/**
	 * Each loading stage sets delayTimer to DTSpd, and render takes one off per frame, so the next
	 * stage waits for it to reach zero. Trace: frame 1 adds the level (timer 2, then 1), frame 2
	 * only counts down, frame 3 adds the player, frame 5 runs the ship stage, and frame 7 sets
	 * isEverythingLoaded, so gameplay starts on frame 8.
	 */
	private int delayTimer, DTSpd = 2;
	/**
	 * Played once when the level is completed. dispose skips it if it has played, so the sound is
	 * not cut off.
	 */
	private Sound reverseSlide;
	/**
	 * Plays when the player's health first reaches zero from a student or ship hit, and is one of
	 * the choices in playRandomClickSound.
	 */
	private Sound click;
	private Sound click2;
	private Sound click3;
	private Sound click4;
	private Sound click5;
	private Sound click6;
	private Sound click7;
	/**
	 * Played when a ship's health reaches zero.
	 */
	private Sound boom;
	/**
	 * Set once the player stage finishes. The evil ship stage only does its work while this is
	 * true.
	 */
	private boolean evilShipLoop;

	/*
	 * Decorative floor fire animation.
	 */
	private Torch torch;
	/**
	 * Ten particles are taken from the torch pool during loading and placed at Global_2.P.
	 */
	public Array<FireParticle> fireParticles;
	/*
	 * Pool and list of students
	 */
	private School school;
	/**
	 * Filled with two students during loading. Each frame render draws them, passing the pickup
	 * arrays and the bread to their own render.
	 */
	private Array<Student> students;
	/*
	 * Pools and lists of the pickups
	 */
	private UnearthRubies rubies;
	/**
	 * Each pickup type pairs a pool with the array of live items on the field. Touching the player
	 * removes an item from its array. Touching a student or ship only tags it as carried and
	 * leaves it in the array, which matters because the level-end score counts what is still in
	 * these arrays.
	 */
	private Array<Ruby> rubyGems;
	private UnearthSapphire sapphires;
	private Array<Sapphire> sapphireGems;
	private UnearthAmethyst amethysts;
	private Array<Amethyst> amethystGems;
	private UnearthCopper coppers;
	private Array<Copper> copperMetals;
	private UnearthDiamond diamonds;
	private Array<Diamond> diamondGems;
	/**
	 * Has no pool here. A touch by the player heals 30, and a touch by an evil ship heals the ship
	 * 20 and removes the food.
	 */
	private Array<Food> foodHealth;
	private UnearthGold golds;
	private Array<Gold> goldMetals;
	private UnearthPlatinum platinums;
	private Array<Platinum> platinumMetals;
	private UnearthSilver silvers;
	private Array<Silver> silverMetals;
	private UnearthTopaz topazs;
	private Array<Topaz> topazGems;
	
    /**
     * While positive, update shakes the camera and takes one off per frame. At zero, update puts
     * the camera back at cameraInitX and cameraInitY.
     */
    private int cameraShakeTimer;
    /**
     * Rest position of the camera, which update restores after a shake.
     */
    private float cameraInitX, cameraInitY;
    private boolean isCameraPositionInitialized;
	/**
	 * One-shot guards. onetime is for the death sound, playSoundOnce is for the level-end slide
	 * and also tells dispose not to free it, and onlyGoThroughLevelEndOnce keeps the level-end
	 * scoring from running twice.
	 */
	private boolean onetime, playSoundOnce, onlyGoThroughLevelEndOnce;
	
	//HUD icons
	private AmethystHUD amethystHUD;
	private CopperHUD copperHUD;
	private DiamondHUD diamondHUD;
	private GoldHUD goldHUD;
	private PlatinumHUD platinumHUD;
	private RubyHUD rubyHUD;
	private SapphireHUD sapphireHUD;
	private SilverHUD silverHUD;
	private TopazHUD topazHUD;
	//fireworks pool and explosions
	private Fireworks fireworks;
	/**
	 * Five explosions are created during loading. When a ship is destroyed, all of them are moved
	 * around it and reset to play again.
	 */
	private Array<Explosion> explosions;

	//level specific content
	private Cafeteria cafeteria;
	/**
	 * The level goal. A student touching the bread sets isCarried, the player touching it sets
	 * isCarriedByPlayer, and render uses these flags to choose between drawing the portal and the
	 * halo.
	 */
	private Bread bread;
	/**
	 * Drawn over the bread only while nothing carries it.
	 */
	private Halo halo;
	private Portal portal;
	/**
	 * Stays false until introMessageTimer runs out or a left click skips the message. Until then
	 * render shows only the intro text, and none of the gameplay, collisions or timers run.
	 */
	private boolean isIntroMessageOver;
	/*
	 * Countdown for the intro message that explains the goal of the level
	 */
	private int introMessageTimer = 600;
	/**
	 * Keeps the bread pickup sound to a single play.
	 */
	private boolean playOnlyOneTime;

	/**
	 * Builds only the camera, audio, pools and fixed level objects. The player, students, copper
	 * and explosions are created later by the staged loading in render, so player stays null until
	 * the second loading stage.
	 */
	public LevelMinusOne(final rcr game) { 
		this.game = game;
		camera = new OrthographicCamera();
		vport  = new FitViewport(sw, sh, camera);//width is screen width same with screen height
        System.out.println("trying to create all the things!");
		// The music is only configured here. Playback starts from render, resize or resume.
		levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/rcrGameMusic.ogg"));
		levelMusic.setLooping(true);
		levelMusic.setVolume(1.0f);
		// Centres the camera on the world, at (960, 505) for the default size.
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
		// Places the pause menu at (750, 775) for the default 1920 by 1010 world.
		pp = new PausePerson(sw / 2 - 210, sh - 235f);
		enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));
		evilShips = new Array<>();
		// ArriveTimer is static on rcr, so it carries over between screens. Values under 1000 are
		// raised by 2000 (for example 300 becomes 2300), and values of 1000 or more are left as
		// they are. Gameplay frames then count it down to zero.
		if (rcr.ArriveTimer < 1000) {
			rcr.ArriveTimer+=2000;
		}
		fireParticles = new Array<>();
		torch = new Torch();
		rubies = new UnearthRubies();
		rubyGems = new Array<>();
		amethysts = new UnearthAmethyst();
		amethystGems = new Array<>();
		sapphires = new UnearthSapphire();
		sapphireGems = new Array<>();
		coppers = new UnearthCopper();
		copperMetals = new Array<>();
		diamonds = new UnearthDiamond();
		diamondGems = new Array<>();
		foodHealth = new Array<>();
		golds = new UnearthGold();
		goldMetals = new Array<>();
		platinums = new UnearthPlatinum();
		platinumMetals = new Array<>();
		silvers = new UnearthSilver();
		silverMetals = new Array<>();
		topazs = new UnearthTopaz();
		topazGems = new Array<>();
		// The HUD icons are placed at the origin here, and render passes their real positions each
		// frame.
		amethystHUD = new AmethystHUD(0,0);
		copperHUD = new CopperHUD(00, 000);
		diamondHUD = new DiamondHUD(000,000);
		goldHUD = new GoldHUD(000,000);
		platinumHUD = new PlatinumHUD(000,000);
		rubyHUD = new RubyHUD(000,000);
		sapphireHUD = new SapphireHUD(000,000);
		silverHUD = new SilverHUD(000,000);
		topazHUD = new TopazHUD(000,000);
		fireworks = new Fireworks();
		explosions = new Array<Explosion>();

			school = new School();
			students = new Array<>();

			cafeteria = new Cafeteria(0,0);
			bread = new Bread(1000, 700);
			halo = new Halo(975, 700);
			//the player reaching the portal with the bread ends the level
			portal = new Portal(10, MathUtils.random(16, 960));

		// This is only a starting value, because render sets the shake origin to the world centre
		// on its first frame.
		cameraInitX = camera.position.x;
		cameraInitY = camera.position.y;
		
	}
	

    /**
     * Called at the end of each gameplay frame. During a shake it moves the camera by random
     * offsets through UsefulMethods and refreshes the camera matrices. Once the shake is over it
     * writes the rest position back each frame.
     */
    public void update(float dt) {
        if (cameraShakeTimer > 0) {
            UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
            camera.update();
            cameraShakeTimer--;
        } else {
            camera.position.x = cameraInitX;
            camera.position.y = cameraInitY;
        }
    }

	/**
	 * Installs an input processor that replaces any earlier one. It handles only ESC navigation
	 * through the pause menu and the capture of a new key or mouse button for rebinding.
	 */
	@Override
	public void show() {
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			//ESCAPE opens the pause menu, or steps back out of the key bindings and the pause menu
			public boolean keyDown(int keyCode) {
				// The branches go from the outermost state to the innermost. With the game paused,
				// the key bindings open and a key being set, one ESC clears only IsSetKey, a
				// second ESC leaves the key bindings, and a third unpauses.
				if(keyCode == Keys.ESCAPE && !Global_2.IsPaused) {
					if (!Global_2.SetVolumeToZero) enter.play(2.0f);
					Global_2.IsPaused = true;
				} else if (keyCode == Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
					if (!Global_2.SetVolumeToZero) enter2.play(2.0f);
					Global_2.IsSetKey = false;
		        }else if(keyCode == Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
		        	if (!Global_2.SetVolumeToZero) enter2.play(2.0f);
		            Global_2.IsKeyBindings = false;
		            pp.IsSwitchingToKeyBindings = true;
		        } else if (keyCode == Keys.ESCAPE && Global_2.IsPaused) {
		        	if (!Global_2.SetVolumeToZero) enter2.play(2.0f);
		            Global_2.IsPaused = false;		            
		        }
				// Runs after the ESC branches. Any key pressed while IsSetKey is still true is
				// recorded, but an ESC that has just cleared IsSetKey is not.
				if (Global_2.IsSetKey) {
					Global_2.KeycodeSet = keyCode;		            
				}
				// Returning true marks every key event as handled.
				return true;
			}

			// Mouse buttons can also be bound. The button code is written to the same KeycodeSet
			// that key codes use, but only while the game is paused and a key is being set.
			public boolean touchDown(int x, int y, int pointer, int button) {
				if (Global_2.IsSetKey && Global_2.IsPaused){
					Global_2.KeycodeSet = button;
				}
				return true;
			}
		});
	}

	/**
	 * Picks one of three paths per frame: the pause menu, staged loading, or the level itself
	 * (intro message first, then gameplay). Because the level logic sits only in the last path,
	 * pausing and loading also freeze collisions, timers and level-end checks.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Clears again with a dark brown, and this is the background colour that is actually seen.
		ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1.0f);
		game.batch.setProjectionMatrix(camera.combined);	


		
		// The stored shake origin is set to the world centre on the first frame, whatever the window
		// size. After a shake, update snaps the camera back to this point.
		if (!isCameraPositionInitialized) {
			cameraInitX = sw * 0.5f;
			cameraInitY = sh * 0.5f;
			isCameraPositionInitialized = true;
		}
		

		game.batch.begin();
		// Global_2.IsPaused is set by the ESC handler in show, so the pause takes effect on the
		// next frame.
		if(Global_2.IsPaused) {
			// Blacks out the screen behind the pause menu.
			ScreenUtils.clear(0, 0, 0, 1);
			// The pause menu centres the camera on the world so it is drawn independently of any
			// shake offset.
			camera.position.x = sw * 0.5f;
			camera.position.y = sh * 0.5f;
			camera.update();
			pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
		
		}  else if(!isEverythingLoaded) {
			//the level is loaded in stages, one stage per few frames
			game.font.setColor(Color.GRAY);
			// The loading text is drawn twice, gray and then dark gray two units up and left, to
			// give a shadow. With the camera at (960, 505) the gray copy lands at (420, 763).
			game.font.draw(game.batch,  whatIsLoading, camera.position.x - 960 + 420, camera.position.y + 505 - 247);
			game.font.setColor(Color.DARK_GRAY);
			game.font.draw(game.batch,  whatIsLoading, camera.position.x - 960 + 418, camera.position.y + 505 - 245);
			// Stage one fills the field. Each stage needs delayTimer at zero, so only one stage
			// runs per frame and the stages are spaced apart.
			if(!isLevelAdded && delayTimer <= 0) {
				System.out.println("doing the level");
				System.out.println("the floor should already "
						+ "be invisible at this point. "
						+ "Don't think about it.");
				whatIsLoading = "Loading: there is aboslutely something "
						+ "here. Lets find out what it is";
				// Ten fire particles are stacked on the point held in Global_2.P.
				for (int x = 0; x < 10; x++) {
					FireParticle firep = torch.obtain();
					firep.rect.x = Global_2.P.x;
					firep.rect.y = Global_2.P.y;
					fireParticles.add(firep);
				}

				System.out.println("There will be more copper.");
				// The upper bound is drawn again on every test, so the loop ends at the first x
				// that reaches a fresh draw. This gives at least 30 and at most 50 copper.
				// Positions stay at least 16 units inside the 1920 by 1010 world.
				for (int x = 0; x < MathUtils.random(30, 50); x++) {
					Copper copper = coppers.obtain();
					copper.rect.x = MathUtils.random(16f, 1904f);
					copper.rect.y = MathUtils.random(16f, 994f);
					copperMetals.add(copper);
				}
				System.out.println("everyone needs explosions make like 5 "
						+ "you get this by now");
				// These five explosions start at random points and are later reused when an evil
				// ship is destroyed.
				for(int x = 0; x < 5; x++ ) {
					Explosion explosion = fireworks.obtain();
					explosion.rect.x = MathUtils.random(16f, 1904f);
					explosion.rect.y = MathUtils.random(16f, 994f);
					explosions.add(explosion);
				}
				System.out.println("onto the campus we go. yeah, it's getting intense. Not really there's been like One. i'm "
						+ "so clever.");

				// Two students start on the left edge at random heights between 0 and the world
				// height.
				for (int x = 0; x < 2; x++) {
					Student student = school.obtain();
					student.rect.x = 0;
					student.rect.y = MathUtils.random(0, sh);
					students.add(student);
				}

				System.out.println("your school is empty. just beat up "
						+ "the guy and it's your school now.");
				// Marks stage one done and starts the delay before the player stage.
				isLevelAdded = true;
				delayTimer = DTSpd;
				
			} else if(!isPlayerAdded && delayTimer <= 0) {
				System.out.println("doing the Player(s)");
				whatIsLoading = "Loading: Constructing player";

				// The player also starts on the left edge at a random height. It must exist before
				// gameplay, because the gameplay path reads player on every frame without a null
				// check.
				player = new Player(0, MathUtils.random(0, sh));
				delayTimer = DTSpd;
				isPlayerAdded = true;
				evilShipLoop = true;
			} else if(!isEvilShipsAdded && delayTimer <= 0) {
				System.out.println("doing the evil mom?");

				//no evil ships are added on this level
				if(evilShipLoop && delayTimer <= 0) {
					whatIsLoading = "Loading: something evil this way comes";

					System.out.println("ppssttt i'm not adding this. It's minus three there's no way.");
					// The ship list is reset to empty and nothing is added, so every loop over
					// evilShips runs zero times and the damage helpers see a size of 0.
					evilShips = new Array<>();
					for (int x = 0; x < 1; x++) {
						if(x+1 == 1) {
							isEvilShipsAdded = true;
							delayTimer = DTSpd;
						}
					}
					isEvilShipsAdded = true;
				}

			}
			// Checked on every loading frame. It only succeeds once the ship stage is done and its
			// delay has run out, which is two frames after that stage.
			if(isEvilShipsAdded && delayTimer <= 0) {
				System.out.println("now everything is done! go go go go!");
				isEverythingLoaded = true;
			}
			if(delayTimer > 0) delayTimer--;
			game.batch.end();
		} else {
			
			// The intro message comes first. Gameplay drawing and logic start on the frame after
			// isIntroMessageOver turns true.
			if(isIntroMessageOver) {
			// Draw order sets what is on top: the cafeteria, the bread and the portal or halo,
			// students, pickups, the player, ships and their shots, player shots, explosions, and
			// last the HUD text.
			cafeteria.render(game, camera, delta);
			bread.render(game, camera, delta, students);
			// The portal only appears once the player holds the bread. The halo marks the bread
			// only while nobody holds it, and neither is drawn while a student holds it.
			if(bread.isCarriedByPlayer)
				portal.render(game, camera, delta);
			else if(!bread.isCarried)
				halo.render(game, camera, delta, bread);
			// Health bars are drawn only for living students, 10 units right of and 50 below the
			// student, but every student's own render is still called.
			for (int dc = 0; dc < students.size; dc++) {
				if (!students.get(dc).isDead) {
					game.batch.setColor(students.get(dc).healthBar.color);
					students.get(dc).healthBar.render(game, camera, delta, students.get(dc).rect.x + 10, students.get(dc).rect.y - 50, students.get(dc).health, students.get(dc).healthMax);
				}
				game.batch.setColor(students.get(dc).color);
				students.get(dc).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems, bread);
			}
			// Only pickups not marked dead are drawn. Each one gets the student list, which its
			// render can use to follow a student that carries it.
			for(int d = 0; d < rubyGems.size; d++ ) {
				if (!rubyGems.get(d).isDead)
					rubyGems.get(d).render(game, camera, delta, students);
				}
			for(int d = 0; d < amethystGems.size; d++ ) {
				if (!amethystGems.get(d).isDead)
					amethystGems.get(d).render(game, camera, delta, students);
				}
			for(int d = 0; d < sapphireGems.size; d++ ) {
				if (!sapphireGems.get(d).isDead)
					sapphireGems.get(d).render(game, camera, delta, students);
				}
			for(int d = 0; d < copperMetals.size; d++ ) {
				if (!copperMetals.get(d).isDead)
					copperMetals.get(d).render(game, camera, delta, students);
				}
			for(int d = 0; d < diamondGems.size; d++ ) {
				if (!diamondGems.get(d).isDead)
					diamondGems.get(d).render(game, camera, delta, students);
				}
			for(int d = 0; d < foodHealth.size; d++ ) {
				if (!foodHealth.get(d).isDead)
					foodHealth.get(d).render(game, camera, delta, students);
				}
			for(int d = 0; d < goldMetals.size; d++ ) {
				if (!goldMetals.get(d).isDead)
					goldMetals.get(d).render(game, camera, delta, students);
				}
			for(int d = 0; d < platinumMetals.size; d++ ) {
				if (!platinumMetals.get(d).isDead)
					platinumMetals.get(d).render(game, camera, delta, students);
				}
			for(int d = 0; d < silverMetals.size; d++ ) {
				if (!silverMetals.get(d).isDead)
					silverMetals.get(d).render(game, camera, delta, students);
				}
			for(int d = 0; d < topazGems.size; d++ ) {
				if (!topazGems.get(d).isDead)
					topazGems.get(d).render(game, camera, delta, students);
				}
			
			game.batch.setColor(player.color);

			// The player sprite is offset 15 units left and 4 down from its collision rectangle.
			game.batch.draw(player.getFrame(delta, camera), player.rect.x - 15, player.rect.y - 4);
			game.font.getData().setScale(1);
			for (int d = 0; d < evilShips.size; d++) {
				if (!evilShips.get(d).isDead) {
					game.batch.setColor(evilShips.get(d).color);

					evilShips.get(d).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems);
					game.batch.setColor(evilShips.get(d).healthBar.color);

					evilShips.get(d).healthBar.render(game, camera, delta, evilShips.get(d).rect.x + 10, evilShips.get(d).rect.y - 50, evilShips.get(d).health, evilShips.get(d).healthMax);
					evilShips.get(d).enemyGun.render(game, camera, delta, player);

					// A live shot draws its own frame. A dead shot keeps drawing its explosion
					// until that explosion is also dead.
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
			// Player shots follow the same rule as enemy shots: the ball while it lives, then its
			// explosion.
			for (int d = 0; d < player.balls.size; d++) {
				if (!player.balls.get(d).isDead) {
					game.batch.setColor(player.balls.get(d).color);

					game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x, player.balls.get(d).rect.y);
				} else if (!player.balls.get(d).explosion.isDead) {
					game.batch.setColor(player.balls.get(d).explosion.getColor());

					game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta), player.balls.get(d).explosion.rect.x, player.balls.get(d).explosion.rect.y);
				}
			}
			for(int d = 0; d < explosions.size; d++) {
				if (!explosions.get(d).isDead)
				explosions.get(d).render(game, camera, delta);
			}
			game.batch.setColor(player.healthBar.color);

			// Player health is static on Player, so it is read through the class rather than the
			// player instance.
			player.healthBar.render(game, camera, delta, player.rect.x, player.rect.y - 50, Player.health, Player.healthMax);
			game.font.setColor(Color.WHITE);
			game.batch.setColor(Color.WHITE);
			game.font.getData().setScale(0.7f);
			// The stockpile HUD hangs below the player in two columns, the left at player x and
			// the right at x + 60, with rows 20 units apart. Each count is drawn in its colour and
			// then in white one unit up and left, so the colour shows as a shadow.
			if (Global_2.p1AmethystStockpile > 0) {
				amethystHUD.render(game, camera, delta, player.rect.x , player.rect.y - 25);
				game.font.setColor(Color.PURPLE);
				game.font.draw(game.batch, Global_2.p1AmethystStockpile + "",player.rect.x + 34, player.rect.y - 14);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, Global_2.p1AmethystStockpile + "",player.rect.x + 33, player.rect.y - 13);
			}
			if (Global_2.p1TopazStockpile > 0) {
				topazHUD.render(game, camera, delta, player.rect.x, player.rect.y - 45);
				game.font.setColor(Color.GOLD);
				game.font.draw(game.batch, Global_2.p1TopazStockpile + "",player.rect.x + 34, player.rect.y - 34);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, Global_2.p1TopazStockpile + "",player.rect.x + 33, player.rect.y - 33);
			}
			if (Global_2.p1SapphireStockpile > 0) {
				sapphireHUD.render(game, camera, delta, player.rect.x, player.rect.y - 65);
				game.font.setColor(Color.BLUE);
				game.font.draw(game.batch, Global_2.p1SapphireStockpile + "",player.rect.x + 34, player.rect.y - 54);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, Global_2.p1SapphireStockpile + "",player.rect.x + 33, player.rect.y - 53);
			}
			if (Global_2.p1RubyStockpile > 0) {
				rubyHUD.render(game, camera, delta, player.rect.x, player.rect.y - 85);
				game.font.setColor(Color.RED);
				game.font.draw(game.batch, Global_2.p1RubyStockpile + "", player.rect.x + 34, player.rect.y - 74);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, Global_2.p1RubyStockpile + "", player.rect.x + 33, player.rect.y - 73);
			}
			if (Global_2.p1DiamondStockpile > 0) {
				diamondHUD.render(game, camera, delta, player.rect.x, player.rect.y - 105);
				game.font.setColor(Color.CYAN);
				game.font.draw(game.batch, Global_2.p1DiamondStockpile + "", player.rect.x + 34, player.rect.y - 94);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, Global_2.p1DiamondStockpile + "", player.rect.x + 33, player.rect.y - 93);
			}
			// Copper has no greater-than-zero check, so its count is shown even at 0.
			copperHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 30);
			game.font.setColor(Color.SALMON);
			game.font.draw(game.batch, Global_2.p1CopperStockpile + "", player.rect.x + 101, player.rect.y - 16);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, Global_2.p1CopperStockpile + "", player.rect.x + 100, player.rect.y - 15);
			if (Global_2.p1SilverStockpile > 0) {
				silverHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 55);
				game.font.setColor(Color.GRAY);
				game.font.draw(game.batch, Global_2.p1SilverStockpile + "",player.rect.x + 101, player.rect.y - 41);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, Global_2.p1SilverStockpile + "",player.rect.x + 100, player.rect.y - 40);
			}
			if (Global_2.p1GoldStockpile > 0) {
				goldHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 80);
				game.font.setColor(Color.YELLOW);
				game.font.draw(game.batch, Global_2.p1GoldStockpile + "",player.rect.x + 101, player.rect.y - 66);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, Global_2.p1GoldStockpile + "", player.rect.x + 100, player.rect.y - 65);
			}
			if (Global_2.p1PlatinumStockpile > 0) {
				platinumHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 105);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, Global_2.p1PlatinumStockpile + "",player.rect.x + 101, player.rect.y - 91);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, Global_2.p1PlatinumStockpile + "",player.rect.x + 100, player.rect.y - 90);
			}

			game.font.getData().setScale(1);

			game.font.setColor(Color.WHITE);
			// The score is drawn in white and then in orange one unit up and right, so orange lies
			// on top.
			game.font.draw(game.batch, player.p1displayScore, 12, 998);
			game.font.setColor(Color.ORANGE);
			game.font.draw(game.batch, player.p1displayScore, 13, 999);
			game.font.setColor(Color.BROWN);
			// rcr.Timer counts gameplay frames, and it is subtracted from the score at level end.
			// The label starts at x = 660 for the default width.
			game.font.draw(game.batch, "yawn Bread? -" + rcr.Timer, sw / 2 - 300, 998);
			game.font.setColor(Color.SALMON);
			game.font.draw(game.batch, "yawn Bread? -" + rcr.Timer, sw / 2 - 300, 999);
			game.font.setColor(Color.RED);
			game.font.draw(game.batch, "Level -1", 1680, 994);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "Level -1", 1681, 995);
	
			
			game.font.setColor(Color.BLACK);
			game.font.getData().setScale(1);
			// The batch is closed before the logic below, which only changes state and draws
			// nothing.
			game.batch.end();

			
			// Called every gameplay frame. libGDX's Music.play resumes a paused stream, so this
			// restarts the music after a pause menu or hide.
			if (!Global_2.IsMusicPaused) {levelMusic.play(); }
			/*
			 * Each kind of object gets its own collision check, since each one needs its own array
			 */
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

			
			//Q restarts the level
			if (Gdx.input.isKeyJustPressed(Keys.Q)) {
				System.out.println("\r\r\r\r\r\r\r");
				dispose();
				Global_2.resetPlayersStats();
				onlyGoThroughLevelEndOnce = false;
				game.setScreen(new LevelMinusOne(game));
			}
			// player.dead is set inside Player, not in this file. Moving the camera to the origin
			// before leaving mirrors the level-end path.
			if (player.dead) {
				System.out.println("you are a terrible player. Feel insulted? DONT I didn't mean it");
				camera.position.y = 0;
				camera.position.x = 0;
				camera.update();
				dispose();
				game.setScreen(new LoseScreen(game, "You died!? get there before they do."));
			}
			// Player.health <= 0 makes the player dying for up to 40 gameplay frames, and the
			// death sound plays only on the first of them.
			if (Player.health <= 0 && isDeadTimer > 0) {
				isDeadTimer--;
				if (!Global_2.SetVolumeToZero && !onetime) {
					onetime = true;
					death.play();
				}
				player.isDying = true;
			}
			// portal.canHit is only set by checkPlayerShipCollisions, when the player holding the
			// bread touches the portal. Scoring then counts the pickups still left in the arrays.
			// Example: score 20 with 1 amethyst and 10 copper left becomes 21, times 20 is 420,
			// and with Timer 300 ends at 120. A multiplier is skipped when its array is empty, so
			// an empty array never zeroes the score.
			if (portal.canHit && !player.isDying && Player.health >= 0 && !onlyGoThroughLevelEndOnce) {
				onlyGoThroughLevelEndOnce = true;
				Player.score += amethystGems.size;
				Player.score += rubyGems.size;
				Player.score += topazGems.size;
				Player.score += sapphireGems.size;
				Player.score += diamondGems.size * 2;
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
				// Resets the camera, frees this screen's sounds and moves on to the store.
				camera.position.y = 0;
				camera.position.x = 0;
				camera.update();
				dispose();
				game.setScreen(new Store(game));
			}
			// Both timers only advance on gameplay frames, not during pause, loading or the intro.
			if (rcr.ArriveTimer > 0) rcr.ArriveTimer--;
			rcr.Timer++;

			// Runs last, so a camera shake moves the camera used by the next frame's projection.
			update(delta);
			
			} else {
				//intro message explaining the goal of the level
				game.font.getData().setScale(1);

				game.font.setColor(Color.WHITE);
				// Each intro line is drawn twice, the second copy one unit up.
				game.font.draw(game.batch, "Welcome to level minus One!" , sw / 2 - 300, 688 + 2);
				game.font.setColor(Color.PURPLE);
				game.font.draw(game.batch, "Welcome to level minus One!", sw / 2 - 300, 688);
				game.font.setColor(Color.RED);
				game.font.draw(game.batch, "Get that BREAD again (OOPS, that last one.. *looks away*) and get to the PORTAL", 510, 594);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "Get that BREAD again (OOPS, that last one.. *looks away*) and get to the PORTAL", 510, 594 + 1);
				game.font.setColor(Color.BLACK);
				game.font.setColor(Color.GREEN);
				// introMessageTimer counts frames from 600, which is ten seconds at 60 frames per
				// second.
				game.font.draw(game.batch, "Message Will Vanish in: "+introMessageTimer+" units", 510, 394);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "Message Will Vanish in: "+introMessageTimer+" units", 510, 394 + 1);
				game.font.setColor(Color.BLACK);
				game.font.setColor(Color.CYAN);
				game.font.draw(game.batch, "click left mouse to skip... --> this: "+introMessageTimer+" units", 610, 194);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "click left mouse to skip... --> this: "+introMessageTimer+" units", 610, 194 +1);
				game.font.setColor(Color.BLACK);
				game.font.getData().setScale(1);
				
				game.batch.end();
				// A left click sets the timer to zero, so the message ends on this same frame
				// through the check below.
				if(
						Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) 
						&& !Global_2.IsPaused 
						&& !isIntroMessageOver) {
					introMessageTimer = 0;
					System.out.println("this is clicking, right? :O");
				}
				
				if(introMessageTimer > 0)
					introMessageTimer--;
				if(introMessageTimer <= 0)
					isIntroMessageOver = true;
				
			}
		}
	}

	/**
	 * Ties the bread to the portal. The player can only take bread that no student is carrying,
	 * and touching the portal only counts while the player has the bread.
	 */
	private void checkPlayerShipCollisions() {
		if(player.rect.overlaps(bread.rect)&& !bread.isCarried) {
			bread.isCarriedByPlayer = true;
			if(!Global_2.SetVolumeToZero && !playOnlyOneTime) {
				playOnlyOneTime = true;
				player.playRandomEatSound(11);
			}
		}
		if(player.rect.overlaps(portal.rect)&& bread.isCarriedByPlayer) {
			portal.canHit = true;
			System.out.println("we are overlapping the portal and bread is carried");
		}
	}

	/**
	 * Player contact banks the topaz: +3 score, +1 to the player's stockpile, and the gem is
	 * removed, with continue skipping the other checks. A student touching a free gem costs 1
	 * point and a ship costs 3. Either one tags the gem with its uuid and marks it carried, but
	 * leaves it in the array, and the player can still take a carried gem because the first test
	 * ignores isCarried.
	 */
	private void checkTopazCollisions(Array<Topaz> topazGems) {
		for (Topaz d : new Array<>(topazGems)) {
			if (d.rect.overlaps(player.rect)) {
				if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score += 3;
				Global_2.p1TopazStockpile++;//picked up gems go to the player's stockpile
				d.isDead = true;
				topazGems.removeValue(d, true);
				continue;
			}
			for (Student st : students) {
				if (st.rect.overlaps(d.rect) && !(d.isCarried)) {
					if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					st.topazStockpile++;
					d.uuid = st.uuid;
					d.isCarried = true;
				}
			}
			for (EvilShip es : evilShips) {
				if (es.rect.overlaps(d.rect) && !(d.isCarried)) {
					if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score -= 3;
					es.topazStockpile++;
					d.uuid = es.uuid;
					d.isCarried = true;
				}
			}
		}		
	}

 private void checkSilverCollisions(Array<Silver> silverMetals) {
	 // Same pattern as topaz, with silver worth 8. A student takes 1 point and a ship takes the
	 // full 8.
	 for (Silver d : new Array<>(silverMetals)) {
		 if (d.rect.overlaps(player.rect)) {
			 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
			 Player.score += 8;
			 Global_2.p1SilverStockpile++;
			 d.isDead = true;
			 silverMetals.removeValue(d, true);
			 continue;
		 }

		 for (Student st : students) {
			 if (st.rect.overlaps(d.rect) && !(d.isCarried)) {
				 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				 Player.score--;
				 st.silverStockpile++;
				 d.uuid = st.uuid;
				 d.isCarried = true;
			 }
		 }
		 for (EvilShip es : evilShips) {
			 if (es.rect.overlaps(d.rect) && !(d.isCarried)) {
				 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				 Player.score -= 8;
				 es.silverStockpile++;
				 d.uuid = es.uuid;
				 d.isCarried = true;
			 }
		 }
	 }		
}

 private void checkSapphireCollisions(Array<Sapphire> sapphireGems) {
	 // Same pattern as topaz, with sapphire worth 6. A student takes 1 point and a ship takes 6.
	 for (Sapphire d : new Array<>(sapphireGems)) {
		 if (d.rect.overlaps(player.rect)) {
			 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
			 Player.score += 6;
			 Global_2.p1SapphireStockpile++;
			 d.isDead = true;
			 sapphireGems.removeValue(d, true);
			 continue;
		 }

		 for (Student st : students) {
			 if (st.rect.overlaps(d.rect) && !(d.isCarried)) {
				 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				 Player.score--;
				 st.sapphireStockpile++;
				 d.uuid = st.uuid;
				 d.isCarried = true;
			 }
		 }
		 for (EvilShip es : evilShips) {
			 if (es.rect.overlaps(d.rect) && !(d.isCarried)) {
				 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				 Player.score -= 6;
				 es.sapphireStockpile++;
				 d.uuid = es.uuid;
				 d.isCarried = true;
			 }
		 }
	 }		
}

 private void checkRubyCollisions(Array<Ruby> rubyGems) {
	 // Same pattern as topaz, with ruby worth 7. A student takes 1 point and a ship takes 7.
	 for (Ruby d : new Array<>(rubyGems)) {
		 if (d.rect.overlaps(player.rect)) {
			 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
			 Player.score += 7;
			 Global_2.p1RubyStockpile++;
			 d.isDead = true;
			 rubyGems.removeValue(d, true);
			 continue;
		 }

		 for (Student st : students) {
			 if (st.rect.overlaps(d.rect) && !(d.isCarried)) {
				 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				 Player.score--;
				 st.rubyStockpile++;
				 d.uuid = st.uuid;
				 d.isCarried = true;
			 }
		 }
		 for (EvilShip es : evilShips) {
			 if (es.rect.overlaps(d.rect) && !(d.isCarried)) {
				 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				 Player.score -= 7;
				 es.rubyStockpile++;
				 d.uuid = es.uuid;
				 d.isCarried = true;
			 }
		 }
	 }		
}

 private void checkPlatinumCollisions(Array<Platinum> platinumMetals) {
	 // Same pattern as topaz, with platinum worth 25, the highest pickup. A student takes 1 point
	 // and a ship takes 25.
	 for (Platinum d : new Array<>(platinumMetals)) {
		 if (d.rect.overlaps(player.rect)) {
			 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
			 Player.score += 25;
			 Global_2.p1PlatinumStockpile++;
			 d.isDead = true;
			 platinumMetals.removeValue(d, true);
			 continue;
		 }

		 for (Student st : students) {
			 if (st.rect.overlaps(d.rect) && !(d.isCarried)) {
				 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				 Player.score--;
				 st.platinumStockpile++;
				 d.uuid = st.uuid;
				 d.isCarried = true;
			 }
		 }
		 for (EvilShip es : evilShips) {
			 if (es.rect.overlaps(d.rect) && !(d.isCarried)) {
				 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				 Player.score -= 25;
				 es.platinumStockpile++;
				 d.uuid = es.uuid;
				 d.isCarried = true;
			 }
		 }
	 }		
}

 private void checkGoldCollisions(Array<Gold> goldMetals) {
	 // Same pattern as topaz, with gold worth 15. A student takes 1 point and a ship takes 15.
	 for (Gold d : new Array<>(goldMetals)) {
		 if (d.rect.overlaps(player.rect)) {
			 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
			 Player.score += 15;
			 Global_2.p1GoldStockpile++;
			 d.isDead = true;
			 goldMetals.removeValue(d, true);
			 continue;
		 }

		 for (Student st : students) {
			 if (st.rect.overlaps(d.rect) && !(d.isCarried)) {
				 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				 Player.score--;
				 st.goldStockpile++;
				 d.uuid = st.uuid;
				 d.isCarried = true;
			 }
		 }
		 for (EvilShip es : evilShips) {
			 if (es.rect.overlaps(d.rect) && !(d.isCarried)) {
				 if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				 Player.score -= 15;
				 es.goldStockpile++;
				 d.uuid = es.uuid;
				 d.isCarried = true;
			 }
		 }
	 }		
}

/**
 * Health grows by 30 whenever it is at or below the maximum, then is clamped to it. Example: max
 * 100 and health 90 gives 120, then 100.
 */
private void checkFoodCollisions(Array<Food> foodHealth) {
	// Player food gives 1 point on top of the heal. Only the player and the ships consume food,
	// while a student merely tags it as carried.
	for (Food d : new Array<>(foodHealth)) {
		if (d.rect.overlaps(player.rect)) {
			if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
			Player.score++;
			if (Player.health <= Player.healthMax) {
				Player.health+=30;
			}
			if (Player.health >= Player.healthMax) {
				Player.health = Player.healthMax;
			}
			d.isDead = true;
			foodHealth.removeValue(d, true);
			continue;
		}
		for (Student st : students) {
			if (st.rect.overlaps(d.rect) && !(d.isCarried)) {
				if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score--;
				//students carry food but keep no stockpile of it
				d.uuid = st.uuid;
				d.isCarried = true;
			}
		}
		for (EvilShip es : evilShips) {
			if (es.rect.overlaps(d.rect) && !(d.isCarried)) {
				if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score--;
				//evil ships eat food to heal
				if (es.health <= es.healthMax) {
					es.health+=20;
				}
				if (es.health >= es.healthMax) {
					es.health = es.healthMax;
				}
				d.isDead = true;
				foodHealth.removeValue(d, true);
			}
		}
	}		
}

private void checkDiamondCollisions(Array<Diamond> diamondGems) {
	// Same pattern as topaz, with diamond worth 13. A student takes 1 point and a ship takes 13.
	for (Diamond d : new Array<>(diamondGems)) {
		if (d.rect.overlaps(player.rect)) {
			if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
			Player.score += 13;
			Global_2.p1DiamondStockpile++;
			d.isDead = true;
			diamondGems.removeValue(d, true);
			continue;
		}
		
		for (Student st : students) {
			if (st.rect.overlaps(d.rect) && !(d.isCarried)) {
				if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score--;
				st.diamondStockpile++;
				d.uuid = st.uuid;
				d.isCarried = true;
			}
		}
		for (EvilShip es : evilShips) {
			if (es.rect.overlaps(d.rect) && !(d.isCarried)) {
				if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score -= 13;
				es.diamondStockpile++;
				d.uuid = es.uuid;
				d.isCarried = true;
			}
		}
	}		
}
	
	private void checkCopperCollisions(Array<Copper> copperMetals) {
		// Same pattern as topaz, with copper worth 2. Here both a student and a ship take only 1
		// point.
		for (Copper d : new Array<>(copperMetals)) {
			if (d.rect.overlaps(player.rect)) {
				if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score += 2;
				Global_2.p1CopperStockpile++;
				d.isDead = true;
				copperMetals.removeValue(d, true);
				continue;
			}
			
			for (Student st : students) {
				if (st.rect.overlaps(d.rect) && !(d.isCarried)) {
					if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					st.copperStockpile++;
					d.uuid = st.uuid;
					d.isCarried = true;
					// Logs each copper a student picks up, with the carry flag just set.
					System.out.println("picked up a copper: " + d + " by student: " + st);
					System.out.println("d.isCarried: " + d.isCarried);
				}
			}
			for (EvilShip es : evilShips) {
				if (es.rect.overlaps(d.rect) && !(d.isCarried)) {
					if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					es.copperStockpile++;
					d.uuid = es.uuid;
					d.isCarried = true;
				}
			}
		}		
	}
	
	private void checkAmethystCollisions(Array<Amethyst> amethystGems) {
		// Same pattern as topaz, with amethyst worth 1. Both a student and a ship take 1 point.
		for (Amethyst d : new Array<>(amethystGems)) {
			if (d.rect.overlaps(player.rect)) {
				if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score++;
				Global_2.p1AmethystStockpile++;
				d.isDead = true;
				amethystGems.removeValue(d, true);
				continue;
			}
			for (Student st : students) {
				if (st.rect.overlaps(d.rect) && !(d.isCarried)) {
					if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					st.amethystStockpile++;
					d.uuid = st.uuid;
					d.isCarried = true;
				}
			}
			for (EvilShip es : evilShips) {
				if (es.rect.overlaps(d.rect) && !(d.isCarried)) {
					if (!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					es.amethystStockpile++;
					d.uuid = es.uuid;
					d.isCarried = true;
				}
			}
		}
	}

		/*
		 * Player against students: students hurt the player, a kicking player hurts students,
		 * and a student touching the free bread picks it up
		 */
	public void checkStudentCollisions(Array<Student> students) {
		// d.canHit alternates the two kinds of contact. A student hit needs canHit true and sets
		// it false, and a kick only lands while it is false and sets it back to true. With health
		// 100, each student hit takes 10, so ten unanswered hits bring the player to 0. Each kick
		// takes one point of student health, and a kick on a student already at 0 starts its
		// dying.
		for (Student d : students) {
			if (!d.isDead) {
					//the student hits the player
				if (Player.health > 0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) {
						d.canHit = false;
						Player.health -= 10;
						if (!Global_2.SetVolumeToZero) player.playRandomHurtSound(6);
						Player.score -= 2;
						if (!player.isDying && Player.health <= 0) {
							Player.score -= 100;
							if (!Global_2.SetVolumeToZero) click.play();
							player.isDying = true;//dying is handled in render so the death can be delayed
						}
					} 
				//the kicking player hits the student
				if (Player.health > 0 && d.rect.overlaps(player.rect) && !d.canHit && !d.isDying && player.isKicking) {
						d.canHit = true;
						if (d.health > 0) {
							d.health--;
							if (!Global_2.SetVolumeToZero) d.playRandomHurtSound(6);
						} else {
							d.isDying = true;
						}
						// This is the line that costs 2 points for each landed kick, the same as a
						// student's hit.
						Player.score -= 2;
						if (!player.isDying && Player.health <= 0) {
							Player.score -= 100;
							if (!Global_2.SetVolumeToZero) click.play();
							player.isDying = true;//dying is handled in render so the death can be delayed
						}
					}
				// Only one student can hold the bread, because this test fails once
				// bread.isCarried is true. The bread's uuid records which student holds it.
				if (!(bread.isCarried)) {
						if (d.rect.overlaps(bread.rect) && !d.isHolding) {
							bread.uuid = d.uuid;
							d.isHolding = true;
							bread.isCarried = true;
							if (!Global_2.SetVolumeToZero) player.playRandomEatSound(6);
							Player.score -= 2;
						}
					}
			}
		}
	}

	
		
		/**
		 * Contact with a ship costs 50 health. Because the else branch sets canHit back to true on
		 * any frame where the hit does not land, a ship that stays overlapping hits on every
		 * second frame.
		 */
		public void checkEvilShipCollisions(Array<EvilShip> evilShips) {
			for (EvilShip d : evilShips) {
				if (!d.isDead) {
					if (Player.health > 0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) {
						d.canHit = false;
						Player.health -= 50;
						if (!Global_2.SetVolumeToZero) player.playRandomHurtSound(6);
						Player.score -= 2;
						if (!player.isDying && Player.health <= 0) {
							Player.score -= 100;
							if (!Global_2.SetVolumeToZero) click.play();
							player.isDying = true;//dying is handled in render so the death can be delayed
						}
					} else {
						d.canHit = true;
					}
					//enemy shots hitting the player
					for (Ball b : d.enemyGun.balls) {

						if (Player.health > 0 && b.rect.overlaps(player.rect) && b.canHit && !b.isDead) {
							b.canHit = false;
							b.ballLife = 0;//the ball explodes on contact
							// Shot damage to the player depends on how many ships are alive. One
							// ship or none gives 30.
							Player.health -= getDamageBasedOnHowManyShipsThereAre(evilShips);
							if (!Global_2.SetVolumeToZero) player.playRandomHurtSound(3);
							Player.score--;
						}
					}
					//player shots hitting the ship
					for (Ball b : player.balls) {
						if (d.health > 0 && b.rect.overlaps(d.rect) && b.canHit && !b.isDead) {
							b.canHit = false;
							b.ballLife = 0;
							// Shot damage to a ship grows with the number of ships: 10 for one
							// ship and up to 30 for twelve or more.
							d.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
							if (!Global_2.SetVolumeToZero) player.playRandomHurtSound(3);
							Player.score++;
							// A kill is worth 100 points, all five explosions are thrown within
							// 100 units of the wreck, and every carried pickup is dropped again at
							// the world centre (960, 505).
							if (!d.isDead && d.health <= 0) {
								Player.score += 100;
								if (!Global_2.SetVolumeToZero) boom.play();
								d.isDead = true;
								//the explosions are moved around the destroyed ship
								for (int x = 0; x < explosions.size; x++) {
									explosions.get(x).rect.x = d.rect.x + MathUtils.random(-100f, 100f);
									explosions.get(x).rect.y = d.rect.y + MathUtils.random(-100f, 100f);
									explosions.get(x).isDead = false;
									explosions.get(x).isResetAnimation = false;
								}
								//the ship drops everything it collected
								if (d.amethystStockpile > 0) {
									for (int x = 0; x < d.amethystStockpile; x++) {
										Amethyst amethyst = amethysts.obtain();
										amethyst.rect.x = 960;
										amethyst.rect.y = 505;
										amethystGems.add(amethyst);

									}
								}
								if (d.copperStockpile > 0) {
									for (int x = 0; x < d.copperStockpile; x++) {
										Copper copper = coppers.obtain();
										copper.rect.x = 960;
										copper.rect.y = 505;
										copperMetals.add(copper);

									}
								}
								if (d.diamondStockpile > 0) {
									for (int x = 0; x < d.diamondStockpile; x++) {
										Diamond diamond = diamonds.obtain();
										diamond.rect.x = 960;
										diamond.rect.y = 505;
										diamondGems.add(diamond);

									}
								}
								if (d.goldStockpile > 0) {
									for (int x = 0; x < d.goldStockpile; x++) {
										Gold gold = golds.obtain();
										gold.rect.x = 960;
										gold.rect.y = 505;
										goldMetals.add(gold);

									}
								}
								if (d.platinumStockpile > 0) {
									for (int x = 0; x < d.platinumStockpile; x++) {
										Platinum platinum = platinums.obtain();
										platinum.rect.x = 960;
										platinum.rect.y = 505;
										platinumMetals.add(platinum);

									}
								}
								if (d.rubyStockpile > 0) {
									for (int x = 0; x < d.rubyStockpile; x++) {
										Ruby ruby = rubies.obtain();
										ruby.rect.x = 960;
										ruby.rect.y = 505;
										rubyGems.add(ruby);

									}
								}
								if (d.sapphireStockpile > 0) {
									for (int x = 0; x < d.sapphireStockpile; x++) {
										Sapphire sapphire = sapphires.obtain();
										sapphire.rect.x = 960;
										sapphire.rect.y = 505;
										sapphireGems.add(sapphire);

									}
								}
								if (d.silverStockpile > 0) {
									for (int x = 0; x < d.silverStockpile; x++) {
										Silver silver = silvers.obtain();
										silver.rect.x = 960;
										silver.rect.y = 505;
										silverMetals.add(silver);

									}
								}
								if (d.topazStockpile > 0) {
									for (int x = 0; x < d.topazStockpile; x++) {
										Topaz topaz = topazs.obtain();
										topaz.rect.x = 960;
										topaz.rect.y = 505;
										topazGems.add(topaz);

									}
								}
								// The destroyed ship leaves the list, so the damage helpers see a
								// smaller count from then on.
								evilShips.removeValue(d, true);
							}
						}
					}
				}
			}
		}
		
		
		/**
		 * The more ships there are, the less damage each enemy shot does to the player. Example: 3
		 * ships give 20, 0 or 1 gives 30, and 12 or more gives 1.
		 */
		private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
			int s = evilShips.size;
			if(s <= 1) {
				return 30;
			} else if(s == 2 || s == 3) {
				return 20; 
			} else if(s == 4 || s == 5) {
				return 10;
			} else if(s == 6 || s == 7) {
				return 5;
			} else if(s == 8 || s == 9) {
				return 3;
			} else if(s == 10 || s == 11) {				
				return 2;
			} else {
				return 1;
			}
		}
		
		/**
		 * Player shots hit harder the more ships there are. Example: 0 or 1 ship gives 10, 5 gives
		 * 14, and 12 or more gives 30.
		 */
		private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
			int s = evilShips.size;
			if(s <= 1) {
				return 10;
			} else if(s == 2 || s == 3) {
				return 12;
			} else if(s == 4 || s == 5) {
				return 14;
			} else if(s == 6 || s == 7) {
				return 16;
			} else if(s == 8 || s == 9) {
				return 18;
			} else if(s == 10 || s==11) {
				return 20;
			} else {
				return 30;
			}
		}
		
		/**
		 * Draws a whole number from 1 to numberOfSounds, both ends included. Values 1 to 6 play
		 * click, click2, click4, click5, click6 and click7 in that order, and anything above 6
		 * plays nothing, so a call with 6 gives each sound a one in six chance.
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
		// Resizes the viewport and recentres the camera on the world. It also starts the music,
		// since libGDX calls resize when a screen is first shown.
		vport.update(width, height, true);
		if (!levelMusic.isPlaying()&& !Global_2.IsMusicPaused) levelMusic.play();	
	}
	@Override
	public void hide() {
		// Pausing the music leaves its position intact, so resume or render continues it from the
		// same point.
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
