/*
 * A flame column at (fireX, fireY) has a height that decays by 1 each tick. Each Power2Block (ID
 * 14) overlapping the area with image below 210 bursts into effects, is set to image 228, and adds
 * 100 to that height. Above 370 the height is clamped, and every character with ID 89 is told to
 * fire() once. init0 adds five looping flames along the area.
 */
package character.object;

import character.Character;
import character.enemy.RedDragon2;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import org.lwjgl.opengl.GL11;

import particles.Effect;

import resources.Resources;

public class OvenArea extends Character {
	public static final int CID = 143;
	int plateFireHeight = 1;
	int fireFrame = 0;
	int fireX, fireY;
	boolean firedDragon = false;
	
	public static void init() {}
	
	public OvenArea(int fireX, int fireY, GTile bounds) {
		super(1, bounds);
		this.fireX = fireX;
		this.fireY = fireY;
		targetID = 10000;
	}
	
	/**
	 * Five flames sit 5 px apart from 3 px in, each jittered by up to 1 px and started on a random
	 * frame. The override resets image to 0 at length*5 so the animation repeats.
	 */
	public void init0(){
		//fire
		for(int i = 0; i < 5; i++)
			cs.effectsa.add(new Effect(bounds.locx+3+i*5+r.nextInt(3)-1, bounds.locy+12, 28, r.nextInt(Resources.effects[28].length*5-3)){
				public void update(){
					super.update();
					if(image >= Resources.effects[index].length*5)
						image = 0;
				}
			});
	}
	public void update(){
		super.update();
		
		//fire
		if(plateFireHeight > 370){
			plateFireHeight = 370;
			// firedDragon limits the fire() calls to a single time.
			if(!firedDragon){
				for(int i = 0; i < cs.size(); i++){
					Character ch = cs.get(i);
					if(ch.getID() == 89)
						((RedDragon2)ch).fire();
				}
				firedDragon = true;
			}
		}
		fireFrame++;
		// Every 4th tick, flames spawn 4 px apart up to height/10. For example, 370 gives lim 37
		// and 10 flames, while a height under 10 gives none.
		if(fireFrame >= 4){
			final int lim = plateFireHeight/10;
			for(int y = 0; y < lim; y+=4){
				// A big flame (effect 30) has about a 1 in 5 chance, and only when the height is
				// over 10.
				final boolean bigFlame = r.nextInt(5) == 2 && plateFireHeight > 10;
				cs.effectsa.add(new Effect(fireX+4+r.nextInt(8), fireY+4 - y, bigFlame ? 30 : 28){
					// val1 is the square root of the flame's height above the base, so higher
					// flames rise faster and spread wider. At 16 px, val1 is 4, vely falls in
					// (-2.05, -1.75], and velx is within ±0.4.
					final float val1 = GMath.sqrt(fireY+4 - locy);
					float vely = -r.nextFloat()*.3f-.35f-val1*.35f;
					float velx = (r.nextFloat()-.5f)*val1*.2f;
					int opacity = 60;
					public void paintGL(float xoff, float yoff){
						// Alpha is opacity/20 capped at 0.7, so a flame fades over its last 14 of
						// 60 updates. The colour is reset to opaque afterwards.
						GL11.glColor4f(1,1,1,GMath.min(opacity/20.0f, .7f));
						super.paintGL(xoff, yoff);
						GL11.glColor4f(1,1,1,1);
					}
					public void update(){
						super.update();
						locx+=velx;
						locy+=vely;
						vely *= .97f;
						velx *= .975f;
						if(image >= Resources.effects[index].length*5)
							image = 0;
						opacity--;
						if(opacity <= 0)image = 1000;
					}
				});
			}
			fireFrame = 0;
		}
		// The height bottoms out at 1.
		if(plateFireHeight > 1)plateFireHeight--;
		bounds.locx -= 2;
		
		for(int i = 0; i < cs.size(); i++){
			Character ch = cs.get(i);
			if(ch.getID() == 14){
				Power2Block p2b = (Power2Block)ch;
				if(p2b.bounds.intersectsTile(bounds)){
					// Setting the block's image to 228 puts it above the 210 gate, so one block
					// feeds the fire once unless its image drops again.
					if(p2b.image < 210){
						cs.effectsa.add(new Effect(p2b.bounds.locx + 12 + r.nextInt(10)-5, p2b.bounds.getCenterY()+r.nextInt(10)-5, 28, -2));
						cs.effectsa.add(new Effect(p2b.bounds.locx + 12 + r.nextInt(10)-5, p2b.bounds.getCenterY()+r.nextInt(10)-5, 28, -5));
						cs.effectsa.add(new Effect(p2b.bounds.locx + 12 + r.nextInt(10)-5, p2b.bounds.getCenterY()+r.nextInt(10)-5, 28, -9));
						cs.effectsa.add(new Effect(p2b.bounds.locx + 12 + r.nextInt(10)-5, p2b.bounds.getCenterY()+r.nextInt(10)-5, 28, -11));
						// bounds.height must exceed 3, because nextInt needs a positive bound.
						cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height-3), 28, -1));
						cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height-3), 28, -3));
						cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height-3), 28, -6));
						cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height-3), 28, -8));
						cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height-3), 28, -10));
						cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height-3), 28, -13));
						p2b.image = 228;
						// For example, one block lifts the height from 1 to 101, which decays back
						// in about 100 ticks. Four quick blocks pass 370 and wake the dragon.
						plateFireHeight+= 100;
					}
				}
			}
		}
		bounds.locx += 2;
	}
	
	public int getType() {
		return 1;
	}
	
	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(fireX);
		fos.writeInt(fireY);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter() {
		// This is 7 ints, written in the order readCharacter reads them.
		return 28;
	}
	
	public static OvenArea readCharacter(DataInputStream dis) throws Exception {
		return new OvenArea(dis.readInt(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
