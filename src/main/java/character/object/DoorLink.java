/*
 * Wall door that leads to another level. Once the save flag at dataPointer is set, it plays its
 * opening animation for nine ticks per texture, from texture startImage up to endImage-1. After
 * that, the ACTION key sends the player to targetLevel at targetX, targetY. A dataPointer of -1
 * makes the door open and usable at once. On level 152 it can also run a one-off sequence that
 * removes cave critters, hides the hero and the door, then bursts open with effects and a screen
 * flash before setting save flag 35.
 */
package character.object;

import audio.SFX;

import character.HeroCharacter;
import character.enemy.CaveCritter;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import panels.PlayPanel;

import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class DoorLink extends character.Character {
	public static final int CID = 78;
	public static GTexture[] cim;
	public static void init(){
		String gn = "objects/walldoor1_openning ";
		cim = new GTexture[]{ResourceLoader.loadImage(gn+1+".tmp"),ResourceLoader.loadImage(gn+2+".tmp"),ResourceLoader.loadImage(gn+3+".tmp"),ResourceLoader.loadImage(gn+4+".tmp"),ResourceLoader.loadImage(gn+5+".tmp"),ResourceLoader.loadImage(gn+6+".tmp"),ResourceLoader.loadImage(gn+7+".tmp"),ResourceLoader.loadImage("objects/walldoor_level_town 1.tmp"),ResourceLoader.loadImage("objects/walldoor_level_town 2.tmp"),ResourceLoader.loadImage("objects/walldoor_level_town 3.tmp"),ResourceLoader.loadImage("objects/walldoor_level_town 4.tmp"),ResourceLoader.loadImage("objects/walldoor_level_town 5.tmp"),ResourceLoader.loadImage("objects/walldoor2 6.tmp"),ResourceLoader.loadImage("objects/walldoor_level5 1.tmp"),ResourceLoader.loadImage("objects/walldoor_level5 2.tmp"),ResourceLoader.loadImage("objects/walldoor_level5 3.tmp"),ResourceLoader.loadImage("objects/walldoor_level5 4.tmp"),ResourceLoader.loadImage("objects/walldoor_level5 5.tmp")};

	}
	
	/**
	 * Animation counter; image/9 is the texture index.
	 */
	int image = 0;
	int startImage;
	int endImage;
	int targetLevel;
	int targetX;
	int targetY;
	int dataPointer;
	int explosionEffect = 0;
	
	
	public DoorLink(int startImage,int endImage,int targetLevel,int targetX,int targetY,int dataPointer,GTile bounds) {
		super(1,bounds);
		this.startImage = startImage;
		this.endImage = endImage;
		this.targetLevel = targetLevel;
		this.targetX = targetX;
		this.targetY = targetY;
		this.dataPointer = dataPointer;
		image = startImage*9;
		if(dataPointer!=-1){
			if(Data.getb(dataPointer)){
				// A door whose flag is already set starts past the animation limit: for endImage 7
				// that is 59, which is texture 6 and is never advanced further.
				image = (endImage*9)-4;
			}
		}
		targetID = 10000;
	}

	@Override
	public void init0(){
		// Level 152 forces texture 12 (108/9). The sequence starts only if the hero stands within
		// one pixel of x 362 and flag 35 is clear.
		if(pp.currentLevel==152){
			image = 108;
			if(GMath.abs(362-((HeroCharacter)cs.hero).bounds.locx)<1 && !Data.getb(35)){
				explosionEffect = 1;
			}
		}
	}
	@Override
	public void paintGL(float x, float y) {
		if(!inScreen){
			return;
		}
		super.paintGL(x, y);
		Texture.yflip = false;
		// With no animation range, the door stays invisible until its flag is set.
		if(startImage==endImage){
			if(!Data.getb(dataPointer)){
				return;
			}
		}
		Texture.drawTexture(cim[image/9],bounds.locx-x-4-8, bounds.locy-y);
	}

	@Override
	public void update() {
		super.update();
		if(explosionEffect>0){
			// First tick only: every character with ID 129 gets silentDeath and zero life.
			if(explosionEffect==1){
				for(int i = 0;i<cs.size();i++){
					character.Character c = cs.get(i);
					if(c.getID()==129){
						CaveCritter cc = (CaveCritter)c;
						cc.silentDeath = true;
						cc.life = 0;
					}
				}
			}
			pp.heroAppearInDoorAnimation = 1;
			cs.hero.opacity = 0;
			// Ticks 1 to 49 hide the door by clearing inScreen. Tick 50 adds effects, grows
			// PlayPanel.radius and flashes at 30. After tick 120 the sequence ends, and flag 35
			// keeps it from running again. The hero stays hidden on every tick of the sequence.
			if(explosionEffect<50){
				inScreen = false;
			}else if(explosionEffect == 50){
				PlayPanel.radius += 7.75f;
				for(int i = 0;i<5;i++){
					cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*bounds.width,bounds.locy+r.nextFloat()*bounds.height,4,-1-i*3));
				}
				for(int i = 0;i<8;i++){
					cs.effectsa.add(new Effect(bounds.locx-4+r.nextFloat()*(bounds.width+8),bounds.locy+r.nextFloat()*bounds.height,r.nextBoolean()?5:2,-1-(int)(i*2.5f)));
				}		
				PlayPanel.bflash = 30;
			}
			explosionEffect++;
			if(explosionEffect>120){
				explosionEffect = 0;
				Data.setb(true,35);
			}
		}
		if(dataPointer==-1){
			// Doors without a flag always show texture endImage-1.
			image = (endImage*9)-9;
			return;
		}
		// Advances one frame per tick while the flag is set, up to (endImage*9)-9. For example,
		// startImage 0 and endImage 7 run from 0 to 54, through textures 0 to 6. Every fourth
		// frame has a one-in-three chance of dust.
		if(image<(endImage*9)-9){
			if(Data.getb(dataPointer)){
				if(image%4==0){
					if(r.nextInt(3)==1){
						cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*bounds.width,bounds.locy+bounds.height/2+r.nextFloat()*bounds.height/2,2));
					}
				}
				image++;
			}
		}
	}
	@Override
	public void playerAction(int key) {
		if(interactsWithPlayer()){
			if(key==Controls.ACTION){
				// Acts only while the hero's opacity is exactly 60. Level 77 sets bypassSLR before
				// isSLR is checked, and SFX 53 plays only when isSLR is true.
				if(cs.hero.opacity == 60){
					if(targetLevel == 77){
						pp.bypassSLR = true;
					}
					if(pp.isSLR(targetLevel)){
						SFX.play(53);
					}
					pp.setLevelSLR(targetLevel,targetX,targetY);
					pp.fromDoor = true;
				}
			}
		}
	}
	@Override
	public boolean interactsWithPlayer(){
		if(dataPointer==-1){
			return true;
		}
		// Usable once the flag is set and image exceeds (endImage*9)-18; for endImage 7 that is
		// from 46 on, near the end of the animation.
		return Data.getb(dataPointer) && image > (endImage*9)-18;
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
		fos.writeInt(startImage);
		fos.writeInt(endImage);
		fos.writeInt(targetLevel);
		fos.writeInt(targetX);
		fos.writeInt(targetY);
		fos.writeInt(dataPointer);
		
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	@Override
	public int getBytesForCharacter() {
		// Eleven ints of four bytes each, CID included.
		return 44;
	}
	public static DoorLink readCharacter(DataInputStream dis) throws Exception{
		return new DoorLink(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt(),new GTile(dis.readInt(), dis.readInt(),
				dis.readInt(), dis.readInt()));
	}
}
