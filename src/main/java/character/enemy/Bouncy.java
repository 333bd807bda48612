/*
 * An enemy that alternates between a rest phase and an active phase in which it hops in place
 * while swaying sideways around the x it was created at. One counter, image, holds the wind-up,
 * bounce and hit animations, and paintGL() picks a texture by image/9. init0() reads the map
 * through cs to choose narrow or wide sway, and the saved x is the sway anchor rather than the
 * current position.
 */
package character.enemy;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Bouncy extends character.Character {
  public static GTexture[] cim;
  int image = 0;
  int wait = 30;
  /**
   * Length of the active phase; while it counts down, wait stays 0, and when it reaches 0 a new
   * rest length is drawn.
   */
  int waitCooldown = 0;
  float nvar = 0.0F;
  /**
   * The x the sway is centred on, fixed at construction.
   */
  float slocx;
  boolean wide=false;
  public static final int CID = 71;
  public static void init(){
    cim = new GTexture[9];
    cim[0]=ResourceLoader.loadImage("characters/bouncy/bouncy 1.png");
    cim[1]=ResourceLoader.loadImage("characters/bouncy/bouncy 2.png");
    cim[2]=ResourceLoader.loadImage("characters/bouncy/bouncy 3.png");
    cim[3]=ResourceLoader.loadImage("characters/bouncy/bouncy 4.png");
    cim[4]=ResourceLoader.loadImage("characters/bouncy/bouncy 5.png");
    cim[5]=ResourceLoader.loadImage("characters/bouncy/bouncy 6.png");
    cim[6]=ResourceLoader.loadImage("characters/bouncy/bouncy 7.png");
    cim[7]=ResourceLoader.loadImage("characters/bouncy/bouncy_hit 1.png");

    // Hit frames run up to image 80, index 8, so the last slot repeats the hit texture.
    cim[8]=cim[7];
  }
  public Bouncy(int life, GTile bounds) {
    super(life,bounds);
    slocx = bounds.locx;
    targetID = 1;
  }
  /**
   * Wide doubles the sway amplitude, slows its phase and lengthens the active phase.
   */
  public void init0(){
    // wide when there is ground on both sides further out
    wide = cs.cmap.aiBlock(bounds.getCenterX()-16.0F-4.0F,bounds.getCenterY()+8.0F+4.0F)
    &&cs.cmap.aiBlock(bounds.getCenterX()+16.0F+4.0F,bounds.getCenterY()+8.0F+4.0F);
  }
  public void die(){
    super.die();
    spawnCoins(bounds.getCenterX(),bounds.getCenterY()-2.0F,1);
  }
  public void paintGL(float x, float y) {
    if(!inScreen) return;
    Texture.yflip = false;
    Texture.dOver=damageOver/30F;
    Texture.drawTextureF(cim[image/9], bounds.locx-x-2, bounds.locy-y-4);
  }
  public void applyDamage(BulletParticle bp)
  {
    super.applyDamage(bp);
    // During rest this starts the hit animation; during the active wind-up it makes the next
    // update skip straight to bouncing, since 63+2 wraps to 27.
    if(image<27)
      image=63;
    damageOver = 20;
    life -= bp.damage;
  }
  public void update() {
    super.update();
    if(waitCooldown>0){
      waitCooldown--;
      if(waitCooldown==0){
        // Rest length: at difficulty 2 this is 70 to 89 updates, and higher difficulty shortens
        // it.
        wait=100-Difficulty.difficulty*15+r.nextInt(20);
      }
    }
    if(wait>0){
      wait--;
      // Images 63 to 80 play the hit animation during rest; any other value snaps to frame 0.
      if(image>=63){
        image++;
        if(image>=81)
          image=0;
      }else image=0;
      if(wait==0){
        // Active length: a narrow Bouncy at difficulty 2 gets 180 + 0..59 + 60, that is 240 to 299
        // updates.
        waitCooldown=(wide?270:180)+r.nextInt(60)+Difficulty.difficulty*30;
      }
    }else{
      // The first 27 active updates are a wind-up; after that image steps by 2 through 27..62
      // while the body sways and is launched again with yTarget each time it is grounded or
      // vertically still.
      if(image<27){
        image++;
      }else{
        if(wide){
          nvar+=0.03F;
          bounds.locx = slocx + GMath.sin(nvar)*16.0F;
        }else{
          nvar+=0.04F;
          bounds.locx = slocx + GMath.sin(nvar)*8.0F;
        }
        if(bounds.vely==0.0F||bounds.cdown)
          bounds.yTarget(2.45F, cs.accy);
        image+=2;
        if(image>=63){
          image=27;
        }
      }
    }
    if(damageOver>0) damageOver--;
    bounds.update(cs.accy);
  }
  public boolean knockbackWithHoverDamage() {
    // True exactly while the bounce frames, 27 to 62, are showing.
    if(image>=27&&image<63) return true;
    return false;
  }
  public int getID() {
    return CID;
  }
  public int getType() {
    return 3;
  }
  public void writeCharacter(DataOutputStream fos) throws Exception {
    fos.writeInt(CID);
    fos.writeInt(mlife);
    // Saves the anchor, so reloading restores the sway centre rather than wherever the sway had
    // moved the body.
    fos.writeInt((int)slocx);
    fos.writeInt((int)bounds.locy);
    fos.writeInt(bounds.width);
    fos.writeInt(bounds.height);
  }
  public int getBytesForCharacter() {
    return 24;
  }
  public static Bouncy readCharacter(DataInputStream dis) throws Exception {
    return new Bouncy(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),
    dis.readInt(),dis.readInt()));
  }
}
