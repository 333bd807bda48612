/*
 * Settings screen that mirrors the static Settings values in buttons, checkboxes and sliders and
 * writes changes back through ConfigLoader. The constructor copies the current Settings into the
 * widgets and registers this panel as their action listener. Each frame, paintGL polls and draws
 * the widgets. The mouse handlers pass presses and releases on to them, and the widgets report
 * back through gActionPerformed, which branches on the widget id: below 5 for buttons, 5 to 9 for
 * checkboxes, 10 to 14 for sliders. Escape and the back button return to layer 4 in a game or
 * layer 1 otherwise.
 */
package panels;

import audio.GAudio;

import event.Controls;
import event.GActionListener;
import event.GEvent;
import event.GEventListener;

import gui.GButton;
import gui.GCheckbox;
import gui.GComponent;
import gui.GSlider;

import mainPackage.MainPanel;
import mainPackage.Settings;

import misc.Renderer;

import org.lwjgl.opengl.GL11;

import resources.ConfigLoader;
import resources.Resources;

public class SettingsPanel extends GPanel implements GEventListener, GActionListener {
    /**
     * Layer number of this panel; the other screens are reached through main.layer with their own
     * numbers.
     */
    public static final int id = 3;
    /**
     * Set by the constructor, so it refers to the most recently built panel.
     */
    public static SettingsPanel instance;
    //positions
    final int startY = 52;
    //menu
    public final GButton backButton = new GButton(24, 0, 96, 28, 0);
    /**
     * Buttons are 30 px apart starting at startY; the last constructor argument is the id that
     * gActionPerformed switches on.
     */
    public final GButton screenModeButton = new GButton(5, startY + 0 * 30, 96, 24, 1);
    public final GButton pixelPerfectButton = new GButton(5, startY + 1 * 30, 96, 24, 2);
    public final GButton kbButton = new GButton(5, startY + 2 * 30, 96, 24, 4);
    public final GButton resetButton = new GButton(411, 219, 96, 24, 3);
    /**
     * Checkboxes sit 20 px apart below the buttons and use ids 5 to 7, all of which fall into the
     * checkbox branch of gActionPerformed.
     */
    public final GCheckbox mute = new GCheckbox(85, startY + 130, false, 5);
    public final GCheckbox shaders = new GCheckbox(85, startY + 110, false, 6);
    public final GCheckbox fbo = new GCheckbox(85, startY + 90, false, 7);
    /**
     * Slider ids 10 and 11 pick music or sound volume in the slider branch.
     */
    public final GSlider music = new GSlider(5, startY + 150, 10);
    public final GSlider sounds = new GSlider(5, startY + 170, 11);
    /**
     * Indexed by Settings.screenmode, which the screen-mode button flips between 0 and 1.
     */
    private static final String[] screenModeNames = {"Windowed", "Fullscreen"};
    private static final String[] pixelPerfectNames = {"Pixel perfect", "Streched"};
    /**
     * Frames left for the restart notice; gActionPerformed sets it to 200 and paintGL counts it
     * down.
     */
    int message = 0;
    private static final boolean advancedOptions = false;

    public SettingsPanel(MainPanel main) {
        super(main);
        instance = this;

        mute.setSelected(Settings.mute);
        shaders.setSelected(Settings.useShaders);
        fbo.setSelected(Settings.useFBO);
        music.setPercent(Settings.music);
        sounds.setPercent(Settings.sfx);

        // While muted, the volumes stay at zero even though the sliders keep the stored
        // percentages.
        if (Settings.mute) {
            Settings.music = 0;
            Settings.sfx = 0;
        }

        backButton.setGActionListener(this);
        screenModeButton.setGActionListener(this);
        pixelPerfectButton.setGActionListener(this);
        kbButton.setGActionListener(this);
        resetButton.setGActionListener(this);
        mute.setGActionListener(this);
        Settings.useShaders = shaders.isSelected();
        Settings.useFBO = fbo.isSelected();
        music.setGActionListener(this);
        sounds.setGActionListener(this);
    }

    @Override
    public void paintGL() {
        super.paintGL();
        Renderer.setColor(0, 0, 0);
        Renderer.fillRect(0, 0, 512, 288);
        Renderer.clearColor();
        paintMenuBG();

        backButton.mouseUpdate();
        GL11.glColor3f(0, 0.7f, 0.5f);
        // The back label is drawn by hand rather than through rButton and moves down 1 px while
        // hovered.
        Resources.fonts[2].drawString("Back", backButton.b.locx + backButton.b.width / 2 - 1, backButton.b.locy + 9 + (backButton.isHover ? 1 : 0), 2);
        GL11.glColor3f(1, 1, 1);

        rButton(resetButton, "Reset");
        rButton(kbButton, "Key Bindings");
        rButton(screenModeButton, screenModeNames[Settings.screenmode]);
        rButton(pixelPerfectButton, pixelPerfectNames[Settings.pixelmode]);

        mute.mouseUpdate();
        shaders.mouseUpdate();
        fbo.mouseUpdate();

        mute.paintGL();
        music.update();
        sounds.update();
        music.paintGL();
        sounds.paintGL();
        Resources.fonts[2].drawString("Mute: ", 5, mute.b.locy + 3);
        // Adding .5 before the int cast rounds to the nearest percent, e.g. 0.456 becomes 46%.
        Resources.fonts[2].drawString("Music: " + (int) (music.getPercent() * 100 + .5f) + "%", 116, music.b.locy + 3);
        Resources.fonts[2].drawString("Sounds: " + (int) (sounds.getPercent() * 100 + .5f) + "%", 116, sounds.b.locy + 3);
        // fading notice after a setting that needs a restart was changed
        if (message > 0) {
            // Alpha is message/40, and fixed-function colours clamp at 1, so the notice stays
            // opaque until the last 40 frames and then fades, e.g. 20 frames left gives alpha 0.5.
            GL11.glColor4f(1, 0, 0, message / 40f);
            Resources.fonts[0].drawString("To apply changes restart the game", 507, 40, 1);
            GL11.glColor4f(1, 1, 1, 1);
            message--;
        }
    }

