package cn.zhui.client67308.view;

import android.content.Context;

public class CListMapView extends CListView {
	public CListMapView(Context context) {
		super(context);
	}
}
