/*
 * Effect for a coin: over 16 updates it either shrinks to nothing (pick) or grows and fades out.
 * When the count reaches 16 it ends its animation, sets PlayPanel.coinScale and calls Data.addi,
 * unless level 54 has NPC 35 in a cutscene.
 */
package particles;

import character.CharacterSystem;
import character.NPC;

import misc.Animations;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import resources.Data;
import resources.Resources;

import texture.GTexture;

public class CoinEffect extends particles.Effect {
    /**
     * Updates since creation; it drives the animation fraction size/16.
     */
    int size = 0;
    boolean pick;

    public CoinEffect(float locx, float locy, boolean pick) {
        super(locx, locy, 1);

        this.pick = pick;
    }

    @Override
    public void update() {
        size++;
        // Stays on frame 0 while the coin animates.
        image = 0;

        if (size >= 16) {
            // Frames times 5 is the end value for an animation that shows each frame for 5
            // updates.
            image = Resources.effects[1].length * 5;
            // no coin is counted while NPC 35 is in a cutscene on level 54
            if (PlayPanel.instance.currentLevel == 54) {
                CharacterSystem cs = PlayPanel.instance.cs;
                for (int i = 0; i < cs.size(); i++) {
                    if (cs.get(i).getID() == 35 && ((NPC) cs.get(i)).cutscene > 0) {
                        return;
                    }
                }
            }

            PlayPanel.coinScale = 6;
            Data.addi(1, 11);
        }
    }

    @Override
    public void paintGL(float x, float y) {
        // Eased progress from size/16; the fraction reaches 1 at size 16.
        float anSize = Animations.EASE_OUT.transform((float) size / 16);
        float tx = locx - x;
        float ty = locy - y;
        float twidth;
        float theight;
        if (pick) {
            // Picked coins shrink from 8 px toward 0, e.g. eased 0.5 gives 4 px.
            twidth = 8 - anSize * 8;
            theight = 8 - anSize * 8;
        } else {
            // Unpicked coins grow toward 16 px and fade, e.g. eased 0.5 gives 12 px at alpha 0.5.
            GL11.glColor4f(1, 1, 1, 1 - anSize);
            twidth = 8 + anSize * 8;
            theight = 8 + anSize * 8;

        }
        GTexture t = imagCache[index][image / 5];
        // Half the size is subtracted so the quad stays centred on the coin.
        tx -= twidth / 2;
        ty -= theight / 2;
        float xw = tx + twidth;
        float yh = ty + theight;
        t.bind();
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0f, 0f);
        GL11.glVertex2f(tx, ty);


        GL11.glTexCoord2f(0f, 1f);
        GL11.glVertex2f(tx, yh);

        GL11.glTexCoord2f(1f, 1f);
        GL11.glVertex2f(xw, yh);

        GL11.glTexCoord2f(1f, 0f);
        GL11.glVertex2f(xw, ty);

        GL11.glEnd();
        // Restores opaque white so the fade alpha does not tint later draws.
        GL11.glColor4f(1, 1, 1, 1);
    }
}
