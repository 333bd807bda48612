/*
 * Runs a stationary statue that winds up for 24 frames when the hero is within 160 px
 * horizontally. It then launches up to five CaveStatueTentacle instances aimed at the hero.
 * tentacleAttack is a 64-frame timeline that fills or relaunches slot tent[t/8-1] every 8 frames,
 * reusing slots on later attacks. Damage counts only before the statue breaks: life stays at 1 and
 * image jumps to 36, which draws the last texture and ends its own update logic.
 */
package character.enemy;

import character.HeroCharacter;

import game.Difficulty;
import game.Levels;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class CaveStatue extends character.Character
{
	public static final int CID = 132;
	int image = 0;
	int attackCooldown = r.nextInt(180);
	int tentacleAttack = 0;
	float rot = 0;
	boolean inSewers = false;
	/**
	 * One slot per tentacle, created on the first attack and relaunched on later ones.
	 */
	CaveStatueTentacle[] tent = new CaveStatueTentacle[5];
	
	public static GTexture cim[];
	
	public static void init()
	{
		cim = new GTexture[]
				{
						ResourceLoader.loadImage("characters/cavestatue/cavestatue 1.tmp"),
						ResourceLoader.loadImage("characters/cavestatue/cavestatue 2.tmp"),
						ResourceLoader.loadImage("characters/cavestatue/cavestatue 3.tmp"),
						ResourceLoader.loadImage("characters/cavestatue/cavestatue 4.tmp"),
				};
	}
	
	public void applyDamage(BulletParticle bullet)
	{
		super.applyDamage(bullet);
		if(image<36)
		{
			life-=bullet.damage;
			if(life<=0)
			{
				// Life is held at 1 rather than 0; image 36 (texture 3) marks the statue broken
				// and blocks further damage.
				life = 1;
				image = 36;
			}
		}
	}
	
	public CaveStatue(GTile bnd)
	{
		super(7, bnd);
		targetID = 10000;
	}
	
	public void init0()
	{
		// In level group 8 the statue is not drawn, though update still runs.
		inSewers = Levels.levelLookup[pp.currentLevel]==8;
	}

	public void paintGL(float x, float y)
	{
		if(!inScreen || inSewers) return;
		super.paintGL(x, y);
		Texture.yflip = false;
		Texture.drawTextureF(cim[image/12], bounds.locx-x, bounds.locy-y);
	}
	
	public void update()
	{
		super.update();
		if(!inScreen) return;
		if(image>=36) return;
		if(tentacleAttack>0)
		{
			// launch one tentacle every 8 frames
			if(tentacleAttack%8==0)	
			{
				// Only 8 to 40 launch (slots 0-4); 48, 56 and 64 just pass time before the counter
				// resets.
				if(tentacleAttack/8<=tent.length)
				{
					int ind = (tentacleAttack/8)-1;
					if(tent[ind]==null) 
					{
						// Only the first tentacle gets 1 as its second argument. Timings shrink
						// with t: at t=8 it waits 122 and extends 32, at t=40 it waits 90 and
						// extends 0. Since launch time plus wait is always 130, every tentacle's
						// wait ends on the same timeline frame.
						tent[ind] = new CaveStatueTentacle(this, tentacleAttack==8?1:0, 130-tentacleAttack, 40-tentacleAttack, bounds.getCenterX()-1, bounds.getCenterY()+11, GMath.cos(rot)*2, GMath.sin(rot)*2);
						cs.add(tent[ind]);
					}
					else
					{
						tent[ind].waitRetract = 130-tentacleAttack;
						tent[ind].totalExtendFrames = 40-tentacleAttack;
						tent[ind].actionFrames = 40-tentacleAttack;
						((CaveStatueTentacle)tent[ind]).bounds.velx = GMath.cos(rot)*2;
						((CaveStatueTentacle)tent[ind]).bounds.vely = GMath.sin(rot)*2;
					}
					cs.moveToTop(tent[ind]);
				}
			}
			tentacleAttack++;
			if(tentacleAttack>64) tentacleAttack = 0;
		}
		else
		{
			if(attackCooldown>0) attackCooldown--;
			if(attackCooldown==0 && image==0 && GMath.abs(bounds.locx+30-((HeroCharacter)cs.hero).bounds.locx)<160) 
			{
				// At difficulty 2 the next attack waits 230 to 244 frames.
				attackCooldown = 330 - (Difficulty.difficulty*50) + r.nextInt(15);
				image = 12;
			}
			if(image>0)
			{
				if((++image)>=36)
				{
					tentacleAttack = 1;
					// atan2 of statue minus hero points away from the hero; adding 180° turns it
					// toward the hero with ±0.05 rad jitter, and tentacles move 2 px per frame
					// along it.
					rot = GMath.atan2(bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY(), bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX()) + ((r.nextFloat()*0.1f)-0.05f) + GMath.toRadians(180);
					image = 0;
				}
			}
		}
	}
	
	public int getType()
	{
		return 1;
	}
	
	public int getID()
	{
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
		// No life is stored: five ints, 20 bytes, and readCharacter rebuilds with life 7.
		fos.writeInt(CID);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}	
	
	public int getBytesForCharacter()
	{
		return 20;
	}
	
	public static CaveStatue readCharacter(DataInputStream dis) throws Exception
	{
		return new CaveStatue(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
