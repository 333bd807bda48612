/*
 * ShadowSword never moves and strikes only to its right. When the hero's predicted position falls
 * in a 36 px band beside it, image climbs from 7, releases a damaging BulletRadius at 31, reaches
 * 34 and then counts back down to 0. It ignores damage until image reaches 14. A hit plays frames
 * 35–48, then counts down from 34, which cancels any strike not yet released.
 */
package character.enemy;

import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletRadius;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class ShadowSword extends character.Character {
    
    public static final int CID = 139;
    public static GTexture cim[];
    
    public static void init() {
        cim = new GTexture[7];
        
        cim[0] = ResourceLoader.loadImage("characters/shadowsword/shadowsword 1.png");
        cim[1] = ResourceLoader.loadImage("characters/shadowsword/shadowsword 2.png");
        cim[2] = ResourceLoader.loadImage("characters/shadowsword/shadowsword 3.png");
        cim[3] = ResourceLoader.loadImage("characters/shadowsword/shadowsword 4.png");
        cim[4] = ResourceLoader.loadImage("characters/shadowsword/shadowsword 5.png");
        
        cim[5] = ResourceLoader.loadImage("characters/shadowsword/shadowsword_hit 1.png");
        cim[6] = cim[5];
    }
    
    @Override
    public void die() {
        super.die();
        spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 3);
    }
    
    int image = 0;
    int imageSt = 1;
    int attackCooldown = 0;
    
    public ShadowSword(int life, GTile bounds) {
        super(life, bounds);
        targetID = 1;
    }
    
    @Override
    public void paintGL(float x, float y) {
        if(!inScreen) return;
        
        Texture.yflip = false;
        Texture.dOver = (float)damageOver / 30f;
        // Unlike the other enemies, it skips super.paintGL and draws with no offset; image/7 maps
        // frames 35–48 to the hit textures.
        Texture.drawTextureF(cim[image/7], bounds.locx - x, bounds.locy - y);
    }
    
    @Override
    public void applyDamage(BulletParticle bp){
        if(image < 14) return;
        super.applyDamage(bp);
        image = 35;
        damageOver = 20;
        life-=bp.damage;
    }
    
    @Override
    public void update() {
        super.update();
        if(!inScreen) return;
        
        targetID = image == 0 ? 10000 : 1;
        
        if(damageOver > 0) --damageOver;
        
        if(attackCooldown > 0) --attackCooldown;
        else {
            // Predicts the hero 18 frames ahead at its current speed: at x 100 moving 1.5 per
            // frame, that is 127.
            float predictX = ((HeroCharacter)cs.hero).bounds.locx + ((HeroCharacter)cs.hero).bounds.velx * 3 * 6;
            if(predictX > bounds.locx && predictX < bounds.locx + 16 + 20 && GMath.abs(bounds.locy - ((HeroCharacter)cs.hero).bounds.locy) < 20){
                
                attackCooldown = Difficulty.SHADOWSWORD_COOLDOWN + r.nextInt(50);
                
                image = 7;
                imageSt = 1;
            }else attackCooldown = 2;
        }
        
        if(image >= 35){
            ++image;
            if(image >= 49){
                image = 34;
                imageSt = -1;
            }
        }else if(image > 0){
            image+= imageSt;
            // Counting down passes 31 with imageSt -1, so no second strike fires.
            if(image == 31 && imageSt == 1){
                // The strike is centered width+11 px right of locx, at mid height.
                cs.brs.add(new BulletRadius(bounds.locx + bounds.width + 16 - 5, bounds.getCenterY(), 1, 0, 0, 95, Difficulty.SHADOWSWORD_DAMAGE, 196));
                SFX.play(14, this);
                SFX.play(15, this);
            }else if(image >= 35){
                // At 35 the swing jumps back to 30 rather than entering the hit range.
                image = 30;
                imageSt = -1;
            }
        }
    }
    
    /**
     * Returns false, where SandmanFire returns true together with a hover damage amount.
     */
    public boolean dealsHoverDamage(){ return false; }
    
    public int getID() { return CID; }
    public int getType() { return 3; }
    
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
     * Reads life and bounds in write order, after the CID.
     */
    public static ShadowSword readCharacter(DataInputStream dis) throws Exception {
        return new ShadowSword(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
    
}
