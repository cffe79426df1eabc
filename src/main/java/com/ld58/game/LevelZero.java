/*
 * Runs one playable level as a libGDX Screen. render() drives it each frame: it first spreads
 * setup over several frames behind a loading caption, then shows an intro message, then draws the
 * world and HUD and resolves collisions. Collectibles live in one array per kind, shared by the
 * drawing loops and the check*Collisions methods. Those methods move items between Global_2's
 * player stockpiles, students and ships, and adjust the static Player.score and Player.health.
 * Pausing runs through Global_2 flags set by the Escape handler from show(), which render() tests
 * first. The level ends by disposing this screen and switching to LoseScreen on death, to Store
 * when the player reaches the portal with the bread, or to a fresh LevelZero on Q.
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
import unearthables.UnearthGold;
import unearthables.UnearthPlatinum;
import unearthables.UnearthRubies;
import unearthables.UnearthSapphire;
import unearthables.UnearthSilver;
import unearthables.UnearthTopaz;

/**
 * Releases the sounds, music and player it creates in dispose(). Each of the three screen switches
 * in render() calls dispose() before game.setScreen.
 */
public class LevelZero implements Screen {
	
	/**
	 * Supplies the shared batch and font that every draw call uses, and game.setScreen for leaving
	 * the level.
	 */
	final rcr game;
	
	private Music levelMusic;
	
	private OrthographicCamera camera;
	private Viewport vport;
	
	private Player player;
	
	int currentFrame = 1, MAX_FRAMES = 5;
	
	/**
	 * Virtual world size for the FitViewport. The hard-coded 960/505 coordinates
	 * below assume it.
	 */
	public int sw = 1920, sh = 1010;
	
	/**
	 * Ships that steal items. The loading stage replaces this with an empty array, and a ship is
	 * removed once its health reaches zero.
	 */
	private Array<EvilShip> evilShips;
	
	/**
	 * Pause menu drawer. show() sets its IsSwitchingToKeyBindings when Escape leaves the
	 * key-binding page.
	 */
	private PausePerson pp;
	
	/**
	 * enter and enter2 are the Escape feedback sounds. enter loads the same file as click7 but is
	 * a separate Sound and is disposed on its own.
	 */
	private Sound enter, enter2, death;
	
	/**
	 * Frames left in the dying phase. While health is at or below zero it counts down from 40, and
	 * each of those frames keeps player.isDying set.
	 */
	private int isDeadTimer = 40;
	
	/**
	 * Set once every loading stage has run. Until then render() shows only whatIsLoading.
	 */
	private boolean isEverythingLoaded;

	private String whatIsLoading = "";

	/**
	 * Frames to wait before the next loading stage. Each stage sets it to DTSpd and it drops by
	 * one per loading frame, so with DTSpd 2 the stages run on frames 1, 3 and 5 and loading ends
	 * on frame 7.
	 */
	private int delayTimer;
	private int DTSpd = 2;
	
	/**
	 * One flag per loading stage. They are tested in an else-if chain, so at most one stage runs
	 * per frame.
	 */
	private boolean isLevelAdded, isPlayerAdded, isEvilShipsAdded;
	
	private Sound reverseSlide;
	
	private Sound click, click2, click3, click4, click5, click6, click7, boom;
	
	/**
	 * Set by the player stage; the ship stage runs only once it is true.
	 */
	private boolean evilShipLoop;
	
	private Torch torch;
	
	/**
	 * Particles obtained from the torch during loading and placed at Global_2.P.
	 */
	public Array<FireParticle> fireParticles;
	
	private School school;
	private Array<Student> students;
	
	/**
	 * Each item kind has one source, used through obtain(), and one live array. The arrays are
	 * what render() draws and what the collision checks change.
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
	 * Frames of shake left; update() shakes the camera while this is above zero.
	 */
	private int cameraShakeTimer;
	/**
	 * Rest position the camera returns to when no shake runs. The constructor sets it, and the
	 * first render resets it to the world centre.
	 */
	private float cameraInitX, cameraInitY;
	private boolean isCameraPositionInitialized;
	
	/**
	 * onetime guards the death sound, playSoundOnce guards the level-end slide and decides whether
	 * dispose() keeps it, and onlyGoThroughLevelEndOnce guards the score tally.
	 */
	private boolean onetime, playSoundOnce, onlyGoThroughLevelEndOnce;
	
	/**
	 * HUD icons, created at 0,0 and given a position beside the player on each render call.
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
	 * fireworks supplies the explosions; explosions holds the five obtained at load.
	 */
	private Fireworks fireworks;
	private Array<Explosion> explosions;
	
	private Cafeteria cafeteria;
	private Bread bread;
	private Halo halo;
	private Portal portal;

	private boolean isIntroMessageOver;
	/**
	 * Intro length in frames. One is taken off per intro frame, so 600 lasts 600 frames unless a
	 * left click zeroes it.
	 */
	private int introMessageTimer = 600;

	/**
	 * Makes the bread pickup sound play once per level, even though the overlap holds over many
	 * frames.
	 */
	private boolean playOnlyOneTime;
	
