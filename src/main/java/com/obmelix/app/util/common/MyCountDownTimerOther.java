/*
 * Counts down and shows the remaining time digit by digit on six RollingTextView fields, two each
 * for hours, minutes and seconds. Each onTick subtracts the default zone's raw offset and posts
 * the value to the handler, which formats it as HH:mm:ss with TimeUtils.getTime and sets one
 * character per view.
 */
package com.obmelix.app.util.common;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.yy.mobile.rollingtextview.RollingTextView;

import java.util.TimeZone;

//倒计时，把剩余时间按时、分、秒的每一位显示到对应的RollingTextView上

public class MyCountDownTimerOther extends CountDownTimer {
	private RollingTextView rtv_hour1;
	private RollingTextView rtv_hour2;
	private RollingTextView rtv_min1;
	private RollingTextView rtv_min2;
	private RollingTextView rtv_sec1;
	private RollingTextView rtv_sec2;
	Handler handler = new Handler() {// 接收onTick发来的剩余时间并更新各位数字
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				int time = ((Integer) msg.obj);
				// With 3723000 ms left and no daylight saving, local formatting undoes the offset
				// shift, giving "01:02:03" and the digits 0,1,0,2,0,3; HH wraps, so 25 hours left
				// shows as 01.
				String[] split = TimeUtils.getTime(time).split(":");
				rtv_hour1.setText(split[0].charAt(0)+"");
				rtv_hour2.setText(split[0].charAt(1)+"");
				rtv_min1.setText(split[1].charAt(0)+"");
				rtv_min2.setText(split[1].charAt(1)+"");
				rtv_sec1.setText(split[2].charAt(0)+"");
				rtv_sec2.setText(split[2].charAt(1)+"");
				break;
			}
			super.handleMessage(msg);
		}
	};

	public MyCountDownTimerOther(long millisInFuture, long countDownInterval,
			RollingTextView rtv_hour1,RollingTextView rtv_hour2,
			RollingTextView rtv_min1, RollingTextView rtv_min2,
			RollingTextView rtv_sec1, RollingTextView rtv_sec2) {
		super(millisInFuture, countDownInterval);//millisInFuture:总时长  countDownInterval：间隔时间
		this.rtv_hour1=rtv_hour1;
		this.rtv_hour2=rtv_hour2;
		this.rtv_min1=rtv_min1;
		this.rtv_min2=rtv_min2;
		this.rtv_sec1=rtv_sec1;
		this.rtv_sec2=rtv_sec2;
		
	}

	@Override
	public void onFinish() {
		
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// 减去时区偏移，使按本地时区格式化后得到的就是剩余时长
		int time = (int) (millisUntilFinished - TimeZone.getDefault()
				.getRawOffset());
		// Sending the value through the handler moves the view updates onto the looper thread that
		// the handler was created on.
		Message message = new Message();
		message.what = 1;
		message.obj = time;
		handler.sendMessage(message);

	}

}
