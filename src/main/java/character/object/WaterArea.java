/*
 * Models a rectangular body of water that, in init0, builds a WaterSurface with the same bounds
 * and adds it to the character system, then keeps it aligned each update. update absorbs falling
 * water particles into surface ripples, sets the hero's static in-water and jump flags, grants a
 * double jump when leaving the surface band, spawns bubbles around the hero and from the bottom,
 * and kicks the surface with splashes when the hero enters or leaves. Exclusion rectangles are
 * painted white over a black body in paintGLtex, and serialisation writes the exclusions before
 * the bounds.
 */
package character.object;

import character.Character;
import character.CharacterSystem;
import character.HeroCharacter;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import mainPackage.Settings;

import misc.GMath;
import misc.GParticleList;
import misc.Renderer;

import org.lwjgl.opengl.GL11;

import particles.BulletParticle;
import particles.Effect;
import particles.WaterParticle;

import resources.Data;
import resources.Resources;

import texture.Texture;

public class WaterArea extends Character {

	public static final int CID = 31;

	public static void init() {
	}

	public WaterSurface wa; // watersurface data
	public boolean in = false; // is hero in?

	int numExclusions = 0; // number of exclusion rectangles (4 ints each)
	int bbFrame = 0; // frames since the last bubble from below
	/**
	 * Flat list of rectangles, four ints each (x and y offset from the area's corner, width,
	 * height), numExclusions long.
	 */
	int[] exclusions;

	public WaterArea(GTile bounds) {
		this(bounds, 0, null);
	}

	public WaterArea(GTile bounds, int numExclusions, int[] exclusions) {
		super(1, bounds);
		this.numExclusions = numExclusions;
		this.exclusions = exclusions;

		targetID = 10000;
	}

	public void die() {
	}

	/**
	 * Level 147 with flag 59 set removes the area before a surface is made; update returns early
	 * at life 0, so wa is only read once it has been created.
	 */
	public void init0() {
		if (pp.currentLevel == 147 && Data.getb(59)) {
			life = 0;
		}
		if (life > 0) {
			wa = new WaterSurface(new GTile(bounds.locx, bounds.locy,
					bounds.width, bounds.height));
			cs.add(wa);
		}
	}

	public void paintGL(float x, float y) {
		if (life == 0) {
			return;
		}
		if (!Settings.useShaders) {
			Renderer.setColor(0f, 0.51f, 0.53f, 0.4f);
			// Fallback fill without shaders, starting 32 px below the top where the surface strip
			// ends.
			Renderer.fillRect(bounds.locx - x, bounds.locy + 32 - y,
					bounds.width, Math.max(bounds.height - 32, 0));
			Renderer.clearColor();
		}
	}

	public void paintGLtex(float x, float y) {
		if (life == 0) {
			return;
		}
		// Black body, then white exclusion rectangles painted over it at offsets from the area's
		// corner.
		Renderer.setColor(0, 0, 0, 1);
		Renderer.fillRect(bounds.locx - x, bounds.locy + 32 - y, bounds.width,
				Math.max(bounds.height - 32, 0));
		Renderer.setColor(1, 1, 1, 1);
		for (int i = 0; i < numExclusions * 4; i += 4) {
			Renderer.fillRect(bounds.locx - x + exclusions[i], bounds.locy
					+ exclusions[i + 1] - y, exclusions[i + 2],
					exclusions[i + 3]);
		}
		Renderer.clearColor();
	}

