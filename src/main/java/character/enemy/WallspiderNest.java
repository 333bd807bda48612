/*
 * A stationary spawner. When the hero's centre comes within 144 units, it plays a 9-tick animation
 * and then releases a Wallspider inside its own bounds. Between attempts there is a cooldown of
 * WALLSPIDERNEST_COOLDOWN plus 0 to 99 ticks. It is saved as six ints.
 */
package character.enemy;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class WallspiderNest extends character.Character{

	public static GTexture[] cim;
	public static final int CID = 192;

	public static void init(){
		cim = new GTexture[]{
				ResourceLoader.loadImage("characters/wallspider/wallspider_nest 1.tmp"),
				ResourceLoader.loadImage("characters/wallspider/wallspider_nest 2.tmp")
		};

	}

	int image = 0;
	/**
	 * A random start of 20 to 69 ticks keeps several nests from firing in step.
	 */
	int attackCooldown = 20+r.nextInt(50);

	@Override
	public void die(){
		super.die();
	}
	
	@Override
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
		damageOver = 20;
		life-=bp.damage;
	}

	public WallspiderNest(int life, GTile bounds){
		super(life, bounds);

		targetID = 1;
	}

	@Override
	public void paintGL(float x, float y) {
		if(!inScreen) return;
		
		super.paintGL(x,y);
		
		Texture.yflip = false;
		Texture.dOver = damageOver/30f;
		Texture.drawTextureF(cim[image/9], bounds.locx-x-2, bounds.locy-y-2);
	}
	

	@Override
	public void update(){
		super.update();

		if(!inScreen){
			return;
		}
		
		if (damageOver>0) damageOver--;
		
		if (attackCooldown > 0) attackCooldown--;
		else{
			float dx = bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX();
			float dy = bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY();
			// Compares squared distances (144² = 20736) to avoid a square root.
			if (dx*dx+dy*dy < 144*144){
				attackCooldown = Difficulty.WALLSPIDERNEST_COOLDOWN+r.nextInt(100);
				// On difficulty 0, one attempt in four spawns nothing, though the cooldown is
				// still reset.
				if (Difficulty.difficulty != 0 || r.nextInt(4) != 1) image = 9;
			}
		}
		
		if (image>0){
			image++;
			if (image>=18){
				// The 8×8 spider's corner falls within bounds minus a 14-unit margin, so width and
				// height must exceed 14, or nextInt throws. Its starting heading is random.
				cs.add(new Wallspider(r.nextFloat()*6.28f, 
						new GTile(bounds.locx+r.nextInt(bounds.width-14), bounds.locy+r.nextInt(bounds.height-14), 8, 8)));
				image = 0;
			}
		}
	}

	
	@Override
	public int getType(){
		return 3;
	}

	@Override
	public int getID(){
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter(){
		return 6 * 4;
	}

	/**
	 * Like WalkingSideSlasher, this expects the CID to have been read already.
	 */
	public static WallspiderNest readCharacter(DataInputStream dis) throws Exception{
		return new WallspiderNest(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
