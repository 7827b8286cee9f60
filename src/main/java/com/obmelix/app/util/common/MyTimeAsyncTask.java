/*
 * Runs a resend countdown for a TextView. The constructor disables the view and starts the task
 * with a 1000 ms step. doInBackground sleeps and publishes each remaining second. onProgressUpdate
 * shows "N s重新发送" for each count, and at zero it re-enables the view and sets the res string
 * resource.
 */
package com.obmelix.app.util.common;

import android.os.AsyncTask;
import android.widget.TextView;

/**
 * 验证码异步任务
 * @param textView 可以是Button 也可以是 TextView
 * @param totalTime 验证码等待时间
 * @param res  完成的状态显示文本
 * */
public class MyTimeAsyncTask extends AsyncTask<Integer, Integer, Integer> {

	private TextView textView;
	private int totalTime;
	private int res;

	public MyTimeAsyncTask(TextView textView, int totalTime, int res) {

		this.textView = textView;
		this.totalTime = totalTime;
		this.res = res;
		textView.setEnabled(false);
		// Because execute is called from the constructor, the task must be built on the main
		// thread, and each instance runs only once.
		execute(1000);
	}

	public void setTotalTime(int totalTime) {
		this.publishProgress(totalTime);
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		int time = totalTime;
		// 被中断时继续倒计时
		while (true) {
			try {
				// If a sleep is interrupted, the outer loop resumes counting from the current
				// value of time without publishing.
				while (time > 0 && !isCancelled()) {
					Thread.sleep(params[0].intValue());
					this.publishProgress(--time);

				}
				return null;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected void onPostExecute(Integer integer) {
		super.onPostExecute(integer);

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onProgressUpdate(Integer... values) {
		if (textView instanceof TextView) {
			if (values[0].intValue() == 0) {
				textView.setEnabled(true);
				textView.setText(res);
			} else {
				textView.setText(values[0] + "s重新发送");
			}
		} else {
			if (values[0].intValue() == 0) {
				textView.setEnabled(true);
				textView.setText(res);
			} else {
				textView.setText(values[0] + "s重新发送");
			}
		}

		super.onProgressUpdate(values);
	}

}
