/*
 * A decorative flyer that follows a looping path of points after a start delay and bobs on a sine
 * wave. Its empty die and applyDamage ignore hits. The anonymous SplineMover takes its points from
 * pointsx and pointsy through the shared current index. update copies the mover's position into
 * bounds and then advances the mover. Only the delay and the point list are saved, so a reloaded
 * bot starts its delay again.
 */
package character.object;

import character.SplineMover;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import texture.GTexture;
import texture.Texture;

public class FlyingBot extends character.Character { public static final int CID = 223;
	public static GTexture[] cim;
	/**
	 * Animation counter from 0 to 35; divided by 9 it picks one of four frames, offset by
	 * imageAdd.
	 */
	int image = 0;
	/**
	 * Either 0 or 4, choosing one of two four-frame sets in the borrowed texture array.
	 */
	int imageAdd = 0;
	int wait;
	int waitOriginal;
	/**
	 * Random starting phase for the bob, so bots built together do not bob in step.
	 */
	float nvar;
	int[] pointsx;
	int[] pointsy;
	int current = 0;
	private final SplineMover mover;
	public static void init() {
		cim = ShopBird.cim;
	}
	public FlyingBot(int wait, int[] pointsx, int[] pointsy) {
		super(1, new GTile(0f, 0f, 16, 16));
		this.mover = new SplineMover() {
			protected float newX() {
				// newX reads without advancing and newY advances, so x and y stay paired only if
				// newX is asked for before newY for each point.
				return pointsx[FlyingBot.this.current];
			}
			protected float newY() {
				int val = FlyingBot.this.current;
				// Wraps to 0 after the last point, which makes the path a loop; pointsx and
				// pointsy must have the same length.
				FlyingBot.this.current = (FlyingBot.this.current+1)%pointsy.length;
				return pointsy[val];
			}
		};
		this.wait = wait;
		this.waitOriginal = wait;
		this.imageAdd = FlyingBot.r.nextInt(2)*4;
		this.nvar = FlyingBot.r.nextFloat()*6.28f;
		this.pointsx = pointsx;
		this.pointsy = pointsy;
		this.targetID = 10000;
	}
	public void die() {
	}
	public void applyDamage(BulletParticle bp) {
	}
	public void paintGL(float offx, float offy) {
		// Nothing is drawn during the start delay.
		if (!this.inScreen || this.wait > 0) return;
		super.paintGL(offx, offy);
		Texture.drawTexture(FlyingBot.cim[this.image/9+this.imageAdd], this.bounds.locx-offx, this.bounds.locy-offy+GMath.sin(this.nvar)*4);
	}
	public void update() {
		super.update();
		if (this.wait > 0) {
			this.wait--;
			return;
		}
		this.nvar += 0.07f;
		// The position is copied before mover.update, so bounds trail the mover by one update.
		this.bounds.locx = this.mover.curx;
		this.bounds.locy = this.mover.cury;
		this.mover.update();
		this.image++;
		if (this.image >= 36) {
			this.image = 0;
		}
	}
	public int getID() {
		return CID;
	}
	public int getType() {
		return 1;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(this.waitOriginal);
		fos.writeInt(this.pointsx.length);
		for (int i = 0; i < this.pointsx.length; i++) {
			fos.writeInt(this.pointsx[i]);
			fos.writeInt(this.pointsy[i]);
		}
	}
	public int getBytesForCharacter() {
		// CID, delay and count, plus two ints per point; three points give 12+24=36 bytes.
		return 12 + this.pointsx.length*2*4;
	}

	public static FlyingBot readCharacter(DataInputStream dis) throws Exception {
		int wait = dis.readInt();
		int total = dis.readInt();
		int[] px = new int[total];
		int[] py = new int[total];
		for (int i = 0; i < total; i++) {
			px[i] = dis.readInt();
			py[i] = dis.readInt();
		}
		return new FlyingBot(wait, px, py);
	}
}
