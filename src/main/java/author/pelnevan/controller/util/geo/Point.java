/*
 * Mutable float point with int state and flags fields starting at 0; the MODE constants hold 0, 1
 * and 2.
 */
package author.pelnevan.controller.util.geo;

public class Point {
	public float x;
	public float y;	
	
	public int state = 0;
	public int flags = 0;
	
	static public int MODE_NONE = 0;
	static public int MODE_ACTIVE = 1;
	static public int MODE_DONE = 2;
	
	public Point(){}
	
	public Point(float x, float y){
		this.x = x;
		this.y = y;
	}

}
