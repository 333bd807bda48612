/*
 * Draws a screen-wide light overlay for one of four preset light layouts, chosen by lArea as an
 * index into the parallel locxs, locys and intens tables. update publishes the instance in
 * CharacterSystem.currentLightArea and advances the lightTremble phase each frame. paintLights
 * then either shades the screen on the CPU through getr and dist, or binds MainPanel.lights and
 * feeds light positions and intensities to it through setUpLight. A Data flag at togglePointer can
 * switch the overlay off, and a flag at lightHeroPointer adds a flickering light centred on the
 * hero.
 */
package character.object;

import character.Character;
import character.CharacterSystem;
import character.HeroCharacter;

import geom.GNoTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.FloatBuffer;

import mainPackage.MainPanel;
import mainPackage.Settings;

import misc.GMath;
import misc.Renderer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

import resources.Data;

public class LightArea extends Character {

    public static final int CID = 177;

    public static final int LIGHTS_6_3 = 0;
    public static final int LIGHTS_2_6_3 = 1;
    public static final int LIGHTS_2_6_4 = 2;
    public static final int LIGHTS_3_13_2 = 3;

    /**
     * Selects the row of locxs, locys and intens, so it must be one of the four LIGHTS_* values (0
     * to 3).
     */
    private int lArea;
    /**
     * Data flag index that gates all drawing; -1 means the overlay is always drawn.
     */
    private int togglePointer;
    /**
     * Data flag index for the extra light on the hero; -1 means the hero never carries a light.
     */
    private int lightHeroPointer;

    /**
     * Phase in radians, advanced 0.035 per update, feeding the sine flicker of the hero light and
     * every shader light.
     */
    private float lightTremble = 0f;

    /**
     * Slots 3 and 4 are only placeholders: in shader mode paintLights overwrites them with the
     * positions of characters whose ID is 204, so the table has room for two such characters.
     */
    private final float[] locxs6_3 = {580f, 668f, 1220f, 0f, 0f};
    private final float[] locys6_3 = {156f, 156f, 204f, 0f, 0f};
    private final float[] intens6_3 = {1.1f, 1.1f, 1.35f, 1.0f, 1.0f};

    private final float[] locxs2_6_3 = {140f, 180f, 400f};
    private final float[] locys2_6_3 = {148f, 148f, 148f};
    private final float[] intens2_6_3 = {1.45f, 1.45f, 1.45f};

    private final float[] locxs2_6_4 = {208f, 384f};
    private final float[] locys2_6_4 = {116f, 120f};
    private final float[] intens2_6_4 = {1.45f, 0.4f};

    private final float[] locxs3_13_2 = {192f, 192f};
    private final float[] locys3_13_2 = {128f, 176f};
    private final float[] intens3_13_2 = {2.0f, 2.0f};

    /**
     * Rows are in LIGHTS_* order, and within one layout the x, y and intensity arrays must have
     * equal lengths because every loop walks them by the same index.
     */
    private final float[][] locxs = {locxs6_3, locxs2_6_3, locxs2_6_4, locxs3_13_2};
    private final float[][] locys = {locys6_3, locys2_6_3, locys2_6_4, locys3_13_2};
    private final float[][] intens = {intens6_3, intens2_6_3, intens2_6_4, intens3_13_2};

    public static void init() {

    }

    public LightArea(int lArea, int togglePointer, int lightHeroPointer) {
        super(1, new GNoTile());
        this.lArea = lArea;
        this.togglePointer = togglePointer;
        this.lightHeroPointer = lightHeroPointer;
        targetID = 10000;
    }

    /**
     * Without shaders, the lights are drawn on the CPU by shading the 512x288 screen in 3x3 cells.
     * Either way nothing is drawn while togglePointer's flag is off.
     */
    public void paintLights() {
        // Only a real flag index is looked up; with -1 the lights are always painted.
        if (togglePointer != -1) {
            if (!Data.getb(togglePointer)) {
                return;
            }
        }
        if (!Settings.useShaders) {
            Renderer.setColor(1f, 1f, 1f);
            for (int y = 0; y < 288; y += 3) {
                for (int x = 0; x < 512; x += 3) {
                    // Brightness sums to 1 near a light, so alpha is the darkness left; e.g. getr
                    // 0.5 gives alpha 0.5, col 0.08 and a fill alpha of 0.9 * 0.575 = 0.5175,
                    // while getr 0 gives an almost opaque 0.9675.
                    float alpha = 1f - getr(x, y);
                    // The floor keeps at least a faint tint even at the brightest spots, since
                    // getr can exceed 1.
                    if (alpha < 0.2f) {
                        alpha = 0.2f;
                    }
                    float col = 0.16f * (1f - alpha);
                    GL11.glColor4f(col, col * 0.705f, 0f, 0.9f * (alpha + 0.075f));
                    Renderer.fillRect(x, y, 3, 3);
                }
            }
            Renderer.clearColor();
            return;
        }
        // The moving light slots are refreshed only on the shader path; the CPU path uses whatever
        // positions were stored last.
        if (lArea == LIGHTS_6_3) {
            // the last two lights of this area follow the characters with ID 204
            int index = 0;
            for (int i = 0; i < cs.size(); i++) {
                Character ch = cs.get(i);
                if (ch.getID() == 204) {
                    locxs6_3[3 + index] = ch.bounds.locx;
                    locys6_3[3 + index] = ch.bounds.locy;
                    index++;
                }
            }
        }
        MainPanel.lights.bind();
        if (lightHeroPointer != -1) {
            // The hero flag, converted to an int, is passed as the offset by which the fixed
            // lights shift past slot 0.
            setUpLight(locxs[lArea], locys[lArea], intens[lArea], Data.getbtoi(lightHeroPointer));
        } else {
            setUpLight(locxs[lArea], locys[lArea], intens[lArea], 0);
        }
        // Texturing is switched off so the shader sees a plain coloured quad; it is switched back
        // on afterwards for later sprite drawing.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1f, 1f, 0f, 0.9f);
        if (lArea == LIGHTS_6_3) {
            // Layout 0 covers a wider region that scrolls with cs.tx instead of the fixed 512x288
            // screen.
            Renderer.fillRect(416 - cs.tx, 0, 936, 288);
        } else {
            Renderer.fillRect(0, 0, 512, 288);
        }
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        MainPanel.lights.unbind();
    }

