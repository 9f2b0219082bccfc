package author.pelnevan.controller.util.geo;

public class GeoUtils {
	
	/**
	 * 获取两点间距离距离
	 * @param x1 第一个点 x 坐标
	 * @param y1 第一个点 y 坐标
	 * @param x2 第二个点 x 坐标
	 * @param y2 第二个点 y 坐标
	 * @return 两点间距离
	 */
	public static double distance(double x1, double y1, double x2, double y2){
		
		return Math.sqrt(Math.abs(x1 - x2) * Math.abs(x1 - x2) + Math.abs(y1 - y2) * Math.abs(y1 - y2));
		
	}

	public static double pointTotoDegrees(double dx, double dy){
		return Math.toDegrees(Math.atan2(dx, dy));
	}

}
