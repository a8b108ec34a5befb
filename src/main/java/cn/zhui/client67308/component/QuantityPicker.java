/*
 * Keeps a count in the middle view of a row of three clickable text views, with minus and plus on
 * either side; a click on minus or plus updates the count, redraws its text and tells the
 * listener.
 */
package cn.zhui.client67308.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ValueChangeListener;

/** A quantity of at least 1, with minus and plus buttons; its listener hears each change. */
public class QuantityPicker extends LinearLayout implements View.OnClickListener {
	private TextView minus;
	private TextView valueText;
	/**
	 * Starts at 1 to match the "1" that the constructor shows.
	 */
	private int value = 1;
	private ValueChangeListener listener;

	public QuantityPicker(Context context) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		minus = button(context, "-");
		valueText = button(context, "1");
		// Plus is not kept: onClick takes any click that is neither minus nor the value as plus.
		button(context, "+");
	}

	private TextView button(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextSize(18);
		view.setPadding(24, 8, 24, 8);
		view.setOnClickListener(this);
		addView(view);
		return view;
	}

	public void setOnValueChangeListener(ValueChangeListener listener) {
		this.listener = listener;
	}

	public int getValue() {
		return value;
	}

	/** Minus or plus. */
	public void onClick(View view) {
		// && binds first, so minus at 1 does nothing and the value never goes below 1.
		if (view == valueText || view == minus && value == 1) {
			return;
		}
		value += view == minus ? -1 : 1;
		valueText.setText(String.valueOf(value));
		if (listener != null) {
			listener.onValueChanged(value);
		}
	}
}
