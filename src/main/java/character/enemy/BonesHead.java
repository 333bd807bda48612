/*
 * Skull belonging to a Bones turret: it sits hidden beside the body and forwards any hit to it.
 * After detach it becomes a hero-controlled object, moved by the movement inputs for 180 ticks.
 * When control ends it falls under gravity and dies 41 ticks later. It is never saved, since the
 * body recreates it.
 */
package character.enemy;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import texture.Texture;

public class BonesHead extends character.Character{
	public static final int CID = 51;
	public static void init(){}
	int active = 0;
	boolean detached = false;
	Bones b;
	int shineFrame = 5+r.nextInt(30);
	public BonesHead(Bones b) {
		// A 16 by 15 box placed 16 pixels left of the body when facing left, 12 pixels right
		// otherwise.
		super(1, new GTile(b.bounds.locx + (b.left ? -16 : 12), b.bounds.locy-1, 16, 15));
		this.b = b;
		this.left = b.left;
		targetID = 1;
	}
	@Override public void die(){
		super.die();
		addDeathEffects();
	}
	@Override public void applyDamage(BulletParticle bp){
		b.applyDamage(bp);
	}
	@Override public void paintGL(float x, float y){
		if(!inScreen) return;
		if(!detached) return;
		super.paintGL(x, y);
		Texture.yflip = !left;
		Texture.drawTextureF(Bones.cim[3], bounds.locx - x - (left ? 9 : 7), bounds.locy - y - 9);
	}
	@Override public void update(){
		super.update();
		// Shine timer: at zero it fires an effect at a random point in the box. It then
		// reschedules to 30–39 ticks three times in four, and otherwise to 1 tick for a quick
		// second shine.
		if(shineFrame > 0){
			shineFrame --;
			if(shineFrame==0) cs.effectsa.add(Effect.newShineEffect(bounds.locx+r.nextFloat()*bounds.width,
				bounds.locy+r.nextFloat()*bounds.height));
		}else{
			if(r.nextInt(4) != 1) shineFrame = 30+r.nextInt(10);
			else shineFrame = 1;
		}
		if(!detached) return;
		// Control lasts only while this head is the hero's power3Object; losing that zeroes
		// active, so the death countdown starts.
		if(HeroCharacter.power3Object == this) HeroCharacter.power3Active+=active;
		else if(active > 0) active = 0;
		if(active > 0){
			bounds.velx = 0; bounds.vely = 0;
			if(cs.moveLeft) bounds.velx -= 1;
			if(cs.moveRight) bounds.velx += 1;
			if(cs.moveUp) bounds.vely -= 1;
			if(cs.moveDown) bounds.vely += 1;
			bounds.update(0);
		}else{ bounds.update(cs.accy); if(bounds.cdown) bounds.velx *= 0.94f; }
		active --;
		if(active == 0){
			bounds.velx = 0; bounds.vely = 0;
		}
		// From detach: 180 controlled ticks, then life reaches 0 when active passes −40, 221
		// updates in total.
		if(active < -40){
			life = 0;
		}
	}
	public void detach(){
		detached = true;
		active = 180;
		HeroCharacter.power3Active = active;
		HeroCharacter.power3Object = this;
	}
	@Override public int getType() {
		return detached ? 1 : 3;
	}
	@Override public int getID() {
		return CID;
	}
	@Override public void writeCharacter(DataOutputStream fos) throws Exception{
		// Writes nothing; Bones.init0 spawns a fresh head when the body is loaded.
		return;
	}
	@Override public int getBytesForCharacter() {
		return 0;
	}
}
