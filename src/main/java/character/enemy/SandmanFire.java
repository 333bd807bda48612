/*
 * SandmanFire is a short-lived ground hazard spawned by Sandman: it ignores bullets, reports hover
 * damage with knockback, drops nothing on death, and writes no save data, reporting 0 bytes.
 */
package character.enemy;

import game.Difficulty;

import geom.GTile;

import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class SandmanFire extends character.Character {
    
    public static final int CID = 82;
    public static GTexture cim[];
    
    public static void init() {
        cim = new GTexture[]{
            ResourceLoader.loadImage("characters/sandman/_sandman_fire 1.tmp"),
            ResourceLoader.loadImage("characters/sandman/_sandman_fire 2.tmp"),
            ResourceLoader.loadImage("characters/sandman/_sandman_fire 3.tmp"),
            ResourceLoader.loadImage("characters/sandman/_sandman_fire 4.tmp"),
            ResourceLoader.loadImage("characters/sandman/_sandman_fire 5.tmp")};
    }
    
    @Override
    public void die() {}
    
    int image = 0;
    int die = 60;
    
    @Override
    public void applyDamage(BulletParticle bp) {
    }
    
    public SandmanFire(GTile bounds) {
        super(1, bounds);
        targetID = 10000;
    }
    
    @Override
    public void paintGL(float x, float y) {
        if(!inScreen) return;
        super.paintGL(x, y);
        Texture.yflip = false;
        // image/11 maps frames 0–52 onto the five textures.
        Texture.drawTextureF(cim[image/11], bounds.locx - x - 1, bounds.locy - y - 4);
    }
    
    @Override
    public void update() {
        super.update();
        // The counter advances even off screen, so every fire reaches life 0 after 53 updates.
        ++image;
        if(image >= 53) life = 0;
        else if(image >= 55) image = 0;
    }
    
    public int hoverDamageAmount(){ return Difficulty.SANDMANFIRE_DAMAGE; }
    public boolean knockbackWithHoverDamage(){return true;}
    public boolean dealsHoverDamage(){ return true; }
    
    @Override
    public int getType() { return 3; }
    
    public int getID() { return CID; }
    
    @Override
    public void writeCharacter(DataOutputStream fos) throws Exception {
        
    }
    
    @Override
    public int getBytesForCharacter() { return 0 ; }
    
    
}
