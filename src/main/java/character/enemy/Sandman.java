/*
 * Sandman is a hovering enemy that eases its horizontal speed toward targVelx and bobs through a
 * fading velyBoost. It keeps a gap from solid ground above and below, and it turns around when
 * blocks lie just ahead. When the hero is 40 to 160 px away horizontally, it starts a timed attack
 * that can drop one SandmanFire on the ground below each new 16 px column. The image counter is
 * shared by update, applyDamage and paintGL: 0–35 loop the move frames, 36–53 play the hit frames,
 * and image/9 picks the texture.
 */
package character.enemy;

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

public class Sandman extends character.Character {
    
    public static final int CID = 64;
    public static GTexture cim[];
    
    public static void init() {
        // There are six slots because image tops out at 53, so image/9 spans 0 to 5; slot 5
        // repeats the hit texture so frames 45–53 still draw.
        cim = new GTexture[6];
        
        cim[0] = ResourceLoader.loadImage("characters/sandman/_sandman 1.tmp");
        cim[1] = ResourceLoader.loadImage("characters/sandman/_sandman 2.tmp");
        cim[2] = ResourceLoader.loadImage("characters/sandman/_sandman 3.tmp");
        cim[3] = ResourceLoader.loadImage("characters/sandman/_sandman 4.tmp");
        
        cim[4] = ResourceLoader.loadImage("characters/sandman/_sandman_hit 1.tmp");
        cim[5] = cim[4];
    }
    
