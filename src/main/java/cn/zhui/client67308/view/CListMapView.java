package cn.zhui.client67308.view;

import android.content.Context;

import com.baidu.mapapi.MapView;

import unnamed.DisplayUtil;

/**
 * A content list with a map above it. The map is kept for its screen, which pauses it and gives it
 * back its state (CListMapPauser, CListMapRestorer).
 */
public class CListMapView extends CListView {
	private static MapView mapView;

	public CListMapView(Context context) {
		super(context);
		mapView = new MapView(context);
		addView(mapView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dipToPx(context, 200)));
	}

	public static MapView getMapView() {
		return mapView;
	}
}
