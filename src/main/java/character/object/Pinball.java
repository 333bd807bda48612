/*
 * Runs a small pinball table as a game object, simulating it with a dyn4j World that the
 * constructor fills with walls, deflectors, two round bumpers and two jointed flippers. Layout
 * numbers are halved into world units and drawing multiplies by scale 16, so one layout unit is 8
 * pixels. update steps the world by a fixed 1/60 s, launches and replaces the ball, drives the
 * flippers and advances counters. paintGL draws the table and also checks whether the ball touched
 * the moving target or, after goblinsTotal hits, the goal. Flags 549 and 63 in Data start and end
 * a round, and dopush1 and dopush2 are the player's inputs.
 */
package character.object;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;
import misc.Renderer;

import org.dyn4j.collision.narrowphase.Penetration;
import org.dyn4j.dynamics.Body;
import org.dyn4j.dynamics.BodyFixture;
import org.dyn4j.dynamics.CollisionAdapter;
import org.dyn4j.dynamics.World;
import org.dyn4j.dynamics.joint.RevoluteJoint;
import org.dyn4j.geometry.Circle;
import org.dyn4j.geometry.Convex;
import org.dyn4j.geometry.Mass;
import org.dyn4j.geometry.MassType;
import org.dyn4j.geometry.Polygon;
import org.dyn4j.geometry.Rectangle;
import org.dyn4j.geometry.Triangle;
import org.dyn4j.geometry.Vector2;
import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import particles.Effect;
import particles.SensorParticle;