	public void update() {
		if (life == 0) {
			return;
		}
		super.update();

		((WaterSurface) wa).bounds.locx = bounds.locx;
		((WaterSurface) wa).bounds.locy = bounds.locy;

		// Each water particle is lifted 2 px for the containment test and put back afterwards;
		// only original particles are absorbed, so the non-original spray added here is never
		// absorbed again.
		for (int i = 0; i < cs.water.size(); i++) {
			WaterParticle wp = cs.water.get(i);
			wp.locy -= 2;
			if (wp.original && bounds.containsParticle(wp)) {
				// Surface points are 2 px apart, so a particle 37 px right of the left edge hits
				// point 18; the index is clamped to the ends.
				int index = (int) ((wp.locx - bounds.locx) / 2);
				if (index < 0) {
					index = 0;
				} else if (index >= wa.points.length) {
					index = wa.points.length - 1;
				}

				if (wa.points[index].speed < 3 && r.nextInt(7) == 1) {
					wa.points[index].speed += 0.2f;
				}

				wp.life = 0;

				if (r.nextInt(10) == 0) {
					cs.water.add(new WaterParticle(wp.locx, bounds.locy
							+ wa.points[index].speed, r.nextFloat() * 1 - 0.5f,
							-1.1f - r.nextFloat() * 0.25f, 100, false));
				}
			}
			wp.locy += 2;
		}

		boolean inside = ((HeroCharacter) cs.hero).bounds
				.intersectsTile(bounds);

		// The flags are ORed so several areas can set them; the area is tested 4 px lower for
		// inWater and 18 px lower for jumpWater. On level 77 the test is skipped while the hero is
		// at x >= 256 and y >= 224.
		if (pp.currentLevel != 77
				|| !(((HeroCharacter) cs.hero).bounds.locx >= 256 && ((HeroCharacter) cs.hero).bounds.locy >= 224)) {
			bounds.locy += 4;
			HeroCharacter.inWater = HeroCharacter.inWater
					|| ((HeroCharacter) cs.hero).bounds.intersectsTile(bounds);
			bounds.locy -= 4;

			bounds.locy += 18;
			HeroCharacter.jumpWater = HeroCharacter.jumpWater
					|| ((HeroCharacter) cs.hero).bounds.intersectsTile(bounds);
			bounds.locy -= 18;
		}

		// bounce off top of water
		bounds.locy += 18;
		// If the hero is outside the band shifted 18 px down but undoing this frame's vely would
		// put it inside, it has just left that band, so doubleJump is set.
		if (!((HeroCharacter) cs.hero).bounds.intersectsTile(bounds)) {
			((HeroCharacter) cs.hero).bounds.locy -= ((HeroCharacter) cs.hero).bounds.vely;
			if (((HeroCharacter) cs.hero).bounds.intersectsTile(bounds)) {
				cs.hero.doubleJump = true;
			}
			((HeroCharacter) cs.hero).bounds.locy += ((HeroCharacter) cs.hero).bounds.vely;
		}
		bounds.locy -= 18;
		// end bounce from top of water

		int totalBubbles;
		float bblocx, bblocy;

		if (inside) {
			// Bubbles start at the hero's left or right edge, plus or minus 3 px, at a random
			// height within it.
			bblocx = ((HeroCharacter) cs.hero).bounds.locx
					+ r.nextInt(2)
					* ((HeroCharacter) cs.hero).bounds.width
					+ r.nextFloat() * 6 - 3;
			bblocy = ((HeroCharacter) cs.hero).bounds.locy + r.nextFloat()
					* ((HeroCharacter) cs.hero).bounds.height;
			if (((HeroCharacter) cs.hero).bounds.vely > 0.4f
					&& bounds.height > 48) {
				// Falling faster than 0.4 in water deeper than 48 px: 50 frames in gives
				// max((30-50)/2, 2) = 2, so 1 or 2 bubbles evenly; 10 frames in gives max(32/6, 2)
				// = 5, a 1 in 5 chance of one.
				if (cs.hero.inWaterFrames > 60) {
					totalBubbles = 2 + r.nextInt(2);
				} else if (cs.hero.inWaterFrames > 40) {
					totalBubbles = 1
							+ (r.nextInt(Math.max((30 - cs.hero.inWaterFrames) / 2,
									2)) == 1 ? 1 : 0);
				} else if (cs.hero.inWaterFrames > 0) {
					totalBubbles = r.nextInt(Math.max((42 - cs.hero.inWaterFrames) / 6,
							2)) == 1 ? 1 : 0;
				} else { // old bubbles
					// Otherwise a rare single bubble, 1 in 50, from near the top centre of the
					// hero.
					bblocx = ((HeroCharacter) cs.hero).bounds.getCenterX()
							+ r.nextFloat() * 2 - 1;
					bblocy = ((HeroCharacter) cs.hero).bounds.locy
							+ r.nextFloat() * 2 + 2;
					totalBubbles = r.nextInt(50) == 1 ? 1 : 0;
				}
			} else { // old bubbles
				bblocx = ((HeroCharacter) cs.hero).bounds.getCenterX()
						+ r.nextFloat() * 2 - 1;
				bblocy = ((HeroCharacter) cs.hero).bounds.locy + r.nextFloat()
						* 2 + 2;
				totalBubbles = r.nextInt(50) == 1 ? 1 : 0;
			}
			for (int i = 0; i < totalBubbles; i++) {
				cs.bullets.add(new BulletParticle(bblocx, bblocy, 0, 0, 300,
						-10, 15, 0) {

					// Picks from four bubble textures when the hero has zero frames in water,
					// three otherwise.
					int bblindex = WaterArea.cs.hero.inWaterFrames == 0 ? r.nextInt(4)
							: r.nextInt(3);
					float nvar = r.nextFloat() * 6.28f;
					float opac = 0.7f + r.nextFloat() * 0.15f;

					public void paintGL(float x, float y) {
						GL11.glColor4f(1, 1, 1, opac);
						Texture.drawTextureCenter(
								Resources.projectileTextures[bindex][bblindex],
								locx - x + GMath.sin(nvar) * 1.7f, locy - y,
								Resources.projectileTextures[bindex][bblindex]
										.getWidth()
										* (1.05f + GMath.sin(nvar * 2.5f + 1.2f)
												* 0.17f),
								Resources.projectileTextures[bindex][bblindex]
										.getHeight()
										* (0.89f + GMath.sin(nvar * 2.25f)
												* 0.12f));
						GL11.glColor4f(1, 1, 1, 1);
					}

					public void update(CharacterSystem cs) {
						// Sideways drift is nudged back once past 0.3 either way and upward speed
						// grows until about -1, with vertical jitter; nvar drives the wobble in
						// paintGL.
						velx += r.nextFloat() * 0.05f - 0.025f;
						if (velx > 0.3f) {
							velx -= r.nextFloat() * 0.04f;
						} else if (velx < -0.3f) {
							velx += r.nextFloat() * 0.04f;
						}
						vely -= 0.008f + r.nextFloat() * 0.005;
						if (vely < -1) {
							vely += r.nextFloat() * 0.01f + 0.003f;
						}
						locx += velx;
						locy += vely + r.nextFloat() * 0.8 - 0.4f;
						nvar += r.nextFloat() * 0.04f + 0.08f;
					}

					public boolean eol(CollisionMap cmap) {
						// Collision data 1 marks water; a bubble whose point 3 px above leaves it
						// is removed and may pull the surface point above it down by 0.55.
						final boolean outOfWater = cmap.getData(locx,
								locy - 3) != 1;
						if (outOfWater) { // bubble escapes water
							int index = (int) ((locx - WaterArea.this.bounds.locx) / 2);
							if (index < 0) {
								index = 0;
							} else if (index >= WaterArea.this.wa.points.length) {
								index = WaterArea.this.wa.points.length - 1;
							}
							if (WaterArea.this.wa.points[index].speed < 3
									&& r.nextInt(7) == 1) {
								WaterArea.this.wa.points[index].speed -= 0.55f;
							}
						}
						if (outOfWater || r.nextInt(70) == -2) {
							return true;
						} else {
							return false;
						}
					}

					public boolean inCharacter(Character c) {
						return false;
					}

					public void collision(GParticleList<Effect> beffects) {
					}
				});
			}
		}

		if (!in && inside) {
			in = true;
			// Entering: the point under the hero gets speed vely*3 clamped to 3..10; vely 2 gives
			// 6, then int(6*2.1) = 12 plus 0..3 splash particles.
			int index = (int) ((((HeroCharacter) cs.hero).bounds.locx - bounds.locx) / 2);
			if (index < 0) {
				index = 0;
			} else if (index >= wa.points.length) {
				index = wa.points.length - 1;
			}
			wa.points[index].speed = GMath.max(
					GMath.min(((HeroCharacter) cs.hero).bounds.vely * 3, 10), 3);

			for (int i = 0; i < (int) (wa.points[index].speed * 2.1f)
					+ r.nextInt(4); i++) {
				cs.water.add(new WaterParticle(
						((HeroCharacter) cs.hero).bounds.getCenterX(),
						bounds.locy + wa.points[index].speed, r.nextFloat()
								* 1.5f - 0.75f,
						-1.9f - r.nextFloat() * 0.6f, 100, false));
			}
		} else if (in && !inside) {
			in = false;
			// Leaving: speed becomes -clamp(-vely*2, 2, 7); vely -2.5 gives -5, so 10 plus 0..3
			// particles start 5 px below the top.
			int index = (int) ((((HeroCharacter) cs.hero).bounds.locx - bounds.locx) / 2);
			if (index < 0) {
				index = 0;
			} else if (index >= wa.points.length) {
				index = wa.points.length - 1;
			}
			wa.points[index].speed = -GMath.max(
					GMath.min(-((HeroCharacter) cs.hero).bounds.vely * 2, 7), 2);

			for (int i = 0; i < (int) (-wa.points[index].speed * 2.1f)
					+ r.nextInt(4); i++) {
				cs.water.add(new WaterParticle(
						((HeroCharacter) cs.hero).bounds.getCenterX(),
						bounds.locy - wa.points[index].speed, r.nextFloat()
								* 1.5f - 0.75f,
						-1.9f - r.nextFloat() * 0.6f, 100, false));
			}
		}

		// water bubbles from below (old)
		bbFrame++;
		// After 40 frames, a 1 in 20 chance per frame of a bubble effect at a random point inset 6
		// px from the sides and 8 from the top; that point and the four 8 px around it must be
		// clear of the collision map, and the timer resets only when one is placed.
		if (bbFrame > 40) {
			if (r.nextInt(20) == 1) {
				bblocx = bounds.locx + 6 + r.nextFloat() * (bounds.width - 12);
				bblocy = bounds.locy + 8 + r.nextFloat()
						* (bounds.height - 8);
				if (!cs.cmap.containsPoint(bblocx, bblocy)
						&& !cs.cmap.containsPoint(bblocx - 8, bblocy)
						&& !cs.cmap.containsPoint(bblocx + 8, bblocy)
						&& !cs.cmap.containsPoint(bblocx, bblocy - 8)
						&& !cs.cmap.containsPoint(bblocx, bblocy + 8)) {
					bbFrame = 0;
					cs.effectsa.add(new Effect(bblocx, bblocy, 7));
				}
			}
		}
	}

	public int getType() {
		return 1;
	}

	public int getID() {
		return CID;
	}

	/**
	 * Layout: CID, exclusion count, four ints per exclusion, then x, y, width and height.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(numExclusions);
		for (int i = 0; i < numExclusions * 4; i++) {
			fos.writeInt(exclusions[i]);
		}
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter() {
		// Six ints (CID, count, four bounds values) plus four per exclusion, at four bytes each.
		return (6 + numExclusions * 4) * 4;
	}

	/**
	 * Reads from just past the CID, which writeCharacter writes first.
	 */
	public static WaterArea readCharacter(DataInputStream dis) throws Exception {
		int numExclusions = dis.readInt();
		int[] exclusions = new int[numExclusions * 4];
		for (int i = 0; i < numExclusions * 4; i++) {
			exclusions[i] = dis.readInt();
		}
		return new WaterArea(new GTile(dis.readInt(), dis.readInt(), dis
				.readInt(), dis.readInt()), numExclusions, exclusions);
	}
}