	/**
	 * Loads audio and builds the empty arrays, item sources, HUD icons and level props. Students,
	 * items and the player are placed later by render()'s loading stages, not here.
	 */
	public LevelZero(final rcr _game) {
		this.game = _game;
		
		camera = new OrthographicCamera();
		
		// FitViewport keeps the whole 1920x1010 world visible at any window size, so the
		// hard-coded positions stay on screen.
		vport = new FitViewport(sw, sh, camera);
		
		System.out.println("trying to create all the things!");
		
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
		
		// Placed from the world size, where the pause camera looks.
		pp = new PausePerson(sw / 2 - 210, sh - 235f);
		
		enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));
		
		evilShips = new Array<EvilShip>();
		// ArriveTimer is static. Values under 1000 get 2000 added, so 500 becomes 2500, while 1000
		// or more is left as is. render() counts it down by one per world frame.
		if(rcr.ArriveTimer < 1000) { rcr.ArriveTimer += 2000; }
		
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
		
		foodHealth = new Array<Food>();
		
		golds = new UnearthGold();
		goldMetals = new Array<Gold>();
		
		platinums = new UnearthPlatinum();
		platinumMetals = new Array<Platinum>();
		
		silvers = new UnearthSilver();
		silverMetals = new Array<Silver>();
		
		topazs = new UnearthTopaz();
		topazGems = new Array<Topaz>();
		
		amethystHUD = new AmethystHUD(0, 0);
		copperHUD = new CopperHUD(0, 0);
		diamondHUD = new DiamondHUD(0, 0);
		goldHUD = new GoldHUD(0, 0);
		platinumHUD = new PlatinumHUD(0, 0);
		rubyHUD = new RubyHUD(0, 0);
		sapphireHUD = new SapphireHUD(0, 0);
		silverHUD = new SilverHUD(0, 0);
		topazHUD = new TopazHUD(0, 0);
		
		fireworks = new Fireworks();
		explosions = new Array<Explosion>();
		
		school = new School();
		students = new Array<Student>();
		
		cafeteria = new Cafeteria(0, 0);
		
		// Bread and portal get a fresh random height from 16 to 960 each time the level is built,
		// at opposite ends: the bread at x 1500 and the portal at x 10.
		bread = new Bread(1500, MathUtils.random(16, 960));
		
		halo = new Halo(975, 700);
		
		portal = new Portal(10, MathUtils.random(16, 960));
		
		// Stored as the shake rest position, though render() overwrites both values on its first
		// frame.
		cameraInitX = camera.position.x;
		cameraInitY = camera.position.y;
	}
	
	/**
	 * Called last in each world frame of render(), after drawing, so a shake shows from the next
	 * frame.
	 */
	public void update(final float dt) {
		// Shake the camera while the timer runs, otherwise snap it back
		if(cameraShakeTimer > 0) { 
			
			// camera.update() is needed so that camera.combined, which render() hands to the
			// batch, reflects the move.
			UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4); camera.update();
			
			cameraShakeTimer--;
		}else{
		
			// The position is set without camera.update(), so camera.combined keeps its last
			// matrix until the camera is next updated.
			camera.position.x = cameraInitX;
			camera.position.y = cameraInitY;
		}
	}
	
	/**
	 * Installs this screen's keyboard and mouse handler, replacing any earlier input processor.
	 * The pause menu and key capture depend on it.
	 */
	public void show () {
		Gdx.input.setInputProcessor(
				new InputAdapter() {
					@Override
					public boolean keyDown(int keyCode) {
						
						// The Escape branches run from the outer state to the inner one, and only
						// one runs per press. Unpaused, Escape pauses; while a key is being
						// captured, it cancels the capture; on the key-binding page, it goes back
						// to the pause menu; otherwise it resumes.
						if(keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) { 
							if(!Global_2.SetVolumeToZero) enter.play(2); 
							Global_2.IsPaused = true;
						}else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
							if(!Global_2.SetVolumeToZero) enter2.play(2); Global_2.IsSetKey = false;
						}else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
							if(!Global_2.SetVolumeToZero) enter2.play(2);
							Global_2.IsKeyBindings = false;
							pp.IsSwitchingToKeyBindings = true;
						}else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) {
							if(!Global_2.SetVolumeToZero) enter2.play(2); Global_2.IsPaused = false;
						}
						
						// Any key pressed while a capture is active becomes the new binding. An
						// Escape that cancels a capture has already cleared IsSetKey, so Escape
						// itself is not stored.
						if(Global_2.IsSetKey) Global_2.KeycodeSet = keyCode;
						
						return true;
					} 
					
					@Override
					public boolean touchDown(int x, int y, int pointer, int button) {
						// Mouse buttons can be bound too; the button number goes into the same
						// KeycodeSet, but only while paused.
						if(Global_2.IsSetKey && Global_2.IsPaused) Global_2.KeycodeSet = button;
						return true;
					}
				}
				);
	}
	
	/**
	 * Each frame takes one of four paths, in priority order: pause menu, staged loading, intro
	 * message or running level. Only the running level advances rcr.Timer and rcr.ArriveTimer,
	 * checks collisions and can switch screens.
	 */
	@Override
	public void render (final float delta) {
		// The following clears the screen.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The glClear with a transparent colour is followed by this dark brown clear, so the brown
		// is what shows.
		ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
		
		// Set before any branch, so the pause menu, loading caption and world all draw with the
		// current camera matrix.
		game.batch.setProjectionMatrix(camera.combined);
		
		// Runs on the first frame only. It sets the rest position to the world centre, whatever the
		// window size, which the shake in update() snaps back to.
		if(!isCameraPositionInitialized) { cameraInitX = sw * 0.5f; cameraInitY = sh * 0.5f; isCameraPositionInitialized = true; }
		
		game.batch.begin();
		// Pause is tested first, so pausing also freezes loading and the intro; their timers move
		// only on frames that reach their branch.
		if(Global_2.IsPaused) {
			ScreenUtils.clear(0, 0, 0, 1);
			
			// Centres and updates the camera for the menu, whatever position a shake left behind.
			camera.position.x = sw * 0.5f;
			camera.position.y = sh * 0.5f;
			
			camera.update();
			pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
		}else if(!isEverythingLoaded){
			game.font.setColor(Color.GRAY);
			// The caption is drawn twice, grey and then dark grey two units up and left, with the
			// second on top. With the camera centred, camera.position.x - 960 is the left edge and
			// camera.position.y + 505 is the top edge, so the text sits 420 from the left and 247
			// below the top.
			game.font.draw(game.batch, whatIsLoading, (camera.position.x - 960) + 420, camera.position.y + 505 - 247);
			game.font.setColor(Color.DARK_GRAY);
			game.font.draw(game.batch, whatIsLoading, (camera.position.x - 960) + 418, camera.position.y + 505 - 245);
			
			// Stage one builds the level: fire particles, amethysts, copper, the five reusable
			// explosions and ten students.
			if(!isLevelAdded && delayTimer <= 0) {
				System.out.println("doing the level");
				
				System.out.println("the floor is here, you just can't see it.");
				whatIsLoading = "Loading: so fast you can't see it";
				for(int x = 0; x < 10; x++) {
					FireParticle firep = torch.obtain();
					firep.rect.x = Global_2.P.x;
					firep.rect.y = Global_2.P.y;
					fireParticles.add(firep);
				}
				
				System.out.println("Use amethistssss for punch power!");
				// The loop bound calls MathUtils.random on every pass, so the count is not one
				// draw from 30 to 40. The loop stops at the first pass whose fresh draw is not
				// above x, which always lands between 30 and 40.
				for(int x = 0; x < MathUtils.random(30, 40); x++) {
					Amethyst amethyst = amethysts.obtain();
					// Items are kept 16 units inside every world edge.
					amethyst.rect.x = MathUtils.random(0 + 16f, sw - 16f);
					amethyst.rect.y = MathUtils.random(0 + 16f, sh - 16f);
					amethystGems.add(amethyst);
				}
				
				System.out.println("There will be even more copper.");
				// Same redrawn bound as the amethyst loop, giving 40 to 60 pieces of copper.
				for(int x = 0; x < MathUtils.random(40, 60); x++) {
					Copper copper = coppers.obtain();
					copper.rect.x = MathUtils.random(0 + 16f, sw - 16f);
					copper.rect.y = MathUtils.random(0 + 16f, sh - 16f);
					copperMetals.add(copper);
				}
				
				//Obtain explosions
				System.out.println("everyone needs explosions make like 5 you still");
				// These five are the only explosions. A ship's death moves and revives them rather
				// than obtaining new ones.
				for(int x = 0; x < 5; x++) {
					Explosion explosion = fireworks.obtain();
					explosion.rect.x = MathUtils.random(0 + 16f, sw - 16f);
					explosion.rect.y = MathUtils.random(0 + 16f, sh - 16f);
					explosions.add(explosion);
				}
				
				System.out.println("onto the campus we go. yeah, it's getting intense. Not really there's been like two. you can't trick me.");
				// Students start on the left edge at random heights, like the player, which also
				// starts at x 0.
				for(int x = 0; x < 10; x++) {
					Student student = school.obtain();
					student.rect.x = 0;
					student.rect.y = MathUtils.random(0, sh);
					students.add(student);
				}
				System.out.println("your school is almost no one there. just beat up these guys up and it's your school now.");
				
				isLevelAdded = true;
				delayTimer = DTSpd;
			}else if(!isPlayerAdded && delayTimer <= 0) {
				System.out.println("doing the Player(s)");
				whatIsLoading = "Loading: Constructing player";
				// player stays null until this stage. The world path, the collision checks and
				// dispose() all dereference it.
				player = new Player(0, MathUtils.random(0, sh));
				
				delayTimer = DTSpd;
				isPlayerAdded = true;
				evilShipLoop = true;
			}else if(!isEvilShipsAdded && delayTimer <= 0) {
				System.out.println("doing the evil mom?");
				
				if(evilShipLoop && delayTimer <= 0) {
					whatIsLoading = "Loading: something evil this way comes";
					System.out.println("ppssttt i'm not adding this. It's zero we're doing it at ONE."); 
					// The ship stage replaces evilShips with an empty array and adds no ships. The
					// one-pass loop only sets the completion flag and the delay, so the ship loops
					// in render() and checkEvilShipCollisions iterate over nothing.
					evilShips = new Array<EvilShip>();
					for(int x = 0; x < 1; x++) {
						if(x + 1 == 1) {
							isEvilShipsAdded = true;
							delayTimer = DTSpd;
						}
					}
					isEvilShipsAdded = true;
				}
			}
			
			// Tested after the stages and before the countdown, so loading finishes two frames
			// after the ship stage, once its delay reaches zero.
			if(isEvilShipsAdded && delayTimer <= 0) {
				System.out.println("come and see all the things!");
				isEverythingLoaded = true;
			}
			if(delayTimer > 0) { delayTimer -= 1; }
			
			// The loading path ends the batch here, inside its own branch.
			game.batch.end();
		}else{
			///////////////// RENDER WORLD ///////////////////
			
			if(isIntroMessageOver) {
				// Drawn only after the intro timer runs out; until then the last else shows the
				// intro.
				cafeteria.render(game, camera, delta);
				
				bread.render(game, camera, delta, students);
				
				// The portal appears only while the player carries the bread. The halo marks the
				// bread only while no student holds it, so a student holding it shows neither.
				if(bread.isCarriedByPlayer) {
					portal.render(game, camera, delta);
				}else if(!bread.isCarried) { halo.render(game, camera, delta, bread); }
				
			for(int dc = 0; dc < students.size; dc++) {
				
				// A dead student still renders; only its health bar is skipped. The batch colour
				// is set before each call so the tint belongs to that student.
				if(!students.get(dc).isDead) {
					game.batch.setColor(students.get(dc).healthBar.color);
					students.get(dc).healthBar.render(game, camera, delta, students.get(dc).rect.x + 10, students.get(dc).rect.y - 50f, students.get(dc).health, students.get(dc).healthMax);
				}
				
				game.batch.setColor(students.get(dc).color);
				students.get(dc).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems, bread);
			}
			
			// Items the player takes are removed from their arrays. The isDead test covers items
			// that are marked dead but still listed.
			for(int d = 0; d < rubyGems.size; d++) { if(!rubyGems.get(d).isDead) { rubyGems.get(d).render(game, camera, delta, students); } }
			for(int d = 0; d < amethystGems.size; d++) { if(!amethystGems.get(d).isDead) { amethystGems.get(d).render(game, camera, delta, students); } }
			for(int d = 0; d < sapphireGems.size; d++) { if(!sapphireGems.get(d).isDead) { sapphireGems.get(d).render(game, camera, delta, students); } }
			for(int d = 0; d < copperMetals.size; d++) { if(!copperMetals.get(d).isDead) { copperMetals.get(d).render(game, camera, delta, students); } }
			for(int d = 0; d < diamondGems.size; d++) { if(!diamondGems.get(d).isDead) { diamondGems.get(d).render(game, camera, delta, students); } }
			for(int d = 0; d < foodHealth.size; d++) { if(!foodHealth.get(d).isDead) { foodHealth.get(d).render(game, camera, delta, students); } }
			for(int d = 0; d < goldMetals.size; d++) { if(!goldMetals.get(d).isDead) { goldMetals.get(d).render(game, camera, delta, students); } }
			for(int d = 0; d < platinumMetals.size; d++) { if(!platinumMetals.get(d).isDead) { platinumMetals.get(d).render(game, camera, delta, students); } }
			for(int d = 0; d < silverMetals.size; d++) {if(!silverMetals.get(d).isDead) { silverMetals.get(d).render(game, camera, delta, students); } }
			for(int d = 0; d < topazGems.size; d++) { if(!topazGems.get(d).isDead) { topazGems.get(d).render(game, camera, delta, students); } }
			
			game.batch.setColor(player.color);
			game.batch.draw(player.getFrame(delta, camera), player.rect.x - 15, player.rect.y - 4);
			
			game.font.getData().setScale(1);
			// Each live ship draws its body, its health bar, its gun's health bar, the gun and the
			// gun's shells. A dead shell shows its explosion until that is dead too.
			for(int d = 0; d < evilShips.size; d++) {
				if(!evilShips.get(d).isDead) {
					game.batch.setColor(evilShips.get(d).color);
					evilShips.get(d).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems);
					
					game.batch.setColor(evilShips.get(d).healthBar.color);
					evilShips.get(d).healthBar.render(game, camera, delta, evilShips.get(d).rect.x + 10, evilShips.get(d).rect.y - 50f, evilShips.get(d).health, evilShips.get(d).healthMax);
					
					game.batch.setColor(evilShips.get(d).enemyGun.healthBar.color);
					evilShips.get(d).enemyGun.healthBar.render(game, camera, delta, evilShips.get(d).enemyGun.rect.x + 10, evilShips.get(d).enemyGun.rect.y - 50f, evilShips.get(d).enemyGun.health, evilShips.get(d).enemyGun.healthMax);
					
					evilShips.get(d).enemyGun.render(game, camera, delta, player);
					for(int eg = 0; eg < evilShips.get(d).enemyGun.balls.size; eg++) {
						if(!evilShips.get(d).enemyGun.balls.get(eg).isDead) {
							game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).color);
							game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).getFrame(camera, delta), evilShips.get(d).enemyGun.balls.get(eg).rect.x, evilShips.get(d).enemyGun.balls.get(eg).rect.y);
						}else {
							if(!evilShips.get(d).enemyGun.balls.get(eg).explosion.isDead) {
								game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).explosion.getColor());
								game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).explosion.getFrame(camera, delta), evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.x, evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.y);
							}
						}
					}
				}
			}
			
			// Player shots follow the same shell-then-explosion rule as the ship shells.
			for(int d = 0; d < player.balls.size; d++) {
				if(!player.balls.get(d).isDead) {
					game.batch.setColor(player.balls.get(d).color);
					game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x, player.balls.get(d).rect.y);
				}else {
					if(!player.balls.get(d).explosion.isDead) {
						game.batch.setColor(player.balls.get(d).explosion.getColor());
						game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta), player.balls.get(d).explosion.rect.x, player.balls.get(d).explosion.rect.y);
					}
				}
			}
			
			for(int d = 0; d < explosions.size; d++) { if(!explosions.get(d).isDead) { explosions.get(d).render(game, camera, delta); } }
			
				game.batch.setColor(player.healthBar.color);
				// Health and score are static on Player, shared rather than held by this player
				// instance.
				player.healthBar.render(game, camera, delta, player.rect.x, player.rect.y - 50f, Player.health, Player.healthMax);
				
				game.font.setColor(Color.WHITE);
				game.batch.setColor(Color.WHITE);
				
				game.font.getData().setScale(0.7f);
				// HUD columns follow the player: gems on the left in 20-unit steps below it,
				// metals at x+60. Each count is drawn in its colour, then in white one unit left
				// and up, with the white on top. A row shows only for a non-zero stockpile, except
				// copper, which shows even at 0.
				if(Global_2.p1AmethystStockpile > 0) {
					amethystHUD.render(game, camera, delta, player.rect.x, player.rect.y - 25);
					game.font.setColor(Color.PURPLE);
					game.font.draw(game.batch, Global_2.p1AmethystStockpile + "", player.rect.x + 34, player.rect.y - 14);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, Global_2.p1AmethystStockpile + "", player.rect.x + 33, player.rect.y - 13);
				}
				if(Global_2.p1TopazStockpile > 0) {
					topazHUD.render(game, camera, delta, player.rect.x, player.rect.y - 45);
					game.font.setColor(Color.GOLD);
					game.font.draw(game.batch, Global_2.p1TopazStockpile + "", player.rect.x + 34, player.rect.y - 34);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, Global_2.p1TopazStockpile + "", player.rect.x + 33, player.rect.y - 33);
				}
				if(Global_2.p1SapphireStockpile > 0) {
					sapphireHUD.render(game, camera, delta, player.rect.x, player.rect.y - 65);
					game.font.setColor(Color.BLUE);
					game.font.draw(game.batch, Global_2.p1SapphireStockpile + "", player.rect.x + 34, player.rect.y - 54);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, Global_2.p1SapphireStockpile + "", player.rect.x + 33, player.rect.y - 53);
				}
				if(Global_2.p1RubyStockpile > 0) {
					rubyHUD.render(game, camera, delta, player.rect.x, player.rect.y - 85);
					game.font.setColor(Color.RED);
					game.font.draw(game.batch, Global_2.p1RubyStockpile + "", player.rect.x + 34, player.rect.y - 74);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, Global_2.p1RubyStockpile + "", player.rect.x + 33, player.rect.y - 73);
				}
				if(Global_2.p1DiamondStockpile > 0) {
					diamondHUD.render(game, camera, delta, player.rect.x, player.rect.y - 105);
					game.font.setColor(Color.CYAN);
					game.font.draw(game.batch, Global_2.p1DiamondStockpile + "", player.rect.x + 34, player.rect.y - 94);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, Global_2.p1DiamondStockpile + "", player.rect.x + 33, player.rect.y - 93);
				}
				
				copperHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 30);
				game.font.setColor(Color.SALMON);
				game.font.draw(game.batch, Global_2.p1CopperStockpile + "", player.rect.x + 101, player.rect.y - 16);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, Global_2.p1CopperStockpile + "", player.rect.x + 100, player.rect.y - 15);
				
				if(Global_2.p1SilverStockpile > 0) {
					silverHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 55);
					game.font.setColor(Color.GRAY);
					game.font.draw(game.batch, Global_2.p1SilverStockpile + "", player.rect.x + 101, player.rect.y - 41);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, Global_2.p1SilverStockpile + "", player.rect.x + 100, player.rect.y - 40);
				}
				if(Global_2.p1GoldStockpile > 0) {
					goldHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 80);
					game.font.setColor(Color.YELLOW);
					game.font.draw(game.batch, Global_2.p1GoldStockpile + "", player.rect.x + 101, player.rect.y - 66);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, Global_2.p1GoldStockpile + "", player.rect.x + 100, player.rect.y - 65);
				}
				if(Global_2.p1PlatinumStockpile > 0) {
					platinumHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 105);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, Global_2.p1PlatinumStockpile + "", player.rect.x + 101, player.rect.y - 91);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, Global_2.p1PlatinumStockpile + "", player.rect.x + 100, player.rect.y - 90);
				}
				///////////// SCOREBOARD /////////////
				game.font.getData().setScale(1);
				game.font.setColor(Color.WHITE);
				// The scoreboard uses fixed world coordinates near the top of the 1010-high world,
				// so it stays put while the player moves.
				game.font.draw(game.batch, player.p1displayScore, 12, 998);
				game.font.setColor(Color.ORANGE);
				game.font.draw(game.batch, player.p1displayScore, 13, 999);
				
	            game.font.setColor(Color.BROWN);
				// rcr.Timer counts world frames, so the number shown rises by one each frame, not
				// each second.
				game.font.draw(game.batch, "BBRREEAADDDD! -" + rcr.Timer, (sw / 2) - 300, 998);
				game.font.setColor(Color.SALMON);
				game.font.draw(game.batch, "BBRREEAADDDD! -" + rcr.Timer, (sw / 2) - 300, 999);
				game.font.setColor(Color.RED);
				game.font.draw(game.batch, "Level 0", 1680, 994);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "Level 0", 1681, 995);
				game.font.setColor(Color.BLACK);
				
				game.font.getData().setScale(1);
				
			game.batch.end();
			
			////////////////////
			if(!Global_2.IsMusicPaused) levelMusic.play();
			// Collision checks run after drawing, so their effects show on the next frame. Ships
			// go first, so items dropped by a ship destroyed this frame are already in the arrays
			// when the item checks run.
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
			
			// Q restarts the level: the stats are reset and a fresh LevelZero replaces this one.
			if(Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
				System.out.println("\r\r\r\r\r\r\r");
				dispose();
				Global_2.resetPlayersStats();
				onlyGoThroughLevelEndOnce = false;
				game.setScreen(new LevelZero(game));
			}
			
			// Death ends the level through LoseScreen; the camera is zeroed before leaving.
			if(player.dead) { 
				System.out.println("you are a terrible player. Feel insulted? DONT I didn't mean it");
				
				camera.position.y = 0;
				camera.position.x = 0;
				camera.update();
				
				dispose();
				game.setScreen(new LoseScreen(game, "You died!? Get that Punch Power!"));
			}
			// isDeadTimer limits this block to 40 frames. On each frame with health at or below
			// zero it counts down, plays the death sound once and keeps isDying set.
			if(Player.health <= 0 && isDeadTimer > 0) {
				isDeadTimer--;
				if(!Global_2.SetVolumeToZero && !onetime) { 
					onetime = true;
					death.play(); }
				player.isDying = true;
			}
			
			// The exit needs the portal armed by checkPlayerShipCollisions, a player that is not
			// dying, health not below zero, and a first pass. The flag keeps the tally from being
			// applied twice.
			if(portal.canHit && !player.isDying && Player.health >= 0 && !onlyGoThroughLevelEndOnce) {
				onlyGoThroughLevelEndOnce = true;
				
				// Calculate the final score from what is left in the level
				Player.score += amethystGems.size;
				Player.score += rubyGems.size;
				Player.score += topazGems.size;
				Player.score += sapphireGems.size;
				Player.score += diamondGems.size * 2;
				// Gems left in the level add 1 each (diamonds 2); then each non-empty metal kind
				// multiplies the score, and the frame count is subtracted. Example: score 10 with
				// 3 amethysts and 1 diamond gives 15; 2 copper multiply by 4 for 60; at Timer 500
				// the result is -440. Empty kinds are skipped so they do not multiply by zero.
				if(copperMetals.size > 0) { Player.score *= copperMetals.size * 2; }
				if(silverMetals.size > 0) { Player.score *= silverMetals.size * 4; }
				if(goldMetals.size > 0) { Player.score *= goldMetals.size * 6; }
				if(platinumMetals.size > 0) { Player.score *= platinumMetals.size * 8; }
				
				Player.score -= rcr.Timer;
				
				player.updatep1ScoreDisplay();
				// playSoundOnce also tells dispose(), called just below, to leave reverseSlide
				// open.
				if(!Global_2.SetVolumeToZero && !playSoundOnce) { playSoundOnce = true;
					reverseSlide.play();
				}
				camera.position.y = 0;
				camera.position.x = 0;
				camera.update();
				
				dispose();
				game.setScreen(new Store(game));
			}
			
			// ArriveTimer stops at zero rather than going below it.
			if(rcr.ArriveTimer > 0) { rcr.ArriveTimer--; }
			
			rcr.Timer++;
			// The shake update comes after every draw and check of the frame.
			update(delta);
		} else {
			// Intro screen at fixed world positions. Each line is drawn twice in two colours one
			// unit apart, and introMessageTimer is shown as the frames left.
			game.font.getData().setScale(1);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "Welcome to level Zero!", (sw / 2) - 300, 690);
			game.font.setColor(Color.PURPLE);
			game.font.draw(game.batch, "Welcome to level Zero!", (sw / 2) - 300, 688);

			game.font.setColor(Color.RED);
			game.font.draw(game.batch, "I'm sorry, just get the BREAD and get to the PORTAL", 510, 594);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "I'm sorry, just get the BREAD and get to the PORTAL", 510, 595);
			game.font.setColor(Color.BLACK);
			
			game.font.setColor(Color.GREEN);
			game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer + " units", 510, 394);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer + " units", 510, 395);
			game.font.setColor(Color.BLACK);
			
			game.font.setColor(Color.CYAN);
			game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer + " units", 610, 194);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer + " units", 610, 195);
			game.font.setColor(Color.BLACK);
			game.font.getData().setScale(1);
			
			game.batch.end();
			
			// A left click skips the intro; it is ignored while paused.
			if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && !Global_2.IsPaused && !isIntroMessageOver) { introMessageTimer = 0; System.out.println("this is doing something?, right? :O"); }
			
			// Once the timer reaches zero, the flag is set on the same frame, so the world draws
			// from the next frame. This also holds when a click zeroed the timer.
			if(introMessageTimer > 0) introMessageTimer--;
			if(introMessageTimer <= 0) isIntroMessageOver = true;
		}
		}
	}
	
	/**
	 * Handles the player's part of the bread goal. Touching bread that no student holds marks it
	 * carried by the player, and touching the portal with it sets portal.canHit, which render()
	 * turns into the level end.
	 */
	private void checkPlayerShipCollisions() {
		// isCarriedByPlayer is not tested, so this repeats on every frame of overlap;
		// playOnlyOneTime keeps the sound to once.
		if(player.rect.overlaps(bread.rect) && !bread.isCarried) {
			bread.isCarriedByPlayer = true;
			
			if(!Global_2.SetVolumeToZero && !playOnlyOneTime) { playOnlyOneTime = true; player.playRandomEatSound(11); }
		}
		
		if(player.rect.overlaps(portal.rect) && bread.isCarriedByPlayer) { portal.canHit = true; System.out.println("we are overlapping the portal and bread is carried");}
	}

	/**
	 * Pattern shared by the item checks, here for topaz worth 3. Iterating a copy lets removeValue
	 * drop taken items without disturbing the loop. The player takes an item outright, and
	 * continue skips the other checks. Otherwise the first student or ship to touch an uncarried
	 * item claims it, raising its stockpile and tagging the item with its uuid. A student costs 1
	 * point, a ship the item's value. A carried item can still be taken by the player, since that
	 * test ignores isCarried.
	 */
	private void checkTopazCollisions(Array<Topaz> topazGems) {
		for(Topaz d : new Array<>(topazGems)) {
			if(d.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score += 3;
				Global_2.p1TopazStockpile++;
				d.isDead = true;
				topazGems.removeValue(d, true);
				continue;
			}
			for(Student st : students) {
				if(st.rect.overlaps(d.rect) && !d.isCarried) {
					if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					st.topazStockpile++;
					d.uuid = st.uuid;
					d.isCarried = true;
				}
			}
			for(EvilShip es : evilShips) {
				if(es.rect.overlaps(d.rect) && !d.isCarried) {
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
	 * Silver is worth 8 to the player and costs 8 when a ship claims it; otherwise it follows the
	 * topaz pattern.
	 */
	private void checkSilverCollisions(Array<Silver> silverMetals) {
		for(Silver d : new Array<>(silverMetals)) {
			if(d.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score += 8;
				Global_2.p1SilverStockpile++;
				d.isDead = true;
				silverMetals.removeValue(d, true);
				continue;
			}
			for(Student st : students) {
				if(st.rect.overlaps(d.rect) && !d.isCarried) {
					if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					st.silverStockpile++;
					d.uuid = st.uuid;
					d.isCarried = true;
				}
			}
			for(EvilShip es : evilShips) {
				if(es.rect.overlaps(d.rect) && !d.isCarried) {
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
	 * Sapphire is worth 6 and costs 6 when a ship claims it; otherwise it follows the topaz
	 * pattern.
	 */
	private void checkSapphireCollisions(Array<Sapphire> sapphireGems) {
		for(Sapphire d : new Array<>(sapphireGems)) {
			if(d.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score += 6;
				Global_2.p1SapphireStockpile++;
				d.isDead = true;
				sapphireGems.removeValue(d, true);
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
				if(es.rect.overlaps(d.rect) && !d.isCarried) {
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
	 * Ruby is worth 7 and costs 7 when a ship claims it; otherwise it follows the topaz pattern.
	 */
	private void checkRubyCollisions(Array<Ruby> rubyGems) {
		for(Ruby d : new Array<>(rubyGems)) {
			if(d.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score += 7;
				Global_2.p1RubyStockpile++;
				d.isDead = true;
				rubyGems.removeValue(d, true);
				continue;
			}
			for(Student st : students) {
				if(st.rect.overlaps(d.rect) && !d.isCarried) {
					if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					st.rubyStockpile++;
					d.uuid = st.uuid;
					d.isCarried = true;
				}
			}
			for(EvilShip es : evilShips) {
				if(es.rect.overlaps(d.rect) && !d.isCarried) {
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
	 * Platinum is worth 25, the most of any item, and costs 25 when a ship claims it.
	 */
	private void checkPlatinumCollisions(Array<Platinum> platinumMetals) {
		for(Platinum d : new Array<>(platinumMetals)) {
			if(d.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score += 25;
				Global_2.p1PlatinumStockpile++;
				d.isDead = true;
				platinumMetals.removeValue(d, true);
				continue;
			}
			for(Student st : students) {
				if(st.rect.overlaps(d.rect) && !d.isCarried) {
					if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					st.platinumStockpile++;
					d.uuid = st.uuid;
					d.isCarried = true;
				}
			}
			for(EvilShip es : evilShips) {
				if(es.rect.overlaps(d.rect) && !d.isCarried) {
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
	 * Gold is worth 15 and costs 15 when a ship claims it; otherwise it follows the topaz pattern.
	 */
	private void checkGoldCollisions(Array<Gold> goldMetals) {
		for(Gold d : new Array<>(goldMetals)) {
			if(d.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score += 15;
				Global_2.p1GoldStockpile++;
				d.isDead = true;
				goldMetals.removeValue(d, true);
				continue;
			}
			for(Student st : students) {
				if(st.rect.overlaps(d.rect) && !d.isCarried) {
					if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					st.goldStockpile++;
					d.uuid = st.uuid;
					d.isCarried = true;
				}
			}
			for(EvilShip es : evilShips) {
				if(es.rect.overlaps(d.rect) && !d.isCarried) {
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
	 * Food differs from the other items. It raises health instead of a stockpile, a student
	 * claiming it gains no stockpile, and a ship eats it at once, removing it.
	 */
	private void checkFoodCollisions(Array<Food> foodHealth) {
		for(Food d : new Array<>(foodHealth)) {
			if(d.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score++;
				
				// The +30 applies whenever health is at or below max, and the clamp after it holds
				// health to max. Example: max 100 and health 90 give 120, then 100.
				if(Player.health <= Player.healthMax) { Player.health += 30; }
				if(Player.health >= Player.healthMax) { Player.health = Player.healthMax; }
				d.isDead = true;
				foodHealth.removeValue(d, true);
				continue;
			}
			for(Student st : students) {
				if(st.rect.overlaps(d.rect) && !d.isCarried) {
					if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					d.uuid = st.uuid;
					d.isCarried = true;
				}
			}
			for(EvilShip es : evilShips) {
				if(es.rect.overlaps(d.rect) && !d.isCarried) {
					// A ship eats food outright, gaining 20 health, held to max by the same rule
					// the player's food uses.
					if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					if(es.health <= es.healthMax) { es.health += 20; }
					if(es.health >= es.healthMax) { es.health = es.healthMax; }
					d.isDead = true;
					foodHealth.removeValue(d, true);
				}
			}
		}
	}

	/**
	 * Diamond is worth 13 and costs 13 when a ship claims it; otherwise it follows the topaz
	 * pattern.
	 */
	private void checkDiamondCollisions(Array<Diamond> diamondGems) {
		for(Diamond d : new Array<>(diamondGems)) {
			if(d.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score += 13;
				Global_2.p1DiamondStockpile++;
				d.isDead = true;
				diamondGems.removeValue(d, true);
				continue;
			}
			for(Student st : students) {
				if(st.rect.overlaps(d.rect) && !d.isCarried) {
					if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					st.diamondStockpile++;
					d.uuid = st.uuid;
					d.isCarried = true;
				}
			}
			for(EvilShip es : evilShips) {
				if(es.rect.overlaps(d.rect) && !d.isCarried) {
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
	 * Copper gives the player 2, but a ship claiming it costs only 1, the same as a student.
	 */
	private void checkCopperCollisions(Array<Copper> copperMetals) {
		for(Copper d : new Array<>(copperMetals)) {
			if(d.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score += 2;
				Global_2.p1CopperStockpile++;
				d.isDead = true;
				copperMetals.removeValue(d, true);
				continue;
			}
			for(Student st : students) {
				if(st.rect.overlaps(d.rect) && !d.isCarried) {
					if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					st.copperStockpile++;
					d.uuid = st.uuid;
					d.isCarried = true;
				}
			}
			for(EvilShip es : evilShips) {
				if(es.rect.overlaps(d.rect) && !d.isCarried) {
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
	 * Amethyst gives 1 and costs 1 whether a student or a ship claims it.
	 */
	private void checkAmethystCollisions(Array<Amethyst> amethystGems) {
		for(Amethyst d : new Array<>(amethystGems)) {
			if(d.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
				Player.score += 1;
				Global_2.p1AmethystStockpile++;
				d.isDead = true;
				amethystGems.removeValue(d, true);
				continue;
			}
			for(Student st : students) {
				if(st.rect.overlaps(d.rect) && !d.isCarried) {
					if(!Global_2.SetVolumeToZero) player.playRandomEatSound(11);
					Player.score--;
					st.amethystStockpile++;
					d.uuid = st.uuid;
					d.isCarried = true;
				}
			}
			for(EvilShip es : evilShips) {
				if(es.rect.overlaps(d.rect) && !d.isCarried) {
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
	 * Resolves contact between each live student and the player, then lets a student pick up loose
	 * bread. canHit switches roles: while it is true the student can hurt the player; after a hit,
	 * the player's kick sets it back to true.
	 */
	public void checkStudentCollisions(Array<Student> students) {
		for(Student d : students) {
			if(!d.isDead){
			// A hit costs the player 10 health and 2 points. The hit that takes health to zero or
			// below costs 100 more and starts the dying phase once.
			if(Player.health > 0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) { 
				d.canHit = false; Player.health -= 10;
				if(!Global_2.SetVolumeToZero) player.playRandomHurtSound(6);
				Player.score -= 2;
				if(!player.isDying && Player.health <= 0) { 
					Player.score -= 100; 
					if(!Global_2.SetVolumeToZero) click.play();
					player.isDying = true;
				}
			}
			// The block above clears canHit, so this one can run in the same pass: a kicking
			// player takes 10 damage and lands a kick on the same frame. A kick takes 1 health
			// while the student has health above zero, so a student at 3 needs four kicks: 3, 2,
			// 1, 0, then isDying. Each kick also costs 2 points.
			if(Player.health > 0 && d.rect.overlaps(player.rect) && !d.canHit && !d.isDying) {
				if(player.isKicking) { 
					d.canHit = true; 
					if(d.health > 0) { 
						d.health--; 
						if(!Global_2.SetVolumeToZero) d.playRandomHurtSound(6);
					}else { d.isDying = true; }
					Player.score -= 2;
					if(!player.isDying && Player.health <= 0) { 
						Player.score -= 100; 
						if(!Global_2.SetVolumeToZero) click.play();
						player.isDying = true;
					}
				}
			}
			
			// This tests bread.isCarried only. The player pickup in checkPlayerShipCollisions sets
			// isCarriedByPlayer, not isCarried.
			if(!bread.isCarried 
					&& d.rect.overlaps(bread.rect) && !d.isHolding) { 
				bread.uuid = d.uuid;
				d.isHolding = true; 
				bread.isCarried = true;
				
				if(!Global_2.SetVolumeToZero) player.playRandomEatSound(6);
				Player.score -= 2;
			}
			}
		}
	}
	
	/**
	 * For each live ship, handles the ship ramming the player, the ship's shells hitting the
	 * player and the player's shots hitting the ship. Destroying a ship drops its stockpiles at
	 * the world centre.
	 */
	public void checkEvilShipCollisions(Array<EvilShip> evilShips) {
		for(EvilShip d : evilShips) {
			if(!d.isDead) {
				// Ramming does 50 damage. The else sets canHit again on any frame without a hit,
				// including one where the ship still overlaps, so steady contact hits every other
				// frame: hit, reset, hit.
				if(Player.health > 0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) { 
					d.canHit = false; Player.health -= 50;
					if(!Global_2.SetVolumeToZero) player.playRandomHurtSound(6);
					Player.score -= 2;
					if(!player.isDying && Player.health <= 0) { 
						Player.score -= 100; 
						if(!Global_2.SetVolumeToZero) click.play();
						player.isDying = true;
					}
				}else { d.canHit = true; }
				
				///////////////// ODD WAY OF SHELLS COLLISION ///////////////
				for(Ball b : d.enemyGun.balls) {
				if(Player.health > 0 && b.rect.overlaps(player.rect) && b.canHit && !b.isDead) {
					// Clearing canHit and zeroing ballLife keep this shell from hitting again.
					b.canHit = false; b.ballLife = 0;
					// Shell damage falls as the number of ships rises; see the table method below.
					Player.health -= getDamageBasedOnHowManyShipsThereAre(evilShips);
					if(!Global_2.SetVolumeToZero) player.playRandomHurtSound(3);
					Player.score--;
				}}
				/////////////////////////-////////////////////////
				for(Ball b : player.balls) {
				if(d.health > 0 && b.rect.overlaps(d.rect) && b.canHit && !b.isDead) {
					b.canHit = false; b.ballLife = 0;
					
					// Shot damage rises with the number of ships, the reverse of the shell table.
					d.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
					
					if(!Global_2.SetVolumeToZero) player.playRandomHurtSound(3);
					Player.score++;
					
					// Kill: +100 points, the boom, and all five shared explosions move to random
					// spots within 100 units of the ship and are revived. Later shots in the same
					// pass miss, because d.health is no longer above zero.
					if(!d.isDead && d.health <= 0) { d.isDead = true; Player.score += 100; 
					if(!Global_2.SetVolumeToZero) boom.play();
					
					for(int x = 0; x < explosions.size; x++) {
						explosions.get(x).rect.x = d.rect.x + MathUtils.random(-100f, 100f);
						explosions.get(x).rect.y = d.rect.y + MathUtils.random(-100f, 100f);
						explosions.get(x).isDead = false;
						explosions.get(x).isResetAnimation = false;
					}
					
					// Drop everything the ship was carrying in the middle of the screen
					if(d.amethystStockpile > 0) {
						for(int x = 0; x < d.amethystStockpile; x++) {
							Amethyst amethyst = amethysts.obtain();
							// 960, 505 is the centre of the 1920x1010 world, so all drops stack on
							// one spot; a stockpile of 3 rubies adds three rubies there.
							amethyst.rect.x = 960;
							amethyst.rect.y = 505;
							amethystGems.add(amethyst);
						}
					}
					
					if(d.copperStockpile > 0) {
						for(int x = 0; x < d.copperStockpile; x++) {
							Copper copper = coppers.obtain();
							copper.rect.x = 960;
							copper.rect.y = 505;
							copperMetals.add(copper);
						}
					}
					
					if(d.diamondStockpile > 0) {
						for(int x = 0; x < d.diamondStockpile; x++) {
							Diamond diamond = diamonds.obtain();
							diamond.rect.x = 960;
							diamond.rect.y = 505;
							diamondGems.add(diamond);
						}
					}
					
					if(d.goldStockpile > 0) {
						for(int x = 0; x < d.goldStockpile; x++) {
							Gold gold = golds.obtain();
							gold.rect.x = 960;
							gold.rect.y = 505;
							goldMetals.add(gold);
						}
					}
					
					if(d.platinumStockpile > 0) {
						for(int x = 0; x < d.platinumStockpile; x++) {
							Platinum platinum = platinums.obtain();
							platinum.rect.x = 960;
							platinum.rect.y = 505;
							platinumMetals.add(platinum);
						}
					}
					
					if(d.rubyStockpile > 0) {
						for(int x = 0; x < d.rubyStockpile; x++) {
							Ruby ruby = rubies.obtain();
							ruby.rect.x = 960;
							ruby.rect.y = 505;
							rubyGems.add(ruby);
						}
					}
					
					if(d.sapphireStockpile > 0) {
						for(int x = 0; x < d.sapphireStockpile; x++) {
							Sapphire sapphire = sapphires.obtain();
							sapphire.rect.x = 960;
							sapphire.rect.y = 505;
							sapphireGems.add(sapphire);
						}
					}
					
					if(d.silverStockpile > 0) {
						for(int x = 0; x < d.silverStockpile; x++) {
							Silver silver = silvers.obtain();
							silver.rect.x = 960;
							silver.rect.y = 505;
							silverMetals.add(silver);
						}
					}
					
					if(d.topazStockpile > 0) {
						for(int x = 0; x < d.topazStockpile; x++) {
							Topaz topaz = topazs.obtain();
							topaz.rect.x = 960;
							topaz.rect.y = 505;
							topazGems.add(topaz);
						}
					}
					
					// Removal happens once per ship, inside the kill branch guarded by !d.isDead.
					evilShips.removeValue(d, true); }
				}}
				
			}
		}
	}
	
	/**
	 * Shell damage to the player by ship count, in pairs: 0 or 1 ships 30, 2-3 20, 4-5 10, 6-7 5,
	 * 8-9 3, 10-11 2, 12 or more 1. With 4 ships a shell does 10.
	 */
	private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;
		if(s <= 1) { return 30; }
		else if(2 == s || s == 3) { return 20; }
		else if(4 == s || s == 5) { return 10; }
		else if(6 == s || s == 7) { return 5; }
		else if(8 == s || s == 9) { return 3; }
		else if(10 == s || s == 11) { return 2; }
		else return 1;
	}
	/**
	 * Shot damage to a ship by ship count: 0 or 1 gives 10, then 12, 14, 16, 18 and 20 for each
	 * following pair, and 30 from 12 ships. With 4 ships a shot does 14, so a ship at 100 health
	 * takes 8 shots.
	 */
	private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;
		if(s <= 1) { return 10; }
		else if(2 == s || s == 3) { return 12; }
		else if(4 == s || s == 5) { return 14; }
		else if(6 == s || s == 7) { return 16; }
		else if(8 == s || s == 9) { return 18; }
		else if(10 == s || s == 11) { return 20; }
		else return 30;
	}
	
	/**
	 * Draws from 1 to numberOfSounds and plays the matching click: 1 click, 2 click2, 3 click4, 4
	 * click5, 5 click6, 6 click7. click3 has no branch, and draws above 6 play nothing.
	 */
	public void playRandomClickSound(int numberOfSounds) {
		int randomSound = MathUtils.random(1, numberOfSounds);
		if(!Global_2.SetVolumeToZero) {
			if(randomSound == 1) {
				click.play();
			}else if(randomSound == 2) {
				click2.play();
			}else if(randomSound == 3) {
				click4.play();
			}else if(randomSound == 4) {
				click5.play();
			}else if(randomSound == 5) {
				click6.play();
			}else if(randomSound == 6) {
				click7.play();
			}
		}
	}
	
	/**
	 * Frees the audio this screen created, and the player. render() calls it just before each
	 * screen switch, so these sounds must not be used afterwards.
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
		if (!playSoundOnce) reverseSlide.dispose();
	}

	@Override
	public void resize(int width, int height) {
		// The true argument recentres the camera on the world, the same point the shake rest
		// position uses.
		vport.update(width, height, true);
		
		if(!levelMusic.isPlaying() && !Global_2.IsMusicPaused) levelMusic.play();
	}

	@Override
	public void hide() {
		// Pauses the track only when Global_2.IsMusicPaused is off, leaving it untouched
		// otherwise; pause() and resume() follow the same rule.
		if(levelMusic.isPlaying() && !Global_2.IsMusicPaused) levelMusic.pause();
	}

	@Override
	public void pause() {// pause game
		if(levelMusic.isPlaying() && !Global_2.IsMusicPaused) levelMusic.pause();
	}

	@Override
	public void resume() {// resume game
		if(!levelMusic.isPlaying() && !Global_2.IsMusicPaused) levelMusic.play();
	}
}
