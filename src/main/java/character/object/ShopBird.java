/*
 * A courier is created with the bought item. It flies from above the view to a fixed spot for the
 * current level, drops a package the hero can catch for that item, then climbs away and removes
 * itself. It steers at constant speed toward a target point that itself moves, with a sine wobble
 * added on top. init0 uses cs and pp to place the spawn and choose the target, so it has to run
 * before the first update. Nothing is saved.
 */
package character.object;

import character.CharacterSystem;
import character.HeroCharacter;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

/**When a transaction goes through, a bird is sent to deliver the package
 * 
 * */
public class ShopBird extends character.Character{
	public static GTexture[] cim;
	public static final int CID=170;
	public static void init() {
		cim=new GTexture[]{ResourceLoader.loadImage("objects/bird_courier 1.tmp"),
				ResourceLoader.loadImage("objects/bird_courier 2.tmp"),
				ResourceLoader.loadImage("objects/bird_courier 3.tmp"),
				ResourceLoader.loadImage("objects/bird_courier 4.tmp"),
				ResourceLoader.loadImage("objects/bird_courier 5.tmp"),
				ResourceLoader.loadImage("objects/bird_courier 6.tmp"),
				ResourceLoader.loadImage("objects/bird_courier 7.tmp"),
				ResourceLoader.loadImage("objects/bird_courier 8.tmp")};
	}
	int image=0;
	int itemDrop;
	float nvar=r.nextFloat()*6.28f;//phase of the vertical wobble
	/**
	 * Phase advance per tick. Update re-rolls it now and then within this range.
	 */
	float nvarStep=0.025f+r.nextFloat()*0.02f;
	float nvar2=r.nextFloat()*6.28f;//phase of the horizontal wobble
	float nvar2Step=0.03f+r.nextFloat()*0.015f;
	float hvar=2+r.nextFloat()*10.2f;//amplitude of the vertical wobble
	/**
	 * Amplitude of the horizontal wobble.
	 */
	float wvar=1+r.nextFloat()*5.5f;
	/**
	 * targx is the point being steered at; before delivery it slides toward targTargX, the final
	 * x.
	 */
	float targx;
	float targTargX;
	float targy;
	boolean delivered=false;
	public ShopBird(int itemDrop) {
		super(1,new GTile(-80+r.nextInt(160),-8-r.nextInt(32),16,16));//first: it approaches you, then leaves back to the skies
		this.itemDrop=itemDrop;
		targetID=10000;
	}
	public void init0() {
		// The constructor's spawn offsets are relative. Adding cs.tx and cs.ty puts the bird
		// between -80 and 79 across and between -39 and -8 down from that point.
		bounds.locx+=cs.tx;
		bounds.locy+=cs.ty;
		//delivery target per level
		switch(pp.currentLevel) {
			// Table coordinates are doubled. A level not listed leaves the target at 0,0.
			case 27:targTargX=436*2;targy=40*2;break;
			case 39:targTargX=112*2;targy=324*2;break;
			case 44:targTargX=56*2;targy=52*2;break;
			case 52:targTargX=216*2;targy=60*2;break;
			case 76:targTargX=72*2;targy=52*2;break;
			case 102:targTargX=128*2;targy=308*2;break;
			case 116:targTargX=208*2;targy=112*2;break;
			case 119:targTargX=72*2;targy=76*2;break;
			case 140:targTargX=116*2;targy=44*2;break;
			case 146:targTargX=184*2;targy=28*2;break;
		}
		// Starting 80 to the left, the target drifts right at 0.35 per tick, so the approach ends
		// with a slow glide of about 229 ticks.
		targx=targTargX-80;
	}
	public void die() {
		//nothing
	}
	public void paintGL(float ctx,float cty) {
		if(!inScreen)//no reason to draw if the character is not on the screen
			return;
		super.paintGL(ctx,cty);
		Texture.drawTexture(cim[image/9+(delivered?0:4)], bounds.locx-ctx, bounds.locy-cty);
	}

