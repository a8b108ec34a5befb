package cn.zhui.client67308;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.Api;
import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;

/**
 * A preview of an image (the extra "SourceID": its URL, its path on the server, or its id there);
 * a tap opens it in the image viewer.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = new ImageView(this);
		image.setOnClickListener(new OpenViewerClickListener(this));
		setContentView(image);
		new ImageLoader().load(this, imageUrl(this, sourceId), image, null, 0, 0, null, 0);
	}

	/** The URL of the image of a "SourceID". */
	public static String imageUrl(Activity activity, String sourceId) {
		return sourceId.startsWith("http") ? sourceId : Api.getBaseUrl(activity, "")
				+ (sourceId.startsWith("/") ? sourceId : "/image/" + sourceId + ".png");
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
