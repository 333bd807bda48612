/*
 * A test object written with the same per-character save layout as the other objects.
 */
package character.object;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.Renderer;

import particles.BulletParticle;

import texture.GTexture;

/**
 * Test object: when firing, pins the hero in place and repeatedly performs an action whose
 * state is cycled with the right key; otherwise it is drawn as a translucent red block.
 */
public class CollisionTest extends character.Character {

	public static final int CID = 208;

	public static GTexture[] cim;
	boolean fire;

	public CollisionTest(boolean fire, GTile bounds){
		super(1, bounds);
		this.fire = fire;
		this.targetID = 10001;
	}

	@Override
	public void applyDamage(BulletParticle bp){
		//Receive no damage
	}

	@Override
	public void paintGL(float x, float y){
		if(!fire)
		{
			Renderer.setColor(1.0f, 0.0f, 0.0f, 0.5f);
			Renderer.fillRect(bounds.locx-x, bounds.locy-y, bounds.width, bounds.height);
			Renderer.clearColor();
		}
	}
	
	/**
	 * Y position the hero is held at; up and down move it by 0.25 per tick.
	 */
	float slocy = 96;
	int state = 0;
	boolean chState = true;
	int cnt = 0;
	@Override
	public void update() {
		if(fire)
		{
			((HeroCharacter)cs.hero).bounds.locx = 80;
			((HeroCharacter)cs.hero).bounds.locy = slocy;
			if(cs.moveUp)
				slocy -= 0.25f;
			else if(cs.moveDown)
				slocy += 0.25f;
			
			if(cs.moveRight)
			{
				// chState detects the press edge, so holding right advances the state only once,
				// cycling 0→1→2→0.
				if(chState)
				{
					state = (state+1) % 3;
					chState = false;
				}
			}
			else 
				chState = true;
			
			cnt++;
			// Runs on every 11th tick, when cnt reaches 11, and passes the current state to the
			// hero's action 4.
			if(cnt > 10){
				cs.hero.performAction(4, state);
				cnt = 0;
			}
		}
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
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeBoolean(fire);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	@Override
	public int getBytesForCharacter(){
		// One byte for the boolean plus five ints, matching writeCharacter.
		return 4*5+1;
	}
	public static CollisionTest readCharacter(DataInputStream dis)throws Exception{
		return new CollisionTest(dis.readBoolean(),
				new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt())
				);
	}
}
