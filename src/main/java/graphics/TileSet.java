/*
 * Loads a layered grid of 8-pixel tiles from a binary stream and draws the part around the view
 * each frame. Before the tiles, it paints any background layers and, on one level, two orbiting
 * textures. Each cell holds atlas coordinates in units of 1/128, and negative x values mark runs
 * of empty cells. paintGL either sends one quad per visible cell every frame or bakes a padded
 * window into a vertex buffer that is rebuilt only after the view moves more than 32 pixels. It
 * then draws the animated objects and averages the render time into PlayPanel.tsetRenderTime.
 */
package graphics;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.io.DataInputStream;
import java.nio.FloatBuffer;
import java.util.Arrays;

import mainPackage.Settings;

import misc.GMath;

import org.lwjgl.BufferUtils;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL15.*;

import panels.PlayPanel;

import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class TileSet {
    /**
     * Per-layer opacity, static and shared by all instances; each constructor replaces it with one
     * entry of 1 per layer, and only the per-quad path reads it.
     */
    public static float[] layerMask = new float[0];
    public BackgroundAttrib[] back;
    public AnimatedObjects anims;
    public int map;
    public int width;
    public int height;
    public int totalLayers;
    public int totalTiles;
    boolean hasBG;
    /**
     * Indexed [layer][row][column]; an x byte of 5 is stored as 5/128 = 0.0390625, the left edge
     * of atlas column 5.
     */
    public float[][][] tilexs, tileys;
    int tilesetID = -1;

    /**
     * Reads a boolean, four ints (map, width, height, layers), then for each layer, row by row, an
     * x and a y byte per cell, then the animated objects; an exception is printed and the fields
     * keep what was read before it.
     */
    public TileSet(DataInputStream dis) {
        try {
            hasBG = dis.readBoolean();
            map = dis.readInt();
            width = dis.readInt();
            height = dis.readInt();
            totalLayers = dis.readInt();
            totalTiles = width * height;
            tilexs = new float[totalLayers][height][width];
            tileys = new float[totalLayers][height][width];
            layerMask = new float[totalLayers];
            Arrays.fill(layerMask, 1);
            for (int i = 0; i < totalLayers; i++) {
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int atlasx = dis.readByte();
                        // negative values are kept raw: they encode how many tiles to skip
                        tilexs[i][y][x] = atlasx >= 0 ? atlasx / 128f : atlasx;
                        tileys[i][y][x] = dis.readByte() / 128f;
                    }
                }
            }
            anims = new AnimatedObjects(dis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The first 100 paints are not timed; avg and count then sum nanoseconds, and waitPrint counts
     * frames to 60.
     */
    long avg = 0, count = 0, wait = 100, waitPrint = 0;
    private float planet1Angle = 0;
    private float planet2Angle = 50;

    public void paintGL(float ox1, float oy1, float ox2, float oy2) {
        if (wait > 0) {
            wait--;
        }
        Point2D.Float p, p2;
        if (back != null) {
            for (int i = 0; i < back.length; i++) {
                back[i].paintGL(ox2, oy2);
            }
        }
        // The first texture's corner orbits (256, 488) from 388 pixels above it; the second starts
        // 118 pixels above the first one's centre, orbits that centre and wobbles sideways by up
        // to 7 pixels.
        if (PlayPanel.instance.currentLevel == 98) {
            p = new Point2D.Float(256, 100);
            AffineTransform.getRotateInstance(GMath.toRadians(planet1Angle), 256, 256 + 232).transform(p, p);
            p2 = new Point2D.Float(p.x + 55, p.y + 55 - 118);
            AffineTransform.getRotateInstance(GMath.toRadians(planet2Angle), p.x + 55, p.y + 55).transform(p2, p2);
            Texture.drawTexture(Resources.backgrounds[5], p.x, p.y, 110, 110);
            Texture.drawTexture(Resources.backgrounds[6], p2.x - 22 + GMath.sin(GMath.toRadians(planet2Angle) * .67f) * 7, p2.y - 15, 55, 55);
            if (!PlayPanel.instance.pause) {
                planet1Angle += 0.0039f;
                planet2Angle += 40f / 2500f;
                // From -70 the first angle passes 40 after about 28,200 unpaused frames; the
                // second then restarts at a random whole value from -89 to -50.
                if (planet1Angle > 40) {
                    planet1Angle = -70;
                    planet2Angle = -50 - (int) (Math.random() * 40);
                }
            }
        }
        // Timing covers only the tiles and animated objects, not the backgrounds drawn above.
        long t1 = System.nanoTime();
        // One quad per non-empty cell in a 65 by 37 window from the cell under (ox1, oy1); for
        // mode values other than 0 and 2, outside level 43, no tiles are drawn.
        if (Settings.tilesetRenderMode == 2 || PlayPanel.instance.currentLevel == 43) {
            int startx = Math.max((int) (ox1 / 8), 0);
            int endx   = Math.min(startx + 65, width);
            int starty = Math.max((int) (oy1 / 8), 0);
            int endy   = Math.min(starty + 37, height);
            float rx, ry, rw, rh, tx, ty;
            glBindTexture(GL_TEXTURE_2D, Resources.tileset.id);
            for (int i = 0; i < totalLayers; i++) {
                // Layers with a mask below 1 use it as alpha, and the colour is reset to opaque
                // after every layer.
                if (layerMask[i] < 1) {
                    glColor4f(1, 1, 1, layerMask[i]);
                }
                for (int y = starty; y < endy; y++) {
                    for (int x = startx; x < endx; x++) {
                        tx = tilexs[(int) i][y][x];
                        // A raw -3 gives -(int)(-2.5) = 2, plus the loop's own step, so 3 cells
                        // are skipped; -1 skips just this cell.
                        if (tx < 0) {
                            x += -(int) ((tx) + 0.5f);
                            continue;
                        }
                        rx = x * 8 - ox1;
                        ry = y * 8 - oy1;
                        ty = tileys[(int) i][y][x];
                        rw = rx + 8;
                        rh = ry + 8;
                        glBegin(GL_QUADS);
                        glTexCoord2f(tx, ty);
                        glVertex2f(rx, ry);
                        glTexCoord2f(tx, ty + 1 / 128f);
                        glVertex2f(rx, rh);
                        glTexCoord2f(tx + 1 / 128f, ty + 1 / 128f);
                        glVertex2f(rw, rh);
                        glTexCoord2f(tx + 1 / 128f, ty);
                        glVertex2f(rw, ry);
                        glEnd();
                    }
                }
                glColor4f(1, 1, 1, 1);
            }
        } else if (Settings.tilesetRenderMode == 0) {
            int needed = 73 * 45 * 16 * totalLayers;
            if (buffer == null || buffer.capacity() < needed) {
                // Holds at least 15768 quads of 16 floats each. A 73x45 window has 3285 cells per
                // layer, and the buffer grows so every layer fits.
                buffer = BufferUtils.createFloatBuffer(Math.max(63072 * 4, needed));
            }
            if (vbo == -1) {
                vbo = glGenBuffers();
            }
            // rebuild the vertex buffer only once the view has moved far enough
            if (GMath.abs(lastRX - ox1) > 32 || GMath.abs(lastRY - oy1) > 32) {
                lastRX = ox1;
                lastRY = oy1;
                float rx, ry, rh, tx, ty, th;
                buffer.clear();
                vboRenderCount = 0;
                // Padding of 4 cells, 32 pixels, on each side matches the rebuild threshold, so
                // smaller scrolls stay covered by the baked quads.
                int startx = Math.max(((int) (ox1 / 8) - 4), 0);
                int endx   = Math.min(startx + 65 + 8, width);
                int starty = Math.max(((int) (oy1 / 8) - 4), 0);
                int endy   = Math.min(starty + 37 + 8, height);
                rx = 0;
                for (int i = 0; i < totalLayers; i++) {
                    for (int y = starty; y < endy; y++) {
                        ry = y * 8 - oy1;
                        rh = ry + 8;
                        for (int x = startx; x < endx; x++) {
                            tx = tilexs[(int) i][y][x];
                            // Negative cells are skipped one at a time here rather than as a run.
                            if (tx < 0) {
                                continue;
                            }
                            rx = x * 8 - ox1;
                            ty = tileys[(int) i][y][x];
                            th = ty + 1 / 128f;
                            buffer.put(rx);
                            buffer.put(ry);
                            buffer.put(tx);
                            buffer.put(ty);
                            buffer.put(rx);
                            buffer.put(rh);
                            buffer.put(tx);
                            buffer.put(th);
                            rx += 8;
                            tx += 1 / 128f;
                            buffer.put(rx);
                            buffer.put(rh);
                            buffer.put(tx);
                            buffer.put(th);
                            buffer.put(rx);
                            buffer.put(ry);
                            buffer.put(tx);
                            buffer.put(ty);
                            vboRenderCount++;
                        }
                    }
                }
                // The loop counts quads, but glDrawArrays takes vertices, four per quad.
                vboRenderCount *= 4;
                buffer.flip();
                glBindBuffer(GL_ARRAY_BUFFER, vbo);
                glBufferData(GL_ARRAY_BUFFER, buffer, GL_STATIC_DRAW);
            } else {
                glBindBuffer(GL_ARRAY_BUFFER, vbo);
            }
            glBindTexture(GL_TEXTURE_2D, Resources.tileset.id);
            glEnableClientState(GL_VERTEX_ARRAY);
            glEnableClientState(GL_TEXTURE_COORD_ARRAY);
            // A stride of 16 bytes holds x, y, u, v; texture coordinates start 8 bytes in.
            glVertexPointer(2, GL_FLOAT, 16, 0);
            glTexCoordPointer(2, GL_FLOAT, 16, 8);
            // Geometry was baked relative to the view at the last rebuild; this shifts it by the
            // movement since then. The opposite translate after the draw undoes the shift.
            glTranslatef(lastRX - ox1, lastRY - oy1, 0f);
            glDrawArrays(GL_QUADS, 0, vboRenderCount);
            glTranslatef(-lastRX + ox1, -lastRY + oy1, 0f);
            glDisableClientState(GL_VERTEX_ARRAY);
            glDisableClientState(GL_TEXTURE_COORD_ARRAY);
            glBindBuffer(GL_ARRAY_BUFFER, 0);
        }
        // The direct glBindTexture calls above bypass GTexture, so its recorded binding is
        // cleared.
        GTexture.boundTexture = 0;
        anims.paintGL(ox1, oy1);
        // Every 60 timed frames the average per frame is published and the sums restart.
        if (wait == 0) {
            avg += System.nanoTime() - t1;
            count++;
            waitPrint++;
            if (waitPrint == 60) {
                waitPrint = 0;
                PlayPanel.tsetRenderTime = avg / count;
                count = 0;
                avg = 0;
            }
        }
    }
    /**
     * Static, so all instances share one buffer, one vertex buffer object and one rebuild.
     */
    private static FloatBuffer buffer;
    private static int vbo = -1;
    int vboRenderCount = 0;
    /**
     * Start far off so the first paint in buffer mode rebuilds unless the view is within 32 pixels
     * of -10000.
     */
    private float lastRX = -10000, lastRY = -10000;
}
