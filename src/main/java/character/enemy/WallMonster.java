/*
 * A fixed wall turret that fires horizontal BulletParticleA shots toward its facing side whenever
 * the hero's top edge is within 24 units vertically of its own. image doubles as the firing state:
 * 0 is idle, 9-26 is an 18-tick wind-up showing frames 1 and 2, and reaching 27 fires. On
 * difficulty 2 a shot may be followed at once by a second wind-up and shot.
 */
package character.enemy;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleA;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class WallMonster extends character.Character{

	public static GTexture[] cim;
	public static final int CID = 43;

	public static void init(){
		cim = new GTexture[]{
				ResourceLoader.loadImage("characters/wallmonster/wallmonster2 1.tmp"),
				ResourceLoader.loadImage("characters/wallmonster/wallmonster2 2.tmp"),
				ResourceLoader.loadImage("characters/wallmonster/wallmonster2 3.tmp")
		};
	}

	int image = 0;
	/**
	 * Starts at zero, so it fires as soon as the hero comes in range.
	 */
	int attackCooldown = 0;
	boolean shootAgain = false;

	@Override
	public void die(){
		super.die();
	}
	
	@Override
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
		life-=bp.damage;
	}

	public WallMonster(boolean left, int life, GTile bounds){
		super(life, bounds);
		this.left = left;

		targetID = 1;
	}

	@Override
	public void paintGL(float x, float y) {
		if(!inScreen) return;
		
		super.paintGL(x,y);
		
		Texture.yflip = !left;
		
		// When facing left, it is drawn 4 units further left.
		Texture.drawTextureF(cim[image/9], bounds.locx-x-(left?4:0), bounds.locy-y);
	}
	

	@Override
	public void update(){
		super.update();

		if(!inScreen){
			return;
		}
		
		if (attackCooldown > 0) attackCooldown--;
		if (attackCooldown == 0 && GMath.abs(((HeroCharacter)cs.hero).bounds.locy-bounds.locy) < 24){
			// The cooldown is the difficulty's base plus 0 to 29 ticks, counted from the start of
			// the wind-up.
			attackCooldown = Difficulty.WALLMONSTER_COOLDOWN + r.nextInt(30);
			image = 9;
			// Half the time on difficulty 2 only; at any other difficulty this stays false.
			shootAgain = Difficulty.difficulty==2 && r.nextBoolean();
		}
		
		if (image >= 9){
			image++;
			if (image>=27){
				// The muzzle is at (+5, +11) facing left or (+11, +11) facing right, and the shot
				// moves 4 units per tick.
				if (left) cs.bullets.add(new BulletParticleA(bounds.locx+5, bounds.locy+11, -4, 0, 300, 0, 8, 1));
				else cs.bullets.add(new BulletParticleA(bounds.locx+11, bounds.locy+11, 4, 0, 300, 0, 8, 1));
				if (shootAgain){
					shootAgain = false;
					// Restarting at 9 gives a second shot 18 ticks later, while the cooldown set
					// above keeps counting.
					image = 9;
				}
				else image = 0;
			}
		}
	}

	public boolean waitImage(){
		if (image >= 27) return true;
		return false;
	}

	public int getType(){
		return 3;
	}

	public int getID(){
		return CID;
	}

	/**
	 * CID int, 1-byte boolean, then five ints: 25 bytes, as getBytesForCharacter returns.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeBoolean(left);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter(){
		return 6*4+1;
	}

	public static WallMonster readCharacter(DataInputStream dis) throws Exception{
		// Reads the facing boolean before the five ints, in the same order writeCharacter writes
		// them after the CID.
		return new WallMonster(dis.readBoolean(), dis.readInt(),new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
