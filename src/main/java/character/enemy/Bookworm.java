/*
 * A walking enemy that counts down a fuse while on screen and, when the hero is close, may set its
 * own life to zero. die() then scatters paper pages that rise and drift down as bullet particles.
 * update() drives the WalkAI and physics and steps a walk-frame counter that paintGL() divides by
 * 9 to pick one of three textures. The save format is six ints, matched by getBytesForCharacter()
 * and read back by readCharacter().
 */
package character.enemy;

import ai.WalkAI;

import character.CharacterSystem;
import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Bookworm extends character.Character {
  public static GTexture[] cim;
  int image = 0;
  /**
   * Updates left before the proximity check may end the bookworm; it counts down only while on
   * screen, so 40 visible updates must pass first.
   */
  int waitExplode = 40;
  WalkAI ai = new WalkAI(this,Difficulty.BOOKWORM_SPEED,0,30,40,200,56);
  public static final int CID = 48;
  
  public static void init(){
    cim = new GTexture[] {
      ResourceLoader.loadImage("characters/bookworm/bookworm 1.tmp"),
      ResourceLoader.loadImage("characters/bookworm/bookworm 2.tmp"),
      ResourceLoader.loadImage("characters/bookworm/bookworm 3.tmp"),
    };
  }
  public void die(){
    // The bound is evaluated again on each pass, drawing a fresh 0 to 2 every time, so the loop
    // runs at least BOOKWORM_PAGES and at most BOOKWORM_PAGES+2 times.
    for(int i = 0; i<Difficulty.BOOKWORM_PAGES+r.nextInt(3); i++){
      cs.bullets.add(newBookPage());
    }
  }
  
  public BulletParticle newBookPage(){
    // Horizontal speed lies in [-0.3, 0.3); multiplying it by 10 also shifts the spawn point up to
    // 3 units toward the side the page flies, and the upward launch speed is 1.9 to 4.4.
    float velx = r.nextFloat()*0.6F-0.3F;
      return new BulletParticle(bounds.getCenterX()+velx*10F,bounds.getCenterY()+r.nextFloat()*6.0F-3.0F,
      velx,-1.9F-r.nextFloat()*2.5F,300,0,13,1){
        // Each page gets its own phase, fall cap, bob height, sway width and sway speed (0.065 to
        // 0.1 per update), so the pages flutter out of step.
        float drift = r.nextFloat()*6.28F;
        final float fallCap = 0.35F+r.nextFloat()*0.18F;
        final float bobHeight = 4.5F+r.nextFloat()*1.5F;
        final float swayWidth = 7.0F+r.nextFloat()*2.0F;
        final float swaySpeed = 0.065F+r.nextFloat()*0.035F;
        // Delays a page by 0 to 4 updates; until it reaches 0 the page is neither moved, aged nor
        // painted.
        int skip = r.nextInt(5);
        public void paintGL(float x, float y){
          if(skip==0)
            super.paintGL(x,y);
        }
        public void update(CharacterSystem cs){
          if(skip>0){skip--;return;}
            // While falling, gravity is light and capped at fallCap. The old sine offset is removed
            // before drift advances and the new one is added, so the page sways about a path moved
            // only by velx and vely.
            if(vely>0){
              vely+=cs.accy*0.35F;
              if(vely>fallCap)
                vely=fallCap;
              locy+=GMath.abs(GMath.sin(drift)*bobHeight);
              locx-=GMath.sin(drift)*swayWidth;
              drift+=swaySpeed;
              locy-=GMath.abs(GMath.sin(drift)*bobHeight);
              locx+=GMath.sin(drift)*swayWidth;
              locx+=this.velx;
              locy+=vely;
            }else{
              vely+=cs.accy*1.5F;
              if(vely>fallCap)
                vely=fallCap;
              locx-=GMath.sin(drift)*swayWidth*GMath.max(1.0F+vely,0.0F);
              drift+=swaySpeed;
              locx+=GMath.sin(drift)*swayWidth*GMath.max(1.0F+vely,0.0F);
              locx+=this.velx;
              locy+=vely;
            }
          // Counted only after the skip delay, because the early return above bypasses it.
          life--;
        }
      };
  }
  public void applyDamage(BulletParticle bp)
  {
    super.applyDamage(bp);
    // Drives the damage tint: paintGL passes damageOver/30, so a hit starts at about 0.67 and
    // update lowers it one step per on-screen update.
    damageOver = 20;
    life -= bp.damage;
  }
  public Bookworm(int life,GTile bounds) {
    super(life,bounds);
    targetID = 1;
  }
  public void paintGL(float x, float y) {
    if(!inScreen) return;
    super.paintGL(x,y);
    Texture.yflip = left;
    Texture.dOver=damageOver/30F;
    Texture.drawTextureF(cim[image/9], bounds.locx-x-3, bounds.locy-y-8);
  }
  public void update() {
    super.update();
    // Off screen nothing below runs, so the fuse, tint fade, AI and physics all pause.
    if(!inScreen) return;
    if(damageOver>0) damageOver--;
    if(waitExplode>0) waitExplode--;
    ai.process();
    bounds.update(cs.accy);
    // Ends the bookworm when the hero is within 24 horizontally and 48 vertically, the fuse has
    // run out and a 1-in-3 roll succeeds; life>0 keeps this from firing again once life is zero.
    if(GMath.abs(((HeroCharacter)cs.hero).bounds.locx-bounds.locx)<24.0F&&
    GMath.abs(((HeroCharacter)cs.hero).bounds.locy-bounds.locy)<48.0F&&waitExplode==0&&r.nextInt(3)==1&&life>0) {
      life = 0;
    }
    // The counter walks 0 to 26, three frames of 9 updates each, only while grounded and moving;
    // standing still or airborne shows frame 0.
    if(bounds.cdown){
      if(bounds.velx==0.0F){
        image=0;
      }else{
        image++;
        if(image>=27)
          image=0;
      }
    }else image=0;
    if(bounds.velx<0)
      left=true;
    else if(bounds.velx>0)
      left=false;
  }
  public boolean waitImage() {
    if(image==45) return true;
    return false;
  }
  public int getType() {
    return 3;
  }
  public int getID() {
    return CID;
  }
  public void writeCharacter(DataOutputStream fos) throws Exception {
    fos.writeInt(CID);
    fos.writeInt(mlife);
    // Position is truncated to int before writing.
    fos.writeInt((int)bounds.locx);
    fos.writeInt((int)bounds.locy);
    fos.writeInt(bounds.width);
    fos.writeInt(bounds.height);
  }
  public int getBytesForCharacter() {
    // Six 4-byte ints, as written by writeCharacter.
    return 24;
  }
  public static Bookworm readCharacter(DataInputStream dis) throws Exception {
    // Reads the five ints after the CID, so the caller must already have consumed the CID; Java
    // evaluates the arguments left to right, which keeps them in write order.
    return new Bookworm(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),
    dis.readInt(),dis.readInt()));
  }
}
