/*
 * A horizontal slider whose knob is dragged along an 80-pixel track (length 4 times 16 plus 16).
 * update turns the dragged mouse x into a value from 0 to 80 and a fraction of 80, and notifies
 * the listener while the knob is held.
 */
package gui;

import event.GActionListener;
import event.GEvent;

import geom.GTile;
import geom.GTileCircle;

import resources.Resources;

import texture.Texture;

public class GSlider extends GComponent {

    public GTile b;
    public int value = 0;
    private int x, y, offX = 0;
    private float percent = 0;
    private int length;
    public boolean pressedIn = false;
    private GActionListener listener = null;

    public GSlider(int x, int y) {
        this(x, y, 0);
    }

    public GSlider(int x, int y, int id) {
        this.x = x;
        this.y = y;
        this.id = id;
        b = new GTileCircle(x + 8, y + 8, 8);
        this.length = 4;
    }

    public boolean inside(int x, int y) {
        return b.containsPoint(x, y);
    }

    public boolean mousePressed() {
        if (b.containsPoint(GEvent.mx, GEvent.my)) {
            pressedIn = true;
            // Keeps the grab point: b.locx is x + value + 2, so the next update gives tx = x +
            // value and the knob does not jump.
            offX = (int) (GEvent.mx - b.locx + 2);
        }
        return false;
    }

    public boolean mouseReleased() {
        pressedIn = false;
        return false;
    }

    /**
     * Runs each frame; with x 100, offX 10 and the mouse at 150, tx is 140, value 40, percent 0.5.
     */
    public void update() {
        float tx = GEvent.mx;
        tx -= offX;
        if (tx < x) {
            tx = x;
        } else if (tx > x + length * 16 + 16) {
            tx = x + length * 16 + 16;
        }
        if (pressedIn) {
            value = (int) (tx - x);
            b.locx = tx+2;
            percent = (float) value / (length * 16 + 16);
            // Fires on every update while held, even when the value is unchanged.
            if (listener != null) {
                listener.gActionPerformed(this);
            }
        }
    }

    public float getPercent() {
        return percent;
    }

    /**
     * Rounds to nearest: 0.47 at scale 10 gives 5.
     */
    public int getPercent(int scale) {
        return (int) (percent * scale + 0.5f);
    }

    public void setGActionListener(GActionListener listener) {
        this.listener = listener;
    }

    public void removeGActionListener() {
        listener = null;
    }

    public void setPercent(float percent) {
        value = (int) (percent * (length * 16 + 16));
        b.locx = value + x + 2;
        this.percent = percent;
        if (listener != null) {
            listener.gActionPerformed(this);
        }
    }

    /**
     * Same as setPercent but without notifying the listener.
     */
    public void setPercentNL(float percent) {
        value = (int) (percent * (length * 16 + 16));
        b.locx = value + x + 2;
        this.percent = percent;
    }

    @Override
    public void paintGL() {
        Texture.drawTexture(Resources.slider, x, y);
        Texture.drawTexture(Resources.sliderKnob, x + value, y);
    }
}
