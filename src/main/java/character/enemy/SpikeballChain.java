/*
 * Row of Spikeball objects that detonate in sequence once a character with ID 15 overlaps the row.
 * The constructor builds total balls in 16-unit slots within a strip total × 16 wide and 16 high.
 * init0 adds the balls to cs, and update waits for a trigger, then kills the nearest live ball on
 * each side of the starting one at fixed intervals. Only the chain is written out; its balls are
 * rebuilt from the stored count.
 */
package character.enemy;

import character.Character;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import texture.GTexture;

public class SpikeballChain extends Character{
	public static final int
	CID = 52;
	public static GTexture cim[];
	Spikeball[] spikes;
	int locx, locy, imageOff;
	boolean started = false;
	int nextExplosion = 0;
	int startIndex = 0;
	
	public static void init(){
	}
	
	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
	}
	
	public SpikeballChain(int imageOff, int locx, int locy, int total) {
		super(1, new GTile(locx, locy, total * 2 * 8, 16));
		this.imageOff = imageOff;
		this.locx = locx;
		this.locy = locy;
		spikes = new Spikeball[total];
		for(int i = 0; i < total; i++){
			// Each 14×14 ball sits 1 unit inside its slot; for example, ball 2 starts at locx +
			// 33.
			spikes[i] = new Spikeball(imageOff, new GTile(locx + i * 2 * 8 + 1, locy + 1, 14, 14));
			// The balls are not saved on their own, since the chain's count recreates them on
			// load.
			spikes[i].save = false;
		}
		targetID = 10000;
	}
	
	@Override
	public void init0() {
		super.init0();
		for(int i = 0; i < spikes.length; i++){
			// The balls join the character list only here, so the constructor alone leaves them
			// unregistered.
			cs.add(spikes[i]);
		}
	}
	
	@Override
	public void update() {
		super.update();
		if(!started){
			// a box touching the chain sets off the spike ball under it
			for(int i = 0; i < cs.size(); i++){
				Character c = cs.get(i);
				if(c.getID() == 15){
					if(bounds.intersectsTile(cs.get(i).bounds)){
						// For example, with locx 100 and a box centre at 140, (140 − 100) / 16
						// gives ball 2; the clamp keeps centres beyond the strip on the end balls.
						int off = (int)(c.bounds.getCenterX() - locx) / 16;
						if(off < 0)
							off = 0;
						else if(off >= spikes.length)
							off = spikes.length - 1;
						spikes[off].life = 0;
						startIndex = off;
						started = true;
						// 21 frames pass between the triggering ball and the first wave.
						nextExplosion = 21;
					}
				}
			}
			return;
		}
		if(nextExplosion <= 0){
			boolean exd = false;
			// Each wave kills at most one ball going down from startIndex and one going up; the
			// already dead start ball is passed over.
			for(int i = startIndex; i >= 0; i--){
				if(spikes[i].life > 0){
					exd = true;
					spikes[i].life = 0;
					break;
				}
			}
			for(int i = startIndex; i < spikes.length; i++){
				if(spikes[i].life > 0){
					spikes[i].life = 0;
					exd = true;
					break;
				}
			}
			// Waves come every 18 frames; 10000 once no live ball is left effectively stops the
			// countdown.
			nextExplosion = exd ? 18 : 10000;
			return;
		}
		nextExplosion--;
	}
	
	@Override
	public int getType(){
		return 1;
	}

	@Override
	public int getID() {
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(imageOff);
		fos.writeInt(locx);
		fos.writeInt(locy);
		// The count lets readCharacter pass it back as the constructor's total.
		fos.writeInt(spikes.length);
	}

	@Override
	public int getBytesForCharacter() {
		return 20;
	}

	public static SpikeballChain readCharacter(DataInputStream dis) throws Exception {
		return new SpikeballChain(dis.readInt(),
				dis.readInt(),
				dis.readInt(),
				dis.readInt());
	}
}
