/*
 * Formats a millisecond value as clock text with a new SimpleDateFormat in the default time zone,
 * so the value is read as an instant, not as a duration.
 */
package com.obmelix.app.util.common;

import java.text.SimpleDateFormat;

/**
 * 与时间相关的工具类
 * 
 */
public abstract class TimeUtils {
	/**
	 * 将毫秒转换为时分秒
	 * @param millis 毫秒
	 * @return 到达返回的时分秒的类型 如：02:15:27
	 */
	public static String getTime(long millis) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		return formatter.format(millis);
	}

	public static String getMinutesSeconds(long millis) {
		SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
		return formatter.format(millis);
	}

}
