/*
 * A clickable rectangle that plays a sound when the mouse enters it and notifies its listener when
 * a press and release both land inside; mouse positions come from GEvent.
 */
package gui;

import audio.SFX;

import event.GActionListener;
import event.GEvent;

import geom.GTile;

import resources.Resources;

import texture.Texture;

public class GButton extends GComponent {

    public GTile b;
    public boolean isHover = false;
    public boolean pressedIn = false;
    private GActionListener listener = null;

    public GButton(int x, int y, int w, int h) {
        this(x,y,w,h,0);
    }
    
    public GButton(int x, int y, int w, int h, int id) {
        b = new GTile(x, y, w, h);
        this.id = id;
    }

    public boolean inside(int x, int y) {
        return b.containsPoint(x, y);
    }

    /**
     * Only presses that start inside set the flag, so dragging in from outside and releasing does
     * not fire.
     */
    public void mousePressed() {
        if (b.containsPoint(GEvent.mx, GEvent.my)) {
            pressedIn = true;
        }
    }

    public void mouseReleased() {
        if (b.containsPoint(GEvent.mx, GEvent.my)) {
            if (pressedIn && listener != null) {
                SFX.play(62);
                listener.gActionPerformed(this);
            }
        } else {
            isHover = false;
        }
        pressedIn = false;
    }

    public void mouseUpdate() {
        if (b.containsPoint(GEvent.mx, GEvent.my)) {
            // The hover sound plays once per entry, not on every update inside.
            if (!isHover) {
                SFX.play(60, .7f);
                isHover = true;
            }
        } else if (isHover) {
            isHover = false;
        }
    }

    @Override
    public void paintGL() {
        Texture.drawTexture(Resources.titleScreenButton, b.locx, b.locy);
    }

    public void setGActionListener(GActionListener listener) {
        this.listener = listener;
    }

    public void removeGActionListener() {
        listener = null;
    }
}
