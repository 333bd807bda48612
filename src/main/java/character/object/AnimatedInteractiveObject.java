/*
 * A decorative animated object such as grass or rocks. It sits on its first frame and now and then
 * plays its frame run once, either at random or when the hero moves through it. The shared texture
 * table must be loaded by init before any instance is painted.
 */
package character.object;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class AnimatedInteractiveObject extends character.Character {

	public static final int CID = 214;

	public static GTexture[] cim;

	public static void init() {
		// Textures go in fixed blocks: grass 0-3, grass_2 4-7, rocks 8-11, rocks2 12-15 and level3
		// 16-21. startImage indexes into this table.
		cim = new GTexture[22];

		int c = 0;
		for (int i = 1; i <= 4; i++)
			cim[c++] = ResourceLoader.loadImage("objects/grass animation " + i + ".tmp");
		for (int i = 1; i <= 4; i++)
			cim[c++] = ResourceLoader.loadImage("objects/grass animation_2 " + i + ".tmp");
		for (int i = 1; i <= 4; i++)
			cim[c++] = ResourceLoader.loadImage("objects/rocks animation " + i + ".tmp");

		for (int i = 1; i <= 4; i++)
			cim[c++] = ResourceLoader.loadImage("objects/rocks animation2 " + i + ".tmp");
		for (int i = 1; i <= 6; i++)
			cim[c++] = ResourceLoader.loadImage("objects/level3 animation " + i + ".tmp");
	}

	/**
	 * Tick counter in units of 1/animationSpeed frame. The drawn frame is image / animationSpeed,
	 * and startImage * animationSpeed means idle.
	 */
	int image;
	int cooldown = 30;
	int count = 0;
	final int startImage, totalFrames;
	final int animationSpeed = 8 + r.nextInt(4);

	public AnimatedInteractiveObject(boolean left, int startImage, int totalFrames, GTile bounds) {
		super(1, bounds);
		this.left = left;
		this.startImage = startImage;
		this.totalFrames = totalFrames;
		image = startImage * animationSpeed;
		targetID = 10000;
	}

	@Override
	public void paintGL(float x, float y) {
		if (!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.drawTextureF(cim[image / animationSpeed], bounds.locx - x, bounds.locy - y);
	}

	@Override
	public void update() {
		super.update();

		if (!inScreen) return;
		count++;
		if (cooldown > 0) cooldown--;
		else if (count > 180) {
			if (image == startImage * animationSpeed) {
				count = 0;
				if (r.nextInt(4) == 1) image = startImage * animationSpeed + 1;
			}
		}
		// Any value above idle means the run is playing. Example: with startImage 4, totalFrames 4
		// and speed 9, ticks 37 to 71 show frames 4 to 7. At 72 it snaps back to 36 and waits 60
		// to 299 ticks.
		if (image > startImage * animationSpeed) {
			image++;
			if (image >= (startImage + totalFrames) * animationSpeed) {
				image = startImage * animationSpeed;
				cooldown = 60 + r.nextInt(240);
			}
		}
	}

	@Override
	public void playerIntersection() {
		// Starts the run two times in three, only when idle and off cooldown and the hero is
		// moving sideways.
		if (cooldown == 0 && r.nextInt(3) != 0 && ((HeroCharacter) cs.hero).bounds.velx != 0 && image == startImage * animationSpeed) image =
			startImage * animationSpeed + 1;
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public int getID() {
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeBoolean(left);
		fos.writeInt(startImage);
		fos.writeInt(totalFrames);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);

	}

	@Override
	public int getBytesForCharacter() {
		// CID 4, left flag 1, then six ints of 4 bytes each, for 29 bytes.
		return 7 * 4 + 1;
	}

	public static AnimatedInteractiveObject readCharacter(DataInputStream dis) throws Exception {
		return new AnimatedInteractiveObject(dis.readBoolean(), dis.readInt(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
