/*
 * Drives a stationary enemy that releases CaveFlyingCritter instances below itself. update counts
 * attackCooldown down, and at 0 it starts the spawn animation at frame 9; the critter appears on
 * frame 19. The first spawnCount gaps (2 or 3) last 45 frames, and later ones 180-219. A hit sets
 * image to 27, which cancels a spawn in progress and freezes the spawner for 18 frames.
 */
package character.enemy;

import audio.SFX;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class CaveFlyingCritterSpawner extends character.Character
{
	public static final int CID = 131;
	
	int image = 0;
	int attackCooldown = 50;
	int spawnCount = 2 + r.nextInt(2);
	
	public static GTexture cim[];
	
	public static void init()
	{
		cim = new GTexture[]
				{
						ResourceLoader.loadImage("characters/flyingcritter/_flyingcritter_spawner 1.tmp"),
						ResourceLoader.loadImage("characters/flyingcritter/_flyingcritter_spawner 2.tmp"),
						ResourceLoader.loadImage("characters/flyingcritter/_flyingcritter_spawner 3.tmp"),			
						ResourceLoader.loadImage("characters/flyingcritter/_flyingcritter_spawner_hit 1.tmp"),
						null
				};
		// Index 4 repeats the hit texture so hit frames 27-44 both draw it.
		cim[4] = cim[3];
	}
	
	public void die()
	{
		super.die();
	}
	
	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);
		image = 27;
		if(bp.bindex==101) 
			cs.effectsa.add(new Effect((bounds.locx+r.nextInt(bounds.width)), bp.locy + r.nextInt(4) + 3, 3));
		damageOver = 20;
		life-=bp.damage;
	}
	
	public CaveFlyingCritterSpawner(int maxlife, GTile bnd)
	{
		super(maxlife, bnd);
		targetID = 1;
	}
	
	public void paintGL(float x, float y)
	{
		if(!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip = false;
		Texture.dOver = damageOver/30.0f;
		Texture.drawTextureF(cim[image/9], bounds.locx-x-2, bounds.locy-y);
	}
	
	public void update()
	{
		super.update();
		if(!inScreen) return;
		
		if(damageOver>0) damageOver--;
		
		if(attackCooldown>0) attackCooldown--;
		// While hit, the cooldown waits at 0 and the spawn starts once image returns below 27.
		if(attackCooldown==0 && image<27)
		{
			image = 9;
			if(spawnCount>0)
			{
				spawnCount--;
				attackCooldown = 45;
			}
			else
				attackCooldown = 180+r.nextInt(40);
		}
		
		if(image>=27)
		{
			bounds.velx = 0;
			bounds.vely = 0;
			image++;
			// Reaching 45 returns to idle frame 0, which does not advance until the next spawn
			// starts.
			if(image>=45) image = 0;
		}
		else if(image>0)
		{
			image++;
			if(image==19)
			{
				SFX.play(42, this);
				// The new critter has life 1, is marked fromSpawn, and gets a 12×12 box centred
				// under the spawner's bottom edge.
				cs.add(new CaveFlyingCritter(1, true, new GTile(bounds.getCenterX()-6, bounds.locy+bounds.height, 12, 12)));
			}
			else if(image>=27) image = 0;
		}
	}
	
	public int getType()
	{
		return 3;
	}
	
	public int getID()
	{
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception
	{		
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}	
	
	public int getBytesForCharacter()
	{
		return 24;
	}
	
	public static CaveFlyingCritterSpawner readCharacter(DataInputStream dis) throws Exception
	{
		return new CaveFlyingCritterSpawner(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
