/*
 * A walking enemy that hops in its direction of travel, fires a horizontal shot at a hero in
 * range, and is pushed back by hits. image is one counter for walk (0 to 17), airborne (18 to 26),
 * attack (27 to 44) and hit (45) frames, and paintGL() divides it by 9 to pick a texture. update()
 * first decays any knockback, then lets the WalkAI act and moves the body with the stored jump
 * speed while airborne. Animations, attacks and jumps advance only once knockback has ended. On
 * death it throws a spray of falling bullets.
 */
package character.enemy;

import ai.WalkAI;

import audio.SFX;

import character.CharacterSystem;
import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Brain extends character.Character {
  public static GTexture[] cim;
  int image = 0;
  int attackCooldown = 0;
  int waitJump = 0;
  float jumpHeight;
  float knockback = 0.0F;
  float airVelx = 0.0F;
  WalkAI ai = new WalkAI(this,0.95F,2,20,30,240,80);
  public static final int CID = 59;

  public static void init(){
    cim = new GTexture[] {
      ResourceLoader.loadImage("characters/brain/brain 1.tmp"),
      ResourceLoader.loadImage("characters/brain/brain 2.tmp"),
      ResourceLoader.loadImage("characters/brain/brain 3.tmp"),
      ResourceLoader.loadImage("characters/brain/brain_attack 1.tmp"),
      ResourceLoader.loadImage("characters/brain/brain_attack 2.tmp"),
      ResourceLoader.loadImage("characters/brain/brain_hit 1.tmp")
    };
  }
  public void die(){
    super.die();
    // Three more projectiles per difficulty level; angles from 0.35 to 2.79 radians keep sin
    // positive, so each starts 10 units above centre with vely below -0.75, spread to both sides.
    for(int i = 0; i<3+3*Difficulty.difficulty;i++){
      float angle = r.nextFloat()*2.44F+0.35F;
      cs.bullets.add(new BulletParticle(bounds.getCenterX()+GMath.cos(angle)*4.0F,bounds.getCenterY()+GMath.sin(angle)*4.0F-10.0F,
      GMath.cos(angle)*1.45F+r.nextFloat()*0.2F-0.1F,-GMath.sin(angle)*2.0F*(r.nextFloat()+0.5F)-0.75F,100,0,64,1) {
        public void update(CharacterSystem cs){
          // Adds gravity before the base movement each update, so the spray arcs back down.
          vely+=cs.accy;
          super.update(cs);
        }
      });
    }
  }
  public void applyDamage(BulletParticle bp)
  {
    super.applyDamage(bp);
    image = 45;
    // Knocked away along the bullet's direction at 0.4 per update; a bullet with velx 0 counts as
    // moving right.
    if(bp.velx<0.0F){
      bounds.velx = -0.4F;
      knockback = -0.4F;
    }else{
      bounds.velx = 0.4F;
      knockback = 0.4F;
    }
    // Bullets with bindex 101 push 1.6 times harder, 0.64, and add an effect at a random x across
    // the body at the bullet's height.
    if(bp.bindex==101){
      bounds.velx*=1.6F;
      knockback*=1.6F;
      cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)-2.0F,3));
    }
    damageOver = 20;
    life -= bp.damage;
  }
  public Brain(int life,GTile bounds) {
    super(life,bounds);
    targetID = 1;
  }
  public void paintGL(float x, float y) {
    if(!inScreen) return;
    super.paintGL(x,y);
    Texture.yflip = left;
    Texture.dOver=damageOver/30F;
    Texture.drawTextureF(cim[image/9], bounds.locx-x-1, bounds.locy-y-2);
  }
  public void update() {
    super.update();
    if(!inScreen) return;
    if(damageOver>0) damageOver--;
    // While the body still moves, velx is forced to the decaying knockback and the hit frame is
    // held; 0.4 falls below 0.1 after 20 updates and 0.64 after 26, and a stopped body ends the
    // knockback at once.
    if(knockback!=0.0F){
      if(bounds.velx!=0.0F){
        bounds.velx=knockback;
        image=45;
        // Faces the side the shot came from: a push to the right means the hit came from the left.
        left=knockback>0.0F;
        knockback*=0.93F;
      }
      if(GMath.abs(knockback)<0.1F||bounds.velx==0.0F){knockback=0.0F;bounds.velx=0.0F;}
    }
    ai.process();
    // Sampled before the physics step so landing can be detected below.
    boolean onAir = !bounds.cdown;
    // While airborne, horizontal speed is replaced by the one saved at take-off, so the jump arc
    // ignores whatever the AI set.
    if(!bounds.cdown||bounds.vely!=0.0F){
      bounds.velx = airVelx;
      bounds.update(cs.accy);
    }
    if(onAir&&bounds.cdown){
      SFX.play(33,this);
    }
    if(attackCooldown>0) attackCooldown--;
    // Attack trigger: off cooldown, not jumping, attacking or hit, grounded, and the hero 11 to 80
    // units away horizontally and under 24 vertically; the cooldown is 90 to 114 updates.
    if(attackCooldown==0&&image<27&&bounds.cdown&&GMath.abs(bounds.locx-((HeroCharacter)cs.hero).bounds.locx)<80.0F
    &&GMath.abs(bounds.locx-((HeroCharacter)cs.hero).bounds.locx)>11.0F
    &&GMath.abs(bounds.locy-((HeroCharacter)cs.hero).bounds.locy)<24.0F){
      attackCooldown=90+r.nextInt(25);
      image = 27;
      left=((HeroCharacter)cs.hero).bounds.locx<bounds.locx;
    }
    if(waitJump>0) waitJump--;
    if(knockback==0.0F){
      // Attack frames run 27 to 44, 18 updates, and the shot fires on reaching 45; a hit frame
      // left at 45 after knockback also counts, so the next update fires and resets to 0.
      if(image>=27){
        image++;
        if(image>=45){
          if(left){
            // The shot leaves the near edge at speed 3 in the facing direction: from locx going
            // left, from locx+14 going right.
            cs.bullets.add(new BulletParticleA(bounds.locx,bounds.locy+10.0F,-3.0F,0.0F,300,0,8,1));
          }else{
            cs.bullets.add(new BulletParticleA(bounds.locx+14.0F,bounds.locy+10.0F,3.0F,0.0F,300,0,8,1));
          }
          SFX.play(65,this);
          image=0;
        }
      }else if(bounds.cdown){
        // The update it lands resets to the first walk frame; any airborne update shows frame 18.
        if(onAir){
          image=0;
        }else if(bounds.velx!=0.0F&&waitJump==0){
          image++;
          if(image>=18){
            airVelx = bounds.velx;
            bounds.yTarget(2.6F,cs.accy);
            waitJump = Difficulty.BRAIN_JUMP_WAIT;
          }
        }
      }else image=18;
      if(bounds.velx<0)
        left=true;
      else if(bounds.velx>0)
        left=false;

    }
  }
  public boolean waitImage() {
    // True for the airborne, attack and hit frames.
    if(image>=18) return true;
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
    fos.writeInt((int)bounds.locx);
    fos.writeInt((int)bounds.locy);
    fos.writeInt(bounds.width);
    fos.writeInt(bounds.height);
  }
  public int getBytesForCharacter() {
    return 24;
  }
  public static Brain readCharacter(DataInputStream dis) throws Exception {
    // Consumes the five ints after the CID, in the order writeCharacter wrote them.
    return new Brain(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),
    dis.readInt(),dis.readInt()));
  }
}