import resources.Data;
import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class Pinball extends character.Character {
	public static final int CID = 186;
	public static GTexture[] cim;

	/**
	 * Index ranges used by paintGL: 0-1 ball, 2-3 bumper idle and lit, 4-9 flippers, 10-15 target
	 * animation, 16-19 goal animation.
	 */
	static public void init() {
		cim = new GTexture[] { ResourceLoader.loadImage("objects/pinball 1.tmp"),//0
				ResourceLoader.loadImage("objects/pinball 2.tmp"),
				ResourceLoader.loadImage("objects/bounccircle 1.tmp"),
				ResourceLoader.loadImage("objects/bounccircle 2.tmp"),
				ResourceLoader.loadImage("objects/flipper 1.tmp"),//4
				ResourceLoader.loadImage("objects/flipper 2.tmp"),
				ResourceLoader.loadImage("objects/flipper 3.tmp"),				
				ResourceLoader.loadImage("objects/flipper 4.tmp"),
				ResourceLoader.loadImage("objects/flipper 5.tmp"),//8
				ResourceLoader.loadImage("objects/flipper 6.tmp"),				
				ResourceLoader.loadImage("objects/pinball_character 1.tmp"),
				ResourceLoader.loadImage("objects/pinball_character 2.tmp"),//11				
				ResourceLoader.loadImage("objects/pinball_character 3.tmp"),
				ResourceLoader.loadImage("objects/pinball_character 4.tmp"),
				ResourceLoader.loadImage("objects/pinball_character 5.tmp"),
				ResourceLoader.loadImage("objects/pinball_character 6.tmp"),//15				
				ResourceLoader.loadImage("objects/pinball_goal 1.tmp"),
				ResourceLoader.loadImage("objects/pinball_goal 2.tmp"),
				ResourceLoader.loadImage("objects/pinball_goal 3.tmp"),//18				
				ResourceLoader.loadImage("objects/pinball_goal 4.tmp"), };
	}

	/**
	 * Per-bumper frames left to show the lit bumper texture; set to 6 on a hit and counted down in
	 * update.
	 */
	int[] image = new int[4];
	/**
	 * Per-bumper frames during which further collisions give no kick; set to 20 on a hit.
	 */
	int[] bumperCooldown = new int[4];
	int goalImage = 0;
	int characterImage = 0;
	int goalReachCount = 0;
	/**
	 * Hit area of the moving target in pixels; it jumps between the spots in pinballCharacterXs
	 * and pinballCharacterYs, which are paired by index.
	 */
	GTile pinballCharacter = new GTile(344.0f, 120.0f, 12, 12);//locations of the goblin target and goal
	GTile goalBounds = new GTile(452.0f, 32.0f, 24, 12);
	int pinballCharacterXs[] = new int[] { 344, 544, 448, 480, 536 };
	int pinballCharacterYs[] = new int[] { 120, 88, 72, 88, 112 };
	boolean hideBall = false;

	/**
	 * The single live ball, null between rounds; the bumper listeners push this body.
	 */
	Body shootBall = null;
	/**
	 * Frames until the launch force is applied to a newly added ball.
	 */
	int shootBallCooldown = 0;
	int addBallCooldown = 40;
	/**
	 * Consecutive frames the ball has been nearly still or below the table; more than 120 loses
	 * the ball.
	 */
	int slowMovingFrameCount = 0;
	/**
	 * Spare balls; the HUD clamps it to 0, and a value below 0 ends the round in update.
	 */
	int attempts = 2;
	final static int goblinsTotal = 7;
	
	/**
	 * Pixels per world unit.
	 */
	private static final float scale = 16;	
	public Pinball() {
		super(1, new GTile(464.0f, 88.0f, 0, 0));
		world = new World();
		// Positive y points down the screen, so the ball falls toward the flippers.
		world.setGravity(new Vector2(0.0, 12.0));
		 
		// Each call halves its layout rectangle into world units, e.g. (36, 2, 44, 2) gives a 22
		// by 1 box centred at (29, 1.5), spanning pixels 288 to 640 across.
		createRectBody(36.0f, 2.0f, 44.0f, 2.0f);
		createRectBody(36.0f, 18.0f, 16.0f, 2.0f);
		createRectBody(64.0f, 18.0f, 16.0f, 2.0f);
		createRectBody(36.0f, 4.0f, 2.0f, 14.0f);
		createRectBody(78, 4, 2, 14);
		createRectBody(72, 12, 4, 6);
		createRectBody(50, 20, 2, 2);
		createRectBody(64, 20, 2, 2);
		createRectBody(50, 22, 16, 2);

		addTriangleBody(38, 16, 46, 18, 38, 18);
		addTriangleBody(38, 4, 42, 4, 38, 6);
		addTriangleBody(64, 18, 72, 16, 72, 18);
		addTriangleBody(74, 4, 78, 4, 78, 6);

		// Bumper indices 0 and 1 pick their entries in image and bumperCooldown.
		addCircleBumper(48, 10, 0);
		addCircleBumper(64, 9, 1);

		pusher1 = createPolygonBody(new float[] { 53.0f, 18.5f, 57.2f, 18.8f,
				57.2f, 19.2f, 53.0f, 19.5f }, 0);
		pusher1.setMass(MassType.NORMAL);
		Mass m = pusher1.getMass();
		// Multiplying the inertia by 100 keeps ball impacts from noticeably turning the flipper,
		// so its rotation mostly follows the angular velocity set in update; zero gravity scale
		// keeps it from swinging down.
		pusher1.setMass(new Mass(m.getCenter(), m.getMass(), m.getInertia() * 100.0));
		pusher1.setGravityScale(0.0);
		// The anchor is a sensor so the ball passes through it, and the revolute joint pins the
		// flipper to it at the given world point.
		Body pusher1Anchor = createRectBody(53.25f, 18.5f, 1.0f, 1.0f);
		pusher1Anchor.getFixture(0).setSensor(true);
		RevoluteJoint j = new RevoluteJoint(pusher1, pusher1Anchor, new Vector2(26.5, 9.5));
		world.addJoint(j);

		pusher2 = createPolygonBody(new float[] { 63.0f, 19.5f, 58.8f, 19.2f,
				58.8f, 18.8f, 63.0f, 18.5f }, 1);
		pusher2.setMass(MassType.NORMAL);
		m = pusher2.getMass();
		pusher2.setMass(new Mass(m.getCenter(), m.getMass(), m.getInertia() * 100.0));
		pusher2.setGravityScale(0.0);
		Body pusher2Anchor = createRectBody(63.75f, 18.5f, 1.0f, 1.0f);
		pusher2Anchor.getFixture(0).setSensor(true);
		// Mirror of the left flipper; it swings with positive angular velocity where the left one
		// uses negative.
		j = new RevoluteJoint(pusher2, pusher2Anchor, new Vector2(31.5, 9.5));
		world.addJoint(j);
		
		this.targetID = 10000;

	}
	int doPush1 = 0;
	public void dopush1() {
		// A push starts only when none is running and the flipper is back near rest (rotation
		// above -0.005 rad); it sets 10 frames of swing, which update turns into angular velocity
		// -8, and wakes the body so the solver moves it.
		if(doPush1 == 0 && pusher1.getTransform().getRotation() > -0.005) {
			doPush1 = 10;
			pusher1.setAsleep(false);
		}
	}
	int doPush2 = 0;
	public void dopush2() {
		// Mirrored check for the right flipper, whose swing turns it the positive way.
		if(doPush2 == 0 && pusher2.getTransform().getRotation() < 0.005) {
			doPush2 = 10;
			pusher2.setAsleep(false);
		}
	}
	private Body createPolygonBody(float[] locs, int which) {
		Vector2[] vecs = new Vector2[locs.length / 2];
		// After halving, left flipper vertices shift by -0.25 and right ones by +0.25 world units.
		float ofx = (which == 0) ? -0.25f : 0.25f;
		for (int i = 0; i < vecs.length; i++)
			vecs[i] = new Vector2((double) locs[i * 2] / 2.0 + ofx,
					(double) locs[i * 2 + 1] / 2.0);

		Body rect = new Body();
		rect.addFixture(new BodyFixture(new Polygon(vecs)));
		world.addBody(rect);
		return rect;
	}

	private Body createRectBody(float lx, float ly, float lw, float lh) {
		lx = lx / 2.0f;
		ly = ly / 2.0f;
		lw = lw / 2.0f;
		lh = lh / 2.0f;

		Body rect = new Body();
		rect.addFixture(new BodyFixture(new Rectangle(lw, lh)));
		// A dyn4j Rectangle is centred on the body origin, so translating by corner plus half size
		// puts its top-left corner at (lx, ly).
		rect.translate(lx + (double) lw / 2.0, ly + (double) lh / 2.0);
		world.addBody(rect);
		return rect;
	}

	private void addCircleBumper(int lx, int ly, final int which) {
		Body circle = new Body();
		// Radius 23/32 is above 0.5, which paintGL uses to tell bumpers from the 0.5 ball.
		circle.addFixture(new BodyFixture(new Circle(23.0 / 32.0)));
		circle.translate((double) lx / 2.0, (double) ly / 2.0);
		world.addBody(circle);

		// The listener is called for every collision in the world, so it checks that this bumper
		// is one of the pair; returning true lets the contact resolve normally.
		world.addListener(new CollisionAdapter() {
			public boolean collision(Body b1, BodyFixture bf1, Body b2,
					BodyFixture bf2, Penetration p) {
				if (bumperCooldown[which] > 0)
					return true;
				if (b1.equals(circle) || b2.equals(circle)) {
					bumperCooldown[which] = 20;
					image[which] = 6;
					
					// Kicks the ball away from the bumper centre along the line between them with
					// a force from 400 up to 500; a ball straight to the right gives angle 0 and a
					// purely +x force.
					double difx = shootBall.getTransform().getTranslationX()
							- circle.getTransform().getTranslationX();
					double dify = shootBall.getTransform().getTranslationY()
							- circle.getTransform().getTranslationY();
					double angle = Math.atan2(dify, difx);
					
					double force = 400.0f + r.nextFloat() * 100.0f;
					shootBall.applyForce(new Vector2(force * Math.cos(angle),
							force * Math.sin(angle)));

				}
				return true;
			}
		});
	}

	private void addTriangleBody(int lx1, int ly1, int lx2, int ly2, int lx3,
			int ly3) {
		Body trian = new Body();
		// Vertices are halved into world units like the rectangles.
		trian.addFixture(new BodyFixture(new Triangle(new Vector2(
				(double) lx1 / 2.0, (double) ly1 / 2.0), new Vector2(
				(double) lx2 / 2.0, (double) ly2 / 2.0), new Vector2(
				(double) lx3 / 2.0, (double) ly3 / 2.0))));
		world.addBody(trian);
	}
	float anim = 0;
	public void paintGL(float x, float y) {
		super.paintGL(x, y);
		// While flag 63 is set the HUD hides at once; otherwise anim closes 5% of its gap to flag
		// 549 (0 or 1) per frame, so the panel fades in and out.
		if (Data.getb(63))
			anim = 0;
		else
			anim += (Data.getbtoi(549) - anim) * 0.05f;
		if(anim > 0) {
			Renderer.setColor(0.1f, 0.1f, 0.1f, 0.8f * anim);
			Renderer.fillRect(0, 224, 100, 28);
			Renderer.clearColor();
			GL11.glColor4f(1.0f, 1.0f, 1.0f, anim);
			Resources.fonts[2].drawString("Remaining balls: " + (attempts > 0 ? attempts : 0), 3, 226);
			Resources.fonts[2].drawString("Remaining goblins: " + (goblinsTotal - goalReachCount), 3, 240);
			GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
		// goalImage / 8 picks the frame: 0 gives cim[16], and the 8..31 loop kept by update gives
		// cim[17..19]. characterImage 0..7 shows cim[10], then its 8..47 loop gives cim[11..15].
		Texture.drawTexture(cim[16 + goalImage / 8], 448 - x, 32 - y);
		Texture.drawTexture(cim[10 + characterImage / 8], pinballCharacter.locx - 2 - x, pinballCharacter.locy - 2 - y);

		float x2 = x;
		float y2 = y;
		int which = 0;
		for (int i = 0; i < world.getBodyCount(); i++) {
			Body b = world.getBody(i);
			Convex shape = b.getFixture(0).getShape();

			// Only round bodies are drawn here: radius above 0.5 means a bumper, counted in body
			// order by which to find its image entry, and the 0.5 ball is drawn unless flag 63 is
			// set.
			if (shape instanceof Circle) {
				Circle c = (Circle) shape;
				if (c.getRadius() > 0.5) {
					//render bumpers
					float bx = (float) b.getTransform().getTranslationX()
							* scale - x2;
					float by = (float) b.getTransform().getTranslationY()
							* scale - y2;
					float bw = (float) c.getRadius() * 2.0f * scale;
					float bh = bw;
					Texture.drawTextureRotated(
							cim[image[which] > 0 ? 3 : 2], bx - bw / 2.0f
									- 4.0f, by - bh / 2.0f - 4.0f, GMath
									.toDegrees((float) b.getTransform()
											.getRotation()));

					which++;
				} else if(!Data.getb(63)){
					//render ball
					float bx = (float) b.getTransform().getTranslationX()
							* scale - x2;
					float by = (float) b.getTransform().getTranslationY()
							* scale - y2;
					float br = (float) c.getRadius() * scale;
					float pnx = bx - br;
					float pny = by - br;

					Texture.drawTextureRotated(cim[1], pnx, pny, br * 2.0f,
							br * 2.0f, GMath.toDegrees((float) b.getTransform()
									.getRotation()));
					
					// Turns pnx and pny back into the ball centre in table pixels so they match
					// the pixel tiles tested below.
					pnx += x2 + br;
					pny += y2 + br;
					
					// Tests the centre and the four points one radius left, right, up and down.
					if(pinballCharacter.containsPoint(pnx, pny) || pinballCharacter.containsPoint(pnx - br, pny) ||
							pinballCharacter.containsPoint(pnx + br, pny) || pinballCharacter.containsPoint(pnx, pny - br) ||
							pinballCharacter.containsPoint(pnx, pny + br)) {
						// The new spot is random and differs from the current one.
						int index;
						do {
							index = r.nextInt(pinballCharacterXs.length);
						} while (pinballCharacterXs[index] == pinballCharacter.locx
								&& pinballCharacterYs[index] == pinballCharacter.locy);
						pinballCharacter.locx = pinballCharacterXs[index];
						pinballCharacter.locy = pinballCharacterYs[index];
						goalReachCount++;
						
						// After goblinsTotal hits the target leaves the table and goalImage 8
						// starts the goal animation; only then does the goal test below apply.
						if(goalReachCount >= goblinsTotal) {
							pinballCharacter.locx = -1000000.0f;
							goalImage = 8;
						}
					}
					if(goalReachCount >= goblinsTotal) {
						if(goalBounds.containsPoint(pnx, pny) || goalBounds.containsPoint(pnx - br, pny) ||
								goalBounds.containsPoint(pnx + br, pny) || goalBounds.containsPoint(pnx, pny - br) ||
								goalBounds.containsPoint(pnx, pny + br)) {
							// Reaching the goal spawns a SensorParticle, clears flag 549 and sets
							// flag 63, which ends play and hides the ball and HUD.
							cs.bullets.add(new SensorParticle(680.0f, 200.0f, 10100));
							Data.setb(false, 549);
							Data.setb(true, 63);
							PlayPanel.bflash = 40;
						}
					}
				}
			} else if (!(shape instanceof Rectangle) && (b == pusher1 || b == pusher2)) {
				//render pushers
				Polygon pl = (Polygon) shape;
				// Draws the flipper in its own translated and rotated frame, placing the texture
				// from its first local vertex with per-side pixel offsets.
				GL11.glPushMatrix();
				GL11.glTranslated(b.getTransform().getTranslationX() * scale - x2, b
						.getTransform().getTranslationY() * scale - y2, 0.0);
				GL11.glRotated(Math.toDegrees(b.getTransform().getRotation()), 0.0, 0.0, 1.0);
				boolean isLeft = b == pusher1;
				Texture.drawTexture(cim[isLeft ? 5 : 8],
						(float) pl.getVertices()[0].x * scale - (isLeft ? 0 : 32), (float) pl
								.getVertices()[0].y
								* scale - (isLeft ? 12.5f : 20.5f));
				GL11.glPopMatrix();
			}
		}
	}

	int frame = 0;
	Body pusher1;
	Body pusher2;
	World world;
	/**
	 * Each ball made by addBall is appended here.
	 */
	GParticleList<Body> bodies = new GParticleList<Body>();

	public void addBall() {
		Body circle = new Body();
		BodyFixture bf = new BodyFixture(new Circle(0.5));
		bf.setRestitution(0.6);
		circle.addFixture(bf);
		// (38.5, 8.5) world units is pixel (616, 136), where the effect is spawned; the ball waits
		// 40 frames before launch.
		circle.translate(38.5, 8.5);
		circle.setMass(MassType.NORMAL);
		world.addBody(circle);
		bodies.add(circle);
		cs.effectsa.add(new Effect(616, 136, 2));
		shootBallCooldown = 40;
		shootBall = circle;
	}

	public void update() {
		super.update();
		// attempts drops below 0 on the third lost ball; clearing flag 549 here sends this same
		// update into the reset branch below.
		if(attempts < 0)
			Data.setb(false, 549);
		for (int i = 0; i < bumperCooldown.length; i++)
			if (bumperCooldown[i] > 0)
				bumperCooldown[i]--;

		if (shootBallCooldown > 0) {
			shootBallCooldown--;
			if (shootBallCooldown == 0 && shootBall != null) {
				// The launch is an upward force of 900 to 1099 plus a random torque below 1.
				shootBall.applyForce(new Vector2(0.0, -900 - r
						.nextInt(200)));
				shootBall.applyTorque(r.nextFloat());
			}
		}

		// While flag 549 is set, a round with no ball gets one after 40 frames; the counter then
		// stays at 0, so later balls come from the lost-ball path, until the else branch resets
		// it.
		if(Data.getb(549)) {
			if (addBallCooldown > 0) {
				addBallCooldown--;
				if (addBallCooldown == 0)
					addBall();
			}
		}
		else {
			// With the flag cleared, the ball, target spot, hit count and attempts return to their
			// start values; goalImage is kept once flag 63 marks the goal reached.
			addBallCooldown = 40;
			if(shootBall != null) {
				cs.effectsa.add(new Effect((float) (shootBall.getTransform().getTranslationX() * 16.0), (float) (shootBall.getTransform().getTranslationY() * 16.0), 2));
				world.removeBody(shootBall);
				slowMovingFrameCount = 0;
				goalReachCount = 0;
				pinballCharacter.locx = pinballCharacterXs[0];
				pinballCharacter.locy = pinballCharacterYs[0];
				if (!Data.getb(63)) goalImage = 0;
				attempts = 2;
				shootBall = null;
			}
		}
		if (shootBall != null) {
			final float epsilon = 0.0011f;
			Vector2 v = shootBall.getChangeInPosition();
			// Counts frames where the ball is below pixel y 160 or moved less than 0.0011 world
			// units on both axes in the last step; 121 such frames in a row lose the ball and
			// serve another.
			if (shootBall.getTransform().getTranslationY() * scale > 160.0 || (GMath.abs(v.x) < epsilon && GMath.abs(v.y) < epsilon))
				slowMovingFrameCount++;					
			else
				slowMovingFrameCount = 0;

			if (slowMovingFrameCount > 120) {
				//remove ball
				cs.effectsa.add(new Effect((float) (shootBall.getTransform().getTranslationX() * 16.0), (float) (shootBall.getTransform().getTranslationY() * 16.0), 2));
				world.removeBody(shootBall);
				slowMovingFrameCount = 0;
				attempts--;
				addBall();
			}
		}

		if(Data.getb(63)) {
			// Once flag 63 is set the target is put off the table again on every update.
			goalReachCount = -1;
			pinballCharacter.locx = -1000000.0f;
		}
		// A push holds angular velocity -8 for its 10 frames; afterwards the flipper turns back at
		// 4 until its rotation reaches 0 and then stops, so its rest angle is 0.
		if(doPush1 > 0) {
			doPush1--;
			pusher1.setAngularVelocity(-8.0);
		} else if (pusher1.getTransform().getRotation() < 0.0) {
			pusher1.setAngularVelocity(4.0);
		} else {
			pusher1.setAngularVelocity(0.0);
		}
		if(doPush2 > 0) {
			doPush2--;
			pusher2.setAngularVelocity(8.0);
		} else if (pusher2.getTransform().getRotation() > 0.0) {
			pusher2.setAngularVelocity(-4.0);
		} else {
			pusher2.setAngularVelocity(0.0);
		}

		for (int i = 0; i < image.length; i++)
			if (image[i] > 0)
				image[i]--;

		for (int i = 0; i < bodies.size() - 10000; i++) {
			Body b = bodies.get(i);
			float bx = (float) b.getTransform().getTranslationX() * scale;
			float by = (float) b.getTransform().getTranslationY() * scale;
			// Bodies inside the pixel box x 376..504, y 64..112 get restitution 1.7 so they bounce
			// out harder; elsewhere it is 0.4.
			if(bx > 32 + 344 && bx < 32 + 472 && by > 32 + 32 && by < 32 + 80) {
				b.getFixture(0).setRestitution(1.7);
			}
			else
				b.getFixture(0).setRestitution(0.4);
		}

		// Once nonzero, goalImage runs 8..31 and wraps to 8; characterImage loops 8..47 the same
		// way.
		if (goalImage > 0) {
			goalImage++;
			if(goalImage >= 32)
				goalImage = 8;
		}
		characterImage++;
		if(characterImage >= 48)
			characterImage = 8;
		// While a round is active this object registers itself as HeroCharacter's power3 object
		// each frame.
		if(Data.getb(549)) {
			HeroCharacter.power3Object = this;
			HeroCharacter.power3Active++;
		}
		// One fixed 1/60 s step per update, whatever the real frame time.
		world.update(1.0f / 60.0f);
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public int getID() {
		return this.CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		// Only the id is saved, matching the 4 bytes reported below; readCharacter builds a fresh
		// table, so no round state survives a save.
		fos.writeInt(186);
	}

	@Override
	public int getBytesForCharacter() {
		return 4;
	}

	public static Pinball readCharacter(DataInputStream dis) throws Exception {
		return (Pinball) new Pinball();
	}
}
