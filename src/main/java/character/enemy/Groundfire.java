/*
 * A ground flame that idles on frame 0, then bursts through frames 1 to 3 while dealing contact
 * damage, then idles again. In update, waitReset counts the idle time and image counts the burst,
 * and dealsHoverDamage reads the same image range.
 */
package character.enemy;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Groundfire extends character.Character{
    public static final int CID = 79;
    public static GTexture[] cim;
    public static void init(){
        String pathbase = "characters/groundfire/groundfire ";
        cim = new GTexture[]{
                ResourceLoader.loadImage(pathbase + "1.tmp"),
                ResourceLoader.loadImage(pathbase + "2.tmp"),
                ResourceLoader.loadImage(pathbase + "3.tmp"),
                ResourceLoader.loadImage(pathbase + "4.tmp")
        };
    }

    int image = 0;
    int waitReset = 60;

    public Groundfire(GTile bounds){
        super(1, bounds);
        targetID = 10000;
    }

    public void paintGL(float x, float y){
        if(!inScreen)return;
        super.paintGL(x, y);
        Texture.yflip = false;
        Texture.drawTextureF(cim[image/9], bounds.locx-x-4, bounds.locy-y);
    }

    public void update(){
        super.update();

        if(waitReset > 0){
            waitReset--;
            // When the countdown reaches 0, image jumps to 9 and is incremented in the same tick.
            // The burst runs until 36, about 27 burning ticks, before about 55 idle ticks.
            if(waitReset == 0)
                image = 9;
        }

        if(image >= 9){
            image++;
            if(image >= 36){
                image = 0;
                waitReset = 55;
            }
        }

    }

    public boolean dealsHoverDamage(){
        if(image >= 9) return true;
        else return false;
    }

    public int getType(){return 1;}

    public boolean knockbackWithHoverDamage(){
        return true;
    }


    public int getID(){
        return CID;
    }

    /**
     * Five ints, 20 bytes. Life is not stored because the constructor always uses 1.
     */
    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(CID);
        fos.writeInt((int)bounds.locx);
        fos.writeInt((int)bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    public int getBytesForCharacter(){ return 5*4;}

    public static Groundfire readCharacter(DataInputStream dis) throws Exception {
        return new Groundfire(new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
    }
}
