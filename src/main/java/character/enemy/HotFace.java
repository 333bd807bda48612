/*
 * A face that slides horizontally between startx and endx at a level-dependent speed and wraps
 * from one end back to the other. It clips its sprite at those edges so it seems to enter and
 * leave through them. It deals contact damage throughout, plays a sound once per pass as it nears
 * startx, and trails drifting effect particles. init0 must run to set speed; until then speed is 0
 * and the face does not move.
 */
package character.enemy;

import audio.SFX;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class HotFace extends character.Character {
    public static final int CID = 136;
    public static GTexture[] cim;
    public static void init(){
        String pathbase = "characters/hotface/hotface ";
        cim = new GTexture[]{
                ResourceLoader.loadImage(pathbase + "1.tmp"),
                ResourceLoader.loadImage(pathbase + "2.tmp"),
                ResourceLoader.loadImage(pathbase + "1 left.tmp"),
                ResourceLoader.loadImage(pathbase + "2 left.tmp")
        };
    }

    int image = 0;
    int spwanParticle = 40;

    int startx, endx;
    boolean playSFX = true;

    public HotFace(boolean left, int startx, int endx, GTile bounds){
        super(1, bounds);
        this.left = left;
        this.startx = startx;
        this.endx = endx;
        targetID = 1;
    }

    float speed;

    public void init0(){
        speed = pp.currentLevel == 122 ? 2.1f : 1.35f;
    }

    /**
     * Hits play a sound and pass the bullet to applyDamage2; no life is subtracted here.
     */
    public void applyDamage(BulletParticle bp){
        super.applyDamage2(bp);
        SFX.play(17,this);
    }

    public void paintGL(float x, float y){
        if(!inScreen)return;
        super.paintGL(x, y);
        int imIndex = image / 9 + (left ? 2 : 0);
        if(bounds.locx < startx){
            // The 48-wide sprite is drawn from locx-8, and an is the visible fraction right of
            // startx. For locx = startx-16 the sprite starts at startx-24, an = 0.5, and only its
            // right half is drawn at startx.
            float an = ((bounds.locx - 8) - startx) / (float)48 + 1;
            Texture.drawTexturePortion(cim[imIndex],startx - x,bounds.locy - y - 4, 1 - an, 0, an, 1);
        }
        else if(bounds.locx + 48 > endx){
            // Here an is the fraction left of endx. With locx-8 = endx-12, an = 0.25 and the left
            // quarter is drawn.
            float an = (endx - (bounds.locx - 8)) / (float)48;
            Texture.drawTexturePortion(cim[imIndex],bounds.locx - 8 - x,bounds.locy - y - 4, 0, 0, an, 1);
        }
        else
            Texture.drawTexture(cim[imIndex],bounds.locx - x - 8,bounds.locy - y - 4);
    }

    public void update(){
        super.update();
        if(left){
            bounds.locx-=speed;
            // Once fully past the start, it reappears at the far end and playSFX is re-armed for
            // the next pass.
            if(bounds.locx < startx - 48) {
                bounds.locx = endx;
                playSFX = true;
            }
        }
        else {
            bounds.locx+=speed;
            if((bounds.locx-8) > endx) {
                bounds.locx = startx - 48;
                playSFX = true;
            }
        }
        image++;
        if(image >= 18)
            image = 0;
        spwanParticle++;
        if(GMath.abs(bounds.getCenterX() - startx) < 10 && playSFX){
            SFX.play(74,this);
            playSFX = false;
        }
        // The counter resets to 0..11, so later spawns come every 25 to 37 ticks. Starting it at
        // 40 makes the first update spawn.
        if(spwanParticle > 36){
            final boolean currentLeft = left;
            // The effect appears on the trailing edge at a random height, and is skipped where
            // cs.cmap contains that point.
            float effx = bounds.locx + (left ? bounds.width : 0);
            float effy =  bounds.locy + r.nextInt(bounds.height);
            if(!cs.cmap.containsPoint(effx,effy)) {
                cs.effectsa.add(new Effect(effx, effy, 26){
                    float velx = currentLeft ? -0.4f : 0.4f;
                    int wait = 30;
                    public void paintGL(float x, float y){
                        Texture.drawTexture(imagCache[index][image/5],locx - x - 8,locy - y - 8,currentLeft ? 2 : 0);
                    }
                    public void update(){
                        super.update();
                        if(wait > 0)wait--;
                        if(wait > 0 && image >= 15) image = 0;
                        locx+=velx;
                        // Drift starts at 0.4 in the face's direction and loses 0.002 per tick, so
                        // it reverses after 200 ticks.
                        velx-=currentLeft ? -0.002f : 0.002f;
                    }
                });
            }
            spwanParticle = r.nextInt(12);
        }
    }

    public boolean knockbackWithHoverDamage(){
        return true;
    }

    public int hoverDamageAmount() {
        return 4;
    }

    public int getType(){
        return 3;
    }

    public int getID(){
        return CID;
    }

    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(CID);
        fos.writeBoolean(left);
        fos.writeInt(startx);
        fos.writeInt(endx);
        fos.writeInt((int)bounds.locx);
        fos.writeInt((int)bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    /**
     * One int ID, one boolean byte and six ints give 7*4+1 = 29 bytes.
     */
    public int getBytesForCharacter(){ return 7*4 + 1;}

    public static HotFace readCharacter(DataInputStream dis) throws Exception {
        return new HotFace(dis.readBoolean(), dis.readInt(), dis.readInt(), new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
    }
}