    /**
     * Polls hover, paints the button and centres its label, moving the label down 1 px while
     * hovered.
     */
    private void rButton(GButton button, String text) {
        button.mouseUpdate();
        button.paintGL();
        GL11.glColor3f(0, 0.7f, 0.5f);
        Resources.fonts[2].drawString(text, button.b.getCenterX(), button.b.locy + 7 + (button.isHover ? 1 : 0), 2);
        GL11.glColor3f(1, 1, 1);
    }

    @Override
    public void focusGain() {
        super.focusGain();
        // Routes input events to this panel while it has focus.
        GEvent.setListener(this);
    }

    @Override
    public void focusLost() {
        super.focusLost();
    }

    @Override
    public void mousePressed(int button) {
        backButton.mousePressed();
        screenModeButton.mousePressed();
        pixelPerfectButton.mousePressed();
        kbButton.mousePressed();
        resetButton.mousePressed();
        mute.mousePressed();
        music.mousePressed();
        sounds.mousePressed();
    }

    @Override
    public void mouseReleased(int button) {
        backButton.mouseReleased();
        screenModeButton.mouseReleased();
        pixelPerfectButton.mouseReleased();
        kbButton.mouseReleased();
        resetButton.mouseReleased();
        mute.mouseReleased();
        shaders.mouseReleased();
        fbo.mouseReleased();
        // Read before the sliders handle the release, so settings are saved once at the end of a
        // drag instead of on every slider change, which the slider branch never saves.
        if (music.pressedIn || sounds.pressedIn) {
            ConfigLoader.writeSettings();
        }
        music.mouseReleased();
        sounds.mouseReleased();
    }

    @Override
    public void mouseWheelMoved(int mx) {
    }

    @Override
    public void keyPressed(int key) {
        if (key == Controls.ESCAPE) {
            // Leaving with Escape also saves, matching the back button.
            if (main.inGame()) {
                main.layer(4);
            } else {
                main.layer(1);
            }
            ConfigLoader.writeSettings();
        }
    }

    @Override
    public void keyReleased(int key) {
    }

    @Override
    public void controllerPressed(int input, int which) {

    }

    @Override
    public void controllerReleased(int input, int which) {

    }

    @Override
    public void gActionPerformed(Object e) {
        GComponent comp = (GComponent) e;
        // Ids below 5 are buttons; every button action ends in a save.
        if (comp.id < 5) {
            switch (comp.id) {
                case 0:
                    if (main.inGame()) {
                        main.layer(4);
                    } else {
                        main.layer(1);
                    }
                    // Stores the current mouse position on the main panel when leaving this
                    // screen.
                    main.mpx = (int) GEvent.mx;
                    main.mpy = (int) GEvent.my;
                    break;
                case 1:
                    // 1 - x toggles between 0 and 1, e.g. 0 becomes 1 and 1 becomes 0.
                    Settings.screenmode = 1 - Settings.screenmode;
                    break;
                case 2:
                    Settings.pixelmode = 1 - Settings.pixelmode;
                    break;
                case 3:
                    // Reset restores full volume, no mute, windowed pixel-perfect mode, and
                    // shaders and FBO only where the matching support flag is set.
                    Settings.music = 1;
                    Settings.sfx = 1;
                    Settings.mute = false;
                    Settings.useShaders = Settings.shaderSupport;
                    Settings.useFBO = Settings.fboSupport;
                    mute.setSelected(false);
                    shaders.setSelected(Settings.shaderSupport);
                    fbo.setSelected(Settings.fboSupport);
                    music.setPercentNL(1);
                    sounds.setPercentNL(1);
                    GAudio.setVolume(Settings.music);
                    Settings.sfx = sounds.getPercent();
                    Settings.screenmode = 0;
                    Settings.pixelmode = 0;
                    break;
                case 4:
                    main.layer(5);
                    main.mpx = (int) GEvent.mx;
                    main.mpy = (int) GEvent.my;
                    break;
            }
            // Back and key bindings only change screens; every other button changes a setting that
            // shows the restart notice.
            if (comp.id != 0 && comp.id != 4) {
                message = 200;
            }
            ConfigLoader.writeSettings();
        } else if (comp.id < 10) {
            // Mute recomputes both volumes: zero when muted, otherwise the slider percentages.
            Settings.mute = mute.isSelected();
            if (Settings.mute) {
                Settings.music = 0;
                Settings.sfx = 0;
            } else {
                Settings.music = music.getPercent();
                Settings.sfx = sounds.getPercent();
            }
            GAudio.setVolume(Settings.music);
            ConfigLoader.writeSettings();
        } else if (comp.id < 15) {
            if (comp.id == 10) {
                // A slider move while muted keeps the volume at 0, but the slider keeps its
                // position for when mute is cleared.
                Settings.music = Settings.mute ? 0 : music.getPercent();
                GAudio.setVolume(Settings.music);
            } else if (comp.id == 11) {
                Settings.sfx = Settings.mute ? 0 : sounds.getPercent();
            }
        }
    }
}
