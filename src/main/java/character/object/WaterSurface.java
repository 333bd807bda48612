/*
 * Simulates a rippling water top as a row of points 2 px apart across the bounds width, each a
 * damped spring that also passes motion to its neighbours. WaterArea creates it, keeps its
 * position aligned and kicks point speeds on splashes. After stepping, update writes each point's
 * screen height into the shared static ystart array of 512 columns.
 */
package character.object;

import character.Character;

import geom.GTile;

import java.io.DataOutputStream;

import mainPackage.Settings;

import misc.Renderer;

public class WaterSurface extends Character {

	public static final int CID = 30;

	public static final float SPRING_CONSTANT = 0.1f;
	public static final int RESOLUTION = 2; // inverse resolution!! (pixels between points)
	public static final int ITERATIONS = 2;

	/**
	 * One entry per screen column: surface screen y divided by 288.
	 */
	public static float[] ystart = new float[512];

	public WaterSurfacePoint[] points; // points[i]'s water starts at (i*2)

	public WaterSurface(GTile bounds) {
		super(1, bounds);

		// A 64 px wide area yields 32 points.
		points = new WaterSurfacePoint[bounds.width / RESOLUTION];

		for (int i = 0; i < points.length; i++) {
			points[i] = new WaterSurfacePoint(i * RESOLUTION, 0);
		}
		targetID = 10000;
	}

	public void die() {
	}

	public void paintGL(float x, float y) {
		if (!Settings.useShaders) {
			Renderer.setColor(0f, 0.51f, 0.53f, 0.4f);
			for (int i = 0; i < points.length; i++) {
				WaterSurfacePoint p = points[i];
				Renderer.fillRect(p.x + bounds.locx - x,
						p.y + bounds.locy - y, RESOLUTION, 32 - p.y);
			}
			Renderer.clearColor();
		}
	}

	public void paintGLtex(float x, float y) {
		Renderer.setColor(0, 0, 0, 1);
		for (int i = 0; i < points.length; i++) {
			WaterSurfacePoint p = points[i];
			Renderer.fillRect(p.x + bounds.locx - x,
					p.y + bounds.locy - y, RESOLUTION, 34 - p.y);
		}
		Renderer.clearColor();
	}

	public void update() {
		super.update();

		for (int i = 0; i < ITERATIONS; i++) {
			// damped spring motion of each point
			for (int z = 0; z < points.length; z++) {
				WaterSurfacePoint p = points[z];
				// Pulls displacement back toward 0, damped by speed.
				float acc = (-0.01f * p.y) - (0.015f * p.speed);
				p.y += p.speed;
				p.speed += acc;
			}

			float[] forceRight = new float[points.length];
			float[] forceLeft = new float[points.length];

			// spread to neighbouring points
			for (int z = 0; z < points.length; z++) {
				WaterSurfacePoint wp = points[z];
				if (z > 0) {
					// Forces depend only on y, and y changes wait for the next loop, so every
					// difference uses this pass's positions.
					forceLeft[z] = SPRING_CONSTANT * (wp.y - points[z - 1].y);
					points[z - 1].speed += forceLeft[z];
				}
				if (z < points.length - 1) {
					forceRight[z] = SPRING_CONSTANT
							* (wp.y - points[z + 1].y);
					points[z + 1].speed += forceRight[z];
				}
			}

			for (int z = 0; z < points.length; z++) {
				if (z > 0) {
					points[z - 1].y += forceLeft[z];
				}
				if (z < points.length - 1) {
					points[z + 1].y += forceRight[z];
				}
			}
		}

		// update start coords
		for (int i = 0; i < points.length; i++) {
			WaterSurfacePoint p = points[i];
			// Screen column of the point; since points are 2 px apart the value is copied to the
			// next column too. A screen y of 144 stores 0.5.
			final int intx = (int) (p.x + bounds.locx - cs.tx);
			if (intx < 0 || intx >= 512) continue;
			ystart[intx] = (p.y + bounds.locy - cs.ty) / 288.0f;
			if (intx + 1 < 512)
				ystart[intx + 1] = ystart[intx];
		}
	}

	public int getType() {
		return 1;
	}

	public int getID() {
		return CID;
	}

	/**
	 * Writes nothing, as WaterArea.init0 builds the surface from the area's bounds.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception {

	}

	public int getBytesForCharacter() {
		return 0;
	}

}
