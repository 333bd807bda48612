/*
 * A flying enemy that follows the hero through FollowAI, pauses now and then, dashes sideways when
 * the hero gets close, and fires aimed shots when roughly level with the hero. The image counter
 * doubles as state: 0 to 35 is idle flight, 36 to 53 is the attack with the shot on 49, and 54 to
 * 71 is the hit stun. update advances several countdown timers each tick. The dash and pause
 * timers only run while not paused.
 */
package character.enemy;

import ai.FollowAI;

import audio.GAudioPlayer;
import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class IceDrone extends character.Character {
    public static final int CID = 166;
    public static GTexture[] cim;
    public static void init(){
        String pathbase = "characters/icedrone/drone ";
        cim = new GTexture[] {
                ResourceLoader.loadImage(pathbase + "1.tmp"),
                ResourceLoader.loadImage(pathbase + "2.tmp"),
                ResourceLoader.loadImage(pathbase + "1.tmp"),
                ResourceLoader.loadImage(pathbase + "2.tmp"),
                ResourceLoader.loadImage("characters/icedrone/drone_attack 1.tmp"),
                ResourceLoader.loadImage("characters/icedrone/drone_attack 2.tmp"),
                ResourceLoader.loadImage("characters/icedrone/drone_hit 1.tmp"),
                null,
        };
        // Frames 6 and 7 cover the stun range 54 to 71, so both hold the hit texture.
        cim[7] = cim[6];
    }

    int image=0;
    int attackCooldown = 0;
    int wait=0;
    /**
     * Randomised per instance: the first pause comes after 360 to 599 ticks, and the first
     * proximity check after 120 to 179.
     */
    int waitCooldown = 360+r.nextInt(240);
    int getAway = 0;
    int getAwayCooldown = 120+r.nextInt(60);
    boolean getAwayLeft = false;

    FollowAI ai = new FollowAI(this,Difficulty.FLYING_SPEED,160);

    final GAudioPlayer player = new GAudioPlayer(this,64);

    public void die(){
        super.die();
        player.stop();
        spawnCoins(bounds.getCenterX(),bounds.getCenterY()-2,1);
    }
    public void applyDamage(BulletParticle bp){
        super.applyDamage(bp);
        // Any hit restarts the 18-tick stun, during which update zeroes velocity.
        image = 54;
        if(bp.bindex == 101) cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width),bp.locy + r.nextInt(4) - 2,3));
        SFX.play(17,this);
        damageOver = 20;
        life-= bp.damage;
    }

    public IceDrone(int life, GTile bounds){
        super(life,true,bounds);
        targetID = 1;
    }

    public void paintGL(float x, float y){
        if(!inScreen)return;
        super.paintGL(x, y);
        Texture.yflip = left;
        Texture.dOver = damageOver/30f;
        Texture.drawTextureF(cim[image/9],bounds.locx - x - 2,bounds.locy - y - 2);
    }

    public void update(){
        super.update();
        if(ai.target == null) {
            ai.target = cs.hero;
        }
        if(!inScreen)return;
        if(damageOver > 0)damageOver--;
        if(wait > 0)wait--;
        // Zeroing velocity before bounds.update holds the drone still for the pause.
        if(wait > 0){
            bounds.velx=0;
            bounds.vely=0;
        }

        bounds.update(0);

        ai.process();

        if(wait==0){
            if(getAway > 0){
                getAway++;
                bounds.velx = getAwayLeft ? -ai.speed : ai.speed;
                if(getAway > 80){ //slow down
                    // From getAway 80, speed fades linearly to 0 at 125. At 100 the factor is 1 -
                    // 20/45, about 0.56.
                    bounds.velx*=Math.max(0f, 1 - (getAway - 80f)/45);
                }
                // After 100, each tick has a 1 in 20 chance to end the dash. When it ends, 4 times
                // in 5 attackCooldown is capped at 10; otherwise it is cleared so the drone may
                // fire at once.
                if(getAway > 100 && r.nextInt(20) == 2){
                    if(r.nextInt(5) != 1){
                        if(attackCooldown > 10){
                            attackCooldown = 10;
                        }
                    }
                    else
                        attackCooldown = 0;
                    getAway = 0;
                }
            }
            if(getAwayCooldown > 0){
                getAwayCooldown--;
            }
            else{
                float dx = ((HeroCharacter)cs.hero).bounds.getCenterX() - bounds.getCenterX();
                float dy = ((HeroCharacter)cs.hero).bounds.getCenterY() - bounds.getCenterY();
                // Comparing squared distance against 144 avoids a square root. A dash starts
                // within 12 pixels; otherwise the check repeats in 45 ticks.
                float dist = dx * dx + dy * dy;
                if(dist < (12*12)){
                    getAway = 1;
                    getAwayLeft = r.nextBoolean();
                    getAwayCooldown = 240+r.nextInt(60);
                }
                else{
                    getAwayCooldown = 45;
                }
            }
            if(waitCooldown > 0){
                waitCooldown--;
                if(waitCooldown == 0){
                    // A pause of 30 to 79 ticks, with the next one due 360 to 599 ticks later.
                    wait = 30+r.nextInt(50);
                    waitCooldown = 360+r.nextInt(240);
                }
            }
        }

        if(attackCooldown > 0)attackCooldown--;
        // Fires only within 16 vertically and with left edges under 160 apart. The cooldown then
        // becomes 120 to 149 ticks.
        if(GMath.abs(bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY()) < 16 && attackCooldown == 0 && GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) < 160) {
            attackCooldown = 120+r.nextInt(30);
            image = 36;
        }

        player.update();

        if(image >= 54){
            bounds.velx=0;
            bounds.vely=0;
            image++;
            if(image >= 18*4){
                image = 0;
            }
        }
        else if(image >= 36) {
            image++;
            if (image == 49) {
                // rot is the angle from hero to drone plus jitter of up to 0.125 either way.
                // Negating cos and sin sends the bullet at speed 2.25 toward the hero, from the
                // drone's facing edge.
                float rot = (float) Math.atan2(bounds.getCenterY() - ((HeroCharacter) cs.hero).bounds.getCenterY(), bounds.getCenterX() - ((HeroCharacter) cs.hero).bounds.getCenterX())+r.nextFloat()*0.25f -1/8f;
                float nvx = -2.25f*GMath.cos(rot);
                float nvy =  -2.25f*GMath.sin(rot);
                cs.bullets.add(new BulletParticle(bounds.locx+(left ? 1 : bounds.width-1),bounds.locy+3, nvx, nvy,300,0, 20,1));
                SFX.play(75, this);
            }
            else if(image >= 18*3)
                image = 0;
        }
        else {
            image++;
            if(image >= 36)image = 0;
        }

        // Zero velocity keeps the previous facing.
        if(bounds.velx < 0)left = true;
        else if(bounds.velx > 0)left = false;
    }

    public boolean waitImage(){
        // True during the hit stun, a dash or a pause.
        if(image >= 18*3 || getAway > 0 || wait > 0)
            return true;
        else return false;
    }

    public int getType(){
        return 3;
    }

    public int getID(){
        return CID;
    }

    /**
     * Same 24-byte layout as getBytesForCharacter: ID, mlife, then the tile. readCharacter expects
     * the ID to be read already.
     */
    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(CID);
        fos.writeInt(mlife);
        fos.writeInt((int)bounds.locx);
        fos.writeInt((int)bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    public int getBytesForCharacter(){ return 6*4;}

    public static IceDrone readCharacter(DataInputStream dis) throws Exception {
        return new IceDrone(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
    }
}