	public void update() {
		super.update();
		// After delivery only targy moves, rising 0.45 per tick until it is 80 above cs.ty.
		if(delivered) {
			if(targy>-80+cs.ty)
				targy-=0.45f;
		}else {
			if(targx<targTargX)
				targx+=0.35f;
		}
		float difx=bounds.getCenterX()-targx;
		float dify=bounds.getCenterY()-targy;
		
		// The first arrival within 12 on both axes drops the package and sets an exit point at
		// cs.tx+464..575, cs.ty+80. The second arrival removes the bird by setting life to 0.
		if(GMath.abs(difx)<12 && GMath.abs(dify)<12) {
			if(delivered)
				life=0;
			else {
				targx=cs.tx+512-48+r.nextInt(112);targy=cs.ty+80;
				dropPackage();
				delivered=true;
			}
		}
		// dif points from the target to the bird, so negating cos and sin gives speed 1.5 toward
		// the target. For example, a bird 30 to the right gives rot 0 and velx -1.5.
		float rot=(float)Math.atan2(dify,difx);
		bounds.velx=-1.5f*GMath.cos(rot);
		bounds.vely=-1.5f*GMath.sin(rot);
		bounds.locx+=bounds.velx;
		bounds.locy+=bounds.vely;
		
		
		//random wobble so the flight doesn't look mechanical
		nvar+=nvarStep;
		// Subtracting the previous offset and adding the new one applies only the change, so the
		// wobble swings around the steered path instead of piling up.
		bounds.locy-=GMath.sin(nvar-nvarStep)*hvar;
		bounds.locy+=GMath.sin(nvar)*hvar;
		nvar2+=nvar2Step;
		bounds.locx-=GMath.sin(nvar2-nvar2Step)*wvar;
		bounds.locx+=GMath.sin(nvar2)*wvar;
		// About once every 120 ticks, one of the four wobble parameters is re-rolled within its
		// starting range.
		if(r.nextInt(120)==1) {
			switch(r.nextInt(4)) {
			case 0:hvar=2+r.nextFloat()*10.2f;break;
			case 1:wvar=1+r.nextFloat()*5.5f;break;
			case 2:nvarStep=0.025f+r.nextFloat()*0.02f;break;
			case 3:nvar2Step=0.03f+r.nextFloat()*0.015f;break;
			}
		}
		// A cycle of 4 frames lasts 36 ticks. The +4 in paintGL uses textures 4..7 while the bird
		// carries the package and 0..3 after the drop.
		image++;
		if(image>=36)
			image=0;
	}
	private void dropPackage() {
		// The package starts under the bird with 40 to 70 percent of its horizontal speed and a
		// small random vertical speed.
		cs.bullets.add(new BulletParticle(bounds.getCenterX(),bounds.locy+bounds.height-2,(0.4f+r.nextFloat()*0.3f)*bounds.velx,r.nextFloat()*0.2f-0.1f,100,10001,47,0) {
			boolean gotItem=false;
			public void update(CharacterSystem cs) {
				vely+=cs.accy;
				locx+=velx;
				locy+=vely;
				// Collision cells are 8 pixels wide (0.125 per pixel), probed 4 below the package
				// point. Cell values above 10 count as solid.
				int px=(int)(locx*0.125f);
				int pi=cs.cmap.getPosition(px,(int)((locy+4)*0.125f));
				if(pi!=-1 && cs.cmap.data[pi]>10) {
					locx-=velx;
					locy-=vely;
					// px is not recomputed. If the reverted y still lands in the same cell, the
					// hit came from the side, so x is reversed and damped. Otherwise it came from
					// above or below, giving a tiny bounce and some friction.
					if(cs.cmap.getPosition(px,(int)((locy+4)*0.125f))==pi) {
						vely*=0.6f;
						velx=-velx*0.6f;
					}else {
						vely=-vely*0.1f;
						velx*=0.9f;
					}
				}
			}
			@Override
			public boolean inCharacter(character.Character c) {
				// Tests three points across the package's width against the hero's bounds.
				boolean inHero=((HeroCharacter)cs.hero).bounds.containsPoint(locx, locy) || ((HeroCharacter)cs.hero).bounds.containsPoint(locx-4, locy) ||((HeroCharacter)cs.hero).bounds.containsPoint(locx+4, locy);
				if(inHero) {
					// gotItem grants the item only once, even if this runs again before removal.
					// The method always returns false.
					if(!gotItem) {
						pp.addItem(itemDrop);
						cs.effectsa.add(new Effect(locx,locy,36));
						gotItem=true;
					}
					life=0;
				}
				return false;
			}
			@Override
			public boolean eol(CollisionMap cmap) {
				// The collision map is ignored here: the package ends only when life is zero or
				// less, as set on pickup.
				if(life<=0)
					return true;
				return false;
			}
		});
	}
	public int getType() {
		return 1;
	}
	public int getID() {
		return CID;
	}
	/**
	 * Writes nothing, matching the 0 bytes reported, so a bird in flight is not saved.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception{
		
	}
	public int getBytesForCharacter() {
		return 0;
	}
}
