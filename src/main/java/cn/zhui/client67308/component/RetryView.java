package cn.zhui.client67308.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.R;
import unnamed.OnRetryListener;

/** A message with a Retry button, shown in place of a list that failed to load or is empty. */
public class RetryView extends LinearLayout implements View.OnClickListener {
	private TextView message;
	private OnRetryListener retryListener;

	public RetryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		inflate(context, R.layout.retry_view, this);
		message = (TextView) findViewById(R.id.retry_message);
		findViewById(R.id.retry_button).setOnClickListener(this);
	}

	/** Shows the message; Retry then tells the listener. */
	public void show(String text, OnRetryListener listener) {
		message.setText(text);
		retryListener = listener;
		setVisibility(VISIBLE);
	}

	public void onClick(View v) {
		retryListener.onRetry();
	}
}
