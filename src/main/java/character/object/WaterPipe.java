/*
 * Emits rising bubbles from the top edge of its bounds. update ticks a counter and, every eighth
 * frame, may start a burst of one to four bubbles and releases at most one bubble per such tick.
 * Each bubble is an anonymous particle added to the shared bullet list that drifts, wobbles and
 * rises while the collision map shows water above it.
 */
package character.object;

import character.Character;
import character.CharacterSystem;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import org.lwjgl.opengl.GL11;

import particles.BulletParticle;
import particles.Effect;

import resources.Resources;

import texture.Texture;

public class WaterPipe extends Character {

	public static final int CID = 172;

	public static void init() {
	}

	int addBubble = 0;
	int addCount = 0;

	public WaterPipe(GTile bounds) {
		super(1, bounds);
		targetID = 10000;
	}

	public void update() {
		super.update();

		addBubble++;
		// A 1 in 10 chance sets a new burst of 1..4, replacing any remainder; each tick then emits
		// with 2 in 3 odds while the count lasts.
		if (addBubble > 7) {
			addBubble = 0;

			if (r.nextInt(10) == 1) {
				addCount = 1 + r.nextInt(4);
			}
			if (addCount > 0 && r.nextInt(3) != 0) {
				addCount--;
				cs.bullets.add(new BulletParticle(bounds.locx + r.nextFloat()
						* bounds.width, bounds.locy, 0, 0, 300, -10, 15, 0) {

					// nextInt(5)/2 yields 0, 0, 1, 1, 2, so texture 2 is half as likely as each of
					// the others.
					int bblindex = r.nextInt(5) / 2;
					float nvar = r.nextFloat() * 6.28f;
					float opac = 0.6f + r.nextFloat() * 0.15f;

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
						// Gentler than the bubbles in WaterArea: drift is pulled back once past
						// 0.2 either way and rise levels off near -0.85.
						velx += r.nextFloat() * 0.03f - 0.015f;
						if (velx > 0.2f) {
							velx -= r.nextFloat() * 0.02f;
						} else if (velx < -0.2f) {
							velx += r.nextFloat() * 0.02f;
						}
						vely -= 0.006f + r.nextFloat() * 0.004;
						if (vely < -0.85f) {
							vely += r.nextFloat() * 0.01f + 0.003f;
						}
						locx += velx;
						locy += vely + r.nextFloat() * 0.8 - 0.4f;
						nvar += r.nextFloat() * 0.04f + 0.08f;
					}

					public boolean eol(CollisionMap cmap) {
						// Stays alive while the collision cell 3 px above holds water (data 1).
						if (cmap.getData(locx, locy - 3) == 1 && r.nextInt(70) != -2) {
							return false;
						}
						return true;
					}

					public boolean inCharacter(Character c) {
						return false;
					}

					public void collision(GParticleList<Effect> beffects) {
					}
				});
			}
		}
	}

	public int getType() {
		return 1;
	}

	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter() {
		// Five ints: CID and the four bounds values.
		return 20;
	}

	public static WaterPipe readCharacter(DataInputStream dis) throws Exception {
		return new WaterPipe(new GTile(dis.readInt(), dis.readInt(), dis
				.readInt(), dis.readInt()));
	}

}