    @Override
    public void die() {
        super.die();
        spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 2);
    }
    
    int image = 0;
    int attackCooldown = 0;
    int doAttack = 0;
    /**
     * Grid-aligned x of the column that last got a fire in the current attack; -1 makes the first
     * column always qualify.
     */
    int lastFireX = -1;
    int standbyFrames = 0;
    /**
     * Added straight to locy each frame and then shrunk by 5 percent, so a push of 1 adds up to
     * about 20 px before it fades.
     */
    float velyBoost = 0;
    float targVelx = 1;
    
    @Override
    public void applyDamage(BulletParticle bp) {
        super.applyDamage(bp);
        image = 36;
        // Bullets with bindex 101 also add an effect at a random x across the body, within 2 px of
        // the bullet's height.
        if(bp.bindex == 101) cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + (r.nextInt(4) - 2), 3));
        damageOver = 20;
        life-=bp.damage;
    }
    
    public Sandman(int life, GTile bounds) {
        super(life, bounds);
        velyBoost = r.nextFloat() * 2 - 1;
        targetID = 1;
    }
    
    @Override
    public void paintGL(float x, float y) {
        if(!inScreen) return;
        super.paintGL(x, y);
        
        Texture.yflip = !left;
        Texture.dOver = (float)damageOver / 30f;
        Texture.drawTextureF(cim[image/9], bounds.locx - x - 1, bounds.locy - y - 4);
    }
    
    @Override
    public void update() {
        super.update();
        if(!inScreen) return;
        
        if(damageOver > 0) --damageOver;
        
        // After more than 20 frames at a near standstill it gets a push: right if a block sits 4
        // px left of it at mid height, otherwise left.
        if(GMath.abs(bounds.velx) < 0.01f){
            standbyFrames++;
            if(standbyFrames > 20){
                if(cs.cmap.aiBlock(bounds.locx - 4, bounds.getCenterY())) bounds.velx = 1;
                else bounds.velx = -1;
                standbyFrames = 0;
            }
        }else {
            standbyFrames = 0;
        }
        
        // Speed changes by 0.05 per frame and snaps once it is within 0.05, so turning from -1 to
        // 1 takes about 40 frames.
        if(GMath.abs(targVelx - bounds.velx) < 0.05f) bounds.velx = targVelx;
        else if(bounds.velx < targVelx) bounds.velx += 0.05f;
        else if(bounds.velx > targVelx) bounds.velx -= 0.05f;
        
        bounds.locy += velyBoost;
        velyBoost *= 0.95f;
        
        // movement speed scales with difficulty
        bounds.velx *= (0.8f + Difficulty.difficulty * 0.1f);
        bounds.update(0);
        // Dividing back right after the move keeps velx on the ±1 scale that the easing and the
        // turn checks use; at difficulty 0 it moves 0.8 of velx.
        bounds.velx /= (0.8f + Difficulty.difficulty * 0.1f);
        
        int i;
        // On about one frame in five it probes up to 7 columns, 16 px apart, ahead of its leading
        // edge at its top and bottom; i ends at the first blocked column, or 7 if none is blocked.
        if(r.nextInt(5) == 1){
            if(bounds.velx < 0){
                for(i = 0; i < 7; ++i) if(cs.cmap.aiBlock(bounds.locx - 4 - i * 16, bounds.locy) || cs.cmap.aiBlock(bounds.locx - 4 - i * 16, bounds.locy + bounds.height)) break;
                // A block in the first two columns turns it around; a farther one starts a new
                // random bob, but only once the last bob has mostly faded.
                if(i < 2) targVelx = 1;
                else if(i < 7 && GMath.abs(velyBoost) < 0.1f) velyBoost = r.nextFloat() * 2 - 1;
            }else if(bounds.velx > 0){
                for(i = 0; i < 7; ++i) if(cs.cmap.aiBlock(bounds.locx + bounds.width + 4 + i * 16, bounds.locy) || cs.cmap.aiBlock(bounds.locx + bounds.width + 4 + i * 16, bounds.locy + bounds.height)) break;
                if(i < 2) targVelx = -1;
                else if(i < 7 && GMath.abs(velyBoost) < 0.1f) velyBoost = r.nextFloat() * 2 - 1;
            }
        }
        
        // A block 6 px above either top corner pushes it down; otherwise ground 6 or 24 px below
        // pushes it up. Each push clears any opposite push and adds 0.4.
        if(cs.cmap.aiBlock(bounds.locx + 2, bounds.locy - 6) || cs.cmap.aiBlock(bounds.locx + bounds.width - 2, bounds.locy - 6)){
            velyBoost = GMath.max(velyBoost, 0);
            velyBoost += 0.4f;
        }else if(cs.cmap.aiBlock(bounds.locx + 2, bounds.locy + bounds.height + 6) || cs.cmap.aiBlock(bounds.locx + bounds.width - 2, bounds.locy + bounds.height + 6)
        || cs.cmap.aiBlock(bounds.locx + 2, bounds.locy + bounds.height + 24) || cs.cmap.aiBlock(bounds.locx + bounds.width - 2, bounds.locy + bounds.height + 24)){
            velyBoost = GMath.min(velyBoost, 0);
            velyBoost -= 0.4f;
        }
        
        
        if(attackCooldown > 0) --attackCooldown;
        // Only horizontal distance is tested, and the 40 px floor means a hero right beside it
        // starts no attack; it also turns toward the hero.
        if(attackCooldown == 0 && GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) < 160 && GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) > 40){
            attackCooldown = Difficulty.SANDMAN_COOLDOWN;
            doAttack = Difficulty.SANDMAN_ATTACK_TIME;
            lastFireX = -1;
            targVelx = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx ? -1 : 1;
        }
        
        if(doAttack > 0){
            float fireY = bounds.locy + bounds.height;
            // The fire column lies width+6 px right of locx when left is set, otherwise 6 px left,
            // floored to a multiple of 16; locx 100 with width 16 and left set gives 112. The scan
            // steps down 8 px at a time from the bottom edge, up to 8 times, until the point is
            // solid.
            for(i = 0; i < 8 && !cs.cmap.containsPoint((int)((bounds.locx + (left ? (bounds.width + 8) - 2 : -6 )) / 16) * 16, fireY); fireY += 8, ++i);
            
            if(i < 8 && lastFireX != (int)((bounds.locx + (left ? (bounds.width + 8) - 2 : -6 )) / 16) * 16){
                lastFireX = (int)((bounds.locx + (left ? (bounds.width + 8) - 2 : -6 )) / 16) * 16;
                // The fire sits in the tile row above the solid point, 4 px down, so fireY 200
                // gives y 180; it is skipped if the spot near its middle is already solid.
                if(!cs.cmap.containsPoint((int)(lastFireX) + 1 + 7, (int)(fireY / 16 - 1) * 16 + 4 + 6)){
                    cs.add(new SandmanFire(
                    new GTile((int)(lastFireX) + 1, (int)(fireY / 16 - 1) * 16 + 4, 14, 12)));
                }
            }
            
            --doAttack;
        }
        
        if(image >= 36){
            ++image;
            if(image >= 54) image = 0;
        }else {
            ++image;
            if(image >= 36) image = 0;
        }
        
        if(bounds.velx < 0) left = true;
        else if(bounds.velx > 0) left = false;
    }
    
    public boolean waitImage(){
        // True during the hit animation.
        if(image >= 36) return true;
        return false;
    }
    
    @Override
    public int getType() { return 3; }
    
    public int getID() { return CID; }
    
    @Override
    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(CID);
        fos.writeInt(mlife);
        fos.writeInt((int)bounds.locx);
        fos.writeInt((int)bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }
    
    @Override
    public int getBytesForCharacter() { return 24; }
    
    /**
     * Reads life and the four bounds ints in write order; the stream must already be past the CID.
     */
    public static Sandman readCharacter(DataInputStream dis) throws Exception {
        return new Sandman(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
    
}
