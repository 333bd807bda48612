/*
 * A 16-by-16 toggle that flips its state when a press and release both land inside it and draws
 * one of two textures to show the state.
 */
package gui;

import audio.SFX;

import event.GActionListener;
import event.GEvent;

import geom.GTile;

import resources.Resources;

import texture.Texture;

public class GCheckbox extends GComponent {

    public GTile b;
    public boolean isSelected;
    private boolean pressedIn = false;
    private GActionListener listener = null;

    public GCheckbox(int x, int y) {
        this(x, y, false, 0);
    }

    public GCheckbox(int x, int y, boolean isSelected, int id) {
        b = new GTile(x, y, 16, 16);
        this.isSelected = isSelected;
        this.id = id;
    }

    public boolean inside(int x, int y) {
        return b.containsPoint(x, y);
    }

    public void mousePressed() {
        if (b.containsPoint(GEvent.mx, GEvent.my)) {
            pressedIn = true;
        }
    }

    public void mouseReleased() {
        if (b.containsPoint(GEvent.mx, GEvent.my)) {
            if (pressedIn) {
                // The state flips even without a listener; only the sound and notification need
                // one.
                isSelected = !isSelected;
                if (listener != null) {
                    SFX.play(62);
                    listener.gActionPerformed(this);
                }
            }
        }
        pressedIn = false;
    }

    /**
     * Does nothing; the checkbox keeps no hover state.
     */
    public void mouseUpdate() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes the state without sound or notifying the listener.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setGActionListener(GActionListener listener) {
        this.listener = listener;
    }

    public void removeGActionListener() {
        listener = null;
    }

    @Override
    public void paintGL() {
        // Index 1 is drawn when selected, 0 otherwise.
        Texture.drawTexture(Resources.checkbox[isSelected ? 1 : 0], b.locx, b.locy);
    }
}
