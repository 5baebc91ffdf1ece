/*
 * A custom Android view that draws a chart grid, with a speed graph and an altitude graph drawn
 * over it when they are visible. calculateDimensions reads the view's current size. It sets the
 * canvas offset and the grid spacing that onDraw relies on, so it must run once the view has been
 * laid out. onDraw moves the origin to the lower-left inner corner, draws the grid and then each
 * visible graph, and moves the origin back. The Setting constants hold the colour and stroke width
 * for each layer.
 */
package de.jalmetix.tracker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Chart extends View{
	private final int padding_w = 4;
	private final int padding_h = 6;
	private final int numOfVStrokes = 10;
	private int numOfHStrokes;
	private int hStrokeGap,vStrokeGap;

	private Paint paint = new Paint();

	/**
	 * The x and y offset applied in onDraw; it stays at 1,1 until calculateDimensions runs.
	 */
	private float[] trans = new float[]{1,1};

	private String xAxes_label = "Strecke (m)";

	private Graph speed = new Graph();
	private Graph altitude = new Graph();

	public Chart(Context context, AttributeSet attrs){
		super(context,attrs);
	}

	@Override
	protected void onDraw(Canvas canvas){
		canvas.translate(trans[0],trans[1]);
		drawKO(canvas);
		if(speed.isVisible())speed.draw(canvas);
		if(altitude.isVisible())altitude.draw(canvas);
		// Undoes the translation so that super.onDraw works in plain view coordinates.
		canvas.translate(-trans[0],-trans[1]);
		super.onDraw(canvas);
	}



	private void drawKO(Canvas canvas){
		paint.setColor(Setting.GRID.color);
		paint.setStrokeWidth(Setting.GRID.stroke);
	}


	private class Graph{
		private boolean visible = false;
		private Path path;
		private Path plain;
		private Setting setting;
		private String label;

		Graph(){
		}

		public boolean isVisible(){
			return this.visible;
		}

		public void setVisibility(boolean v){
			visible = v;
		}

		public void setPath(Path p){
			this.path = p;
		}
		public void setPlain(Path p){
			this.plain = p;
		}

		public void draw(Canvas canvas){

		}

		
	}

	

	/**
	 * Colours are ARGB ints, and each light_color uses alpha 0x99 or full alpha. The light values
	 * are a second colour and stroke width for each layer.
	 */
	private enum Setting{
		SPEED(0xffff0000,0x99ff0000,2f,1f),
		ALTITUDE(0xff00ff00,0x9900ff00,2f,1f),
		GRID(0xff393939,0xff898989,3f,0f);

		int color;
		int light_color;
		float stroke;
		float light_stroke;
		Setting(int color, int light_color, float stroke, float light_stroke){
			this.color = color;
			this.light_color = light_color;
			this.stroke = stroke;
			this.light_stroke = light_stroke;
		}
	}

	public void calculateDimensions(){
		int w = getWidth();
		int h = getHeight();

		trans[0] = padding_w;
		// The origin goes padding_h pixels above the bottom edge, so chart points above it need
		// negative y.
		trans[1] = h - padding_h;

		// Integer division makes the grid square and truncates the result. For example, a width of
		// 404 gives (404 - 8) / 10 = 39 px.
		hStrokeGap = vStrokeGap = (w - 2 * padding_w) / numOfVStrokes;
		// With a height of 206 and a gap of 39, this gives (206 - 12) / 39 = 4 horizontal strokes,
		// with the fraction dropped.
		numOfHStrokes = (h - 2 * padding_h) / hStrokeGap;
	}

	public void calculatePaths(){

	}
}
