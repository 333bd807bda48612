/*
 * A buried enemy that rises when the hero comes near, can only be hurt while fully risen, and
 * drops one coin when it dies. The image counter is both animation and state: update steps it by
 * one per tick toward targetImage, and paintGL draws frame image/10. applyDamage and
 * dealsHoverDamage read ranges of the same counter: 30 to 39 is fully risen, 40 to 59 is the hit
 * reaction, and negative values mean hidden.
 */
package character.enemy;

import audio.SFX;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class GroundSpawner extends character.Character {
    public static final int CID = 10;
    public static GTexture[] cim;
    public static void init(){
        String pathbase = "characters/groundspawner/groundspawner ";
        cim = new GTexture[]{
                ResourceLoader.loadImage(pathbase + "1.tmp"),
                ResourceLoader.loadImage(pathbase + "2.tmp"),
                ResourceLoader.loadImage(pathbase + "3.tmp"),
                ResourceLoader.loadImage(pathbase + "4.tmp"),
                ResourceLoader.loadImage("characters/groundspawner/groundspawner_hit 1.tmp"),
                null
        };
        // The hit reaction spans image 40 to 59, which is frames 4 and 5, so both slots hold the
        // hit texture.
        cim[5] = cim[4];
    }

    int image = 0;
    int targetImage = 0;

    public void die(){
        super.die();
        spawnCoins(bounds.getCenterX(),bounds.getCenterY()-2,1);
    }
    public void applyDamage(BulletParticle bp){
        super.applyDamage(bp);
        // Damage counts only while image is 30 to 39. The hit then plays frames 4 and 5 and
        // returns to 30 through the wrap in update.
        if(image / 10 == 3){
                image = 40;
                targetImage = 60;
                damageOver = 20;
                life-= bp.damage;
                if(bp.bindex == 101)
                    cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width),bp.locy + r.nextInt(4) - 2,3));
        }
    }

    public GroundSpawner(int life, GTile bounds){
        super(life,bounds);
        targetID = 10000;
    }

    public void paintGL(float x, float y){
        if(!inScreen)return;
        super.paintGL(x, y);
        Texture.yflip = false;
        Texture.dOver = damageOver/30f;
        // Hiding drives image to -4. Java division truncates toward zero, so -4/10 is 0, and the
        // max keeps the index from going negative.
        Texture.drawTextureF(cim[Math.max(image / 10,0)],bounds.locx - x - 2,bounds.locy - y - 6);
    }

    public void update(){
        super.update();
        if(!inScreen)return;
        if(damageOver > 0)damageOver--;
        if(image < 40){
            // The hero's centre must be within 22 horizontally and 32 vertically. The sound plays
            // only when the target first switches to 30.
            if(GMath.abs(((HeroCharacter)cs.hero).bounds.getCenterX() - bounds.getCenterX()) < 22
                    && GMath.abs(((HeroCharacter)cs.hero).bounds.getCenterY() - bounds.getCenterY()) < 32){
                if(targetImage != 30) SFX.play(30,this);
                targetImage = 30;
            }
            else targetImage = -4;
        }
        if(image < targetImage) {
            image++;
            // Reaching 60 ends the hit reaction by jumping back to the fully risen value.
            if(image == 60)
                image = 30;
        }
        else if(image > targetImage) {
            image--;
        }

        targetID = dealsHoverDamage() ? 1 : 10000;
    }

    public boolean knockbackWithHoverDamage(){
        return true;
    }

    public boolean dealsHoverDamage(){
        if(image > 22) return true;
        else return false;
    }

    public int getType(){
        return 3;
    }

    public int getID(){
        return CID;
    }

    /**
     * Six ints, 24 bytes, matching getBytesForCharacter. readCharacter starts at the life value,
     * so the stream must already be past the ID.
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

    public static GroundSpawner readCharacter(DataInputStream dis) throws Exception {
        return new GroundSpawner(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
    }
}