    private float dist(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2, dy = y1 - y2;
        // Returns a scaled squared distance, not a length; e.g. points 10 pixels apart give 100 *
        // 0.0045 = 0.45.
        return (dx * dx + dy * dy) * 0.0045f;
    }

    private float getr(float posx, float posy) {
        float color = 0f;
        if (lightHeroPointer != -1 && Data.getb(lightHeroPointer)) {
            // Hero light strength swings between 2.85 and 3.35 with lightTremble, measured from
            // the hero centre in screen space (world position minus the cs.tx, cs.ty scroll).
            color += (3.1f + GMath.sin(lightTremble) * 0.25f) / (dist(((HeroCharacter) cs.hero).bounds.getCenterX() - cs.tx, ((HeroCharacter) cs.hero).bounds.getCenterY() - cs.ty, posx, posy) + 1f);
        }
        for (int i = 0; i < locxs[lArea].length; i++) {
            // Each light contributes intensity / (dist + 1); e.g. a 1.45 light 10 pixels away adds
            // 1.45 / 1.45 = 1.0, its full value being reached only at distance zero.
            color += intens[lArea][i] / (dist(locxs[lArea][i], locys[lArea][i], posx, posy) + 1f);
        }
        return color;
    }

    private void setUpLight(float[] locxs, float[] locys, float[] intens, int withHero) {
        // Tells the shader how many array entries to read: the fixed lights plus one when the hero
        // light is on.
        GL20.glUniform1i(MainPanel.locc, locxs.length + withHero);
        if (pp.currentLevel == 125) {
            GL20.glUniform1f(MainPanel.loctx, cs.tx);
        } else {
            GL20.glUniform1f(MainPanel.loctx, 448f);
        }
        // One spare slot is always allocated so the hero light can occupy slot 0 ahead of the
        // fixed lights.
        FloatBuffer buffer = BufferUtils.createFloatBuffer(locxs.length + 1);
        float[] data = new float[locxs.length + 1];
        // With withHero 1 the loop below starts at slot 1 and this hero value survives; with
        // withHero 0 the loop overwrites slot 0 with the first light.
        data[0] = ((HeroCharacter) cs.hero).bounds.getCenterX() - cs.tx;
        for (int i = 0; i < locxs.length; i++) {
            data[i + withHero] = locxs[i] - cs.tx;
        }
        buffer.put(data);
        buffer.rewind();
        GL20.glUniform1fv(MainPanel.loclx, buffer);
        data[0] = ((HeroCharacter) cs.hero).bounds.getCenterY() - cs.ty;
        for (int i = 0; i < locys.length; i++) {
            data[i + withHero] = locys[i] - cs.ty;
        }
        // The same buffer is reused for all three uniforms, so it is cleared and rewound around
        // each put.
        buffer.clear();
        buffer.put(data);
        buffer.rewind();
        GL20.glUniform1fv(MainPanel.locly, buffer);
        data[0] = 3.1f + GMath.sin(lightTremble) * 0.25f;
        // Each light gets its own flicker frequency and phase; e.g. with three lights rev is 0.2,
        // light 0 scales by 1 + 0.15 * sin(0.65t + 0.4), staying within 0.85 to 1.15 of its base
        // intensity.
        float rev = 0.6f / (float) intens.length;
        for (int i = 0; i < intens.length; i++) {
            data[i + withHero] = intens[i] * (1f + GMath.sin(lightTremble * (rev * i + 0.65f) + rev * 2f) * 0.15f);
        }
        buffer.clear();
        buffer.put(data);
        buffer.rewind();
        GL20.glUniform1fv(MainPanel.loclinten, buffer);
    }

    @Override
    public void update() {
        // Re-registered every frame so the current level's light area is the one reachable through
        // CharacterSystem.
        CharacterSystem.currentLightArea = this;
        lightTremble += 0.035f;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getID() {
        return CID;
    }

    @Override
    public void writeCharacter(DataOutputStream fos) throws Exception {
        // Record layout is CID then lArea, togglePointer and lightHeroPointer, four ints, which is
        // the 16 bytes reported below.
        fos.writeInt(CID);
        fos.writeInt(lArea);
        fos.writeInt(togglePointer);
        fos.writeInt(lightHeroPointer);
    }

    @Override
    public int getBytesForCharacter() {
        return 16;
    }

    public static LightArea readCharacter(DataInputStream dis) throws Exception {
        // Reads the three fields in the same order writeCharacter writes them after its CID.
        return new LightArea(dis.readInt(), dis.readInt(), dis.readInt());
    }

}
