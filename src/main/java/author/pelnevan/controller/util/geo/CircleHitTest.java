package author.pelnevan.controller.util.geo;

/**
 * 用于检测触碰点是否在圆形区域内
 *
 */
public class CircleHitTest {

	/**
	 * 检测点是否在圆形区域内
	 * @param x 测试点 x 坐标
	 * @param y 测试点 y 坐标
	 * @param radius 测试圆形区域半径
	 * @param centerX 圆形区域中心点 x 坐标
	 * @param centerY 圆形区域中心点 y 坐标
	 * @return true 如果在圆形区域内，否则返回 false
	 */
	public static boolean checkInRound(float x, float y, float radius, float centerX, float centerY){
		double distance = Math.sqrt((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY));

		return distance < radius;
	}
	
}
