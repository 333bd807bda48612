/*
 * A falling brick used in the second boss fight. It fades in over 40 ticks, then falls with
 * difficulty-scaled gravity while drawing two fading afterimages. When it lands it writes solid
 * cells into the collision map, removes acids beneath it and bumps PlayPanel.radius. Breaking runs
 * a frame counter from 8 or 9 up to 48: at 16 a landed brick clears its map cells, and at 48 it is
 * removed.
 */
package character.boss;

import audio.SFX;

import character.Character;
import character.object.DesBrick;

import game.Difficulty;

import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import particles.BulletParticle;

import texture.GTexture;
import texture.Texture;

public class Boss2Brick extends Character{
	public static final int CID = 67;
	public static GTexture[] cim;
	/**
	 * image 0 means intact; above 0 it is a break-animation counter whose value divided by 8 picks
	 * the texture. appear counts the fade-in ticks and is set to 41 once falling starts.
	 */
	int image = 0, appear = 0;
	boolean init = false;
	float afteri1 = 0, afteri2 = 0;

	public static void init(){
		cim = DesBrick.cim;
	}
	public Boss2Brick(GTile bounds){
		super(1, bounds);
		afteri1 = afteri2 = bounds.locy;
		targetID = 1;
	}
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
		// Only bullets with bindex 0 break the brick. destroy ignores repeat calls while an
		// animation is already running.
		if(bp.bindex == 0) destroy();
	}
	public void init0(){
		SFX.play(124, this);
	}
	public void destroy(){
		if(image != 0) return;
		// Starting at 8 shows frame 1 at once, because 8/8 is 1.
		image = 8;
	}
	public void reset(){
		image = 0;
		bounds.width = bounds.height = 16;
		init = false;
	}
	public boolean isDestroyed(){
		if(image == -1)
			return true;
		else
			return false;
	}
	public void paintGL(float x, float y){
		if(!inScreen) return;
		super.paintGL(x,y);
		
		Texture.yflip = false;
		
		if(image >= 48) return;
		
		// Afterimages are drawn only while the brick is intact or just hit. During fade-in the
		// alpha is appear/40, so appear 20 gives half opacity.
		if(appear >= 40)
			if(image < 9){
				GL11.glColor4f(1,1,1,0.22f);
				Texture.drawTextureF(cim[image/8], bounds.locx-x, afteri2-y);
				GL11.glColor4f(1,1,1,0.55f);
				Texture.drawTextureF(cim[image/8], bounds.locx-x, afteri1-y);
				GL11.glColor4f(1,1,1,1);
				Texture.drawTextureF(cim[image/8], bounds.locx-x, bounds.locy-y);
			}else Texture.drawTextureF(cim[image/8], bounds.locx-x, bounds.locy-y);
		else{
			GL11.glColor4f(1,1,1,(float)appear/40);
			Texture.drawTextureF(cim[image/8], bounds.locx-x, bounds.locy-y);
			GL11.glColor4f(1,1,1,1);
		}
	}
	public void update(){
		super.update();
		if(appear < 40){
			appear++;
			return;
		}else if(appear == 40){
			// The initial fall speed grows with difficulty: for example, difficulty 2 gives 0.8.
			bounds.vely = 0.6f + Difficulty.difficulty*0.1f;
			appear = 41;
		}
		if(image < 9 && !init){
			afteri2 = afteri1;
			afteri1 = bounds.locy;
			// Gravity is scaled by difficulty, so difficulty 1 passes accy*1.82.
			bounds.update(cs.accy * (1.7f + Difficulty.difficulty*0.12f));
		}else
			afteri2 = afteri1 = bounds.locy;
		// The landing probe is 4 px in from the left at the bottom edge. The init flag makes the
		// landing effects run only once.
		if(cs.cmap.containsPoint(bounds.locx+4, bounds.locy+bounds.height) && !init){
			PlayPanel.radius += 2;
			setCollision(true);
			SFX.play(125, this);
			Character ch;
			for(int i = 0 ;i < cs.size() ; i++){
				ch = cs.get(i);
				// This mirrors Boss2Acid.init0: acids within 8 px of the brick's centre are
				// removed.
				if(ch.getID() == Boss2Acid.CID && GMath.abs(ch.bounds.getCenterX()-bounds.getCenterX()) < 8)
					ch.life = 0;
			}
			init = true;
		}
		if(image > 0){
			image++;
			// Zeroing the size stops collisions after the map cells are cleared. A brick hit in
			// mid-air never landed, so it only runs out to 48.
			if(image == 16 && init){
				setCollision(false);
				bounds.width = bounds.height = 0;
			}else if(image >= 48)life = 0;
		}
	}
	public void setCollision(boolean b){
		// Value 11 is written to cells idx and idx+1 at two sample points 8 px apart vertically,
		// and 0 clears them again.
		byte v = (byte)(b?11:0);
		int idx = cs.cmap.getPoint(bounds.locx+4, bounds.locy+4);
		cs.cmap.data[idx] = v;
		cs.cmap.data[idx+1] = v;
		idx = cs.cmap.getPoint(bounds.locx+4, bounds.locy+8+4);
		cs.cmap.data[idx] = v;
		cs.cmap.data[idx+1] = v;
	}
	public void playerIntersection(){
		// Only an intact brick that is still moving down hurts the hero. Setting image to 9 starts
		// the break animation and also stops the fall in update.
		if(image == 0 && bounds.vely > 0.1f){
			cs.hero.applyDamage(new BulletParticle(0,0,0,0,0,0,0,3));
			image = 9;
		}
	}
	public int getType(){ return 1;}
	public int getID(){ return CID;}
	
	public void writeCharacter(DataOutputStream fos) throws Exception{}
	public int getBytesForCharacter(){ return 0;}
}
