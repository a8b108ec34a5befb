/*
 * Loads a user avatar off the main thread and shows it as a round image. The image is read from a
 * cached file in app-private storage when that file exists. Otherwise it is downloaded, scaled to
 * 60% of the screen width with its aspect ratio kept, and saved as a PNG for later runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.component.RoundImageView;
import cn.zhui.client67308.view.UserInfoView;

import java.io.FileOutputStream;

/**
 * 装载头像的任务
 */
public final class AvatarLoadTask extends
		AsyncTask<String, Void, Bitmap> {
	/**
	 * 关联视图
	 */
	private UserInfoView view;

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 装载图像
	 */
	private RoundImageView imageView;

	/**
	 * 装载头像
	 * 
	 * @param url
	 *            图像链接
	 * @return 图像
	 */
	private Bitmap loadIcon(String... url) {
		Bitmap bm = null;
		try {
			String iconLink = url[0];
            // The cache name comes from a hash of the link, so each link maps to one file and is
            // downloaded only once.
            String iconFileName = "APP_ICONCACHE_" + DisplayUtil.hash(iconLink)
                    + ".png";
			if (UserInfoView
					.getActivity(view)
					.getFileStreamPath(iconFileName).exists()) {
				bm = BitmapFactory
						.decodeFile(UserInfoView
								.getActivity(view)
								.getFileStreamPath(iconFileName)
								.getAbsolutePath());
			} else {
				Bitmap bitmapResource = HttpClient.downloadBitmap(
						context, iconLink);
				int rawHeight = bitmapResource.getHeight();
				int rawWidth = bitmapResource.getWidth();
				// Example: with a 720 px screen, scaledWidth is 432. A 200×300 (width×height)
				// download then scales to 432×648, since 300*432/200 = 648.
				int scaledWidth = (60 * UserInfoView
						.getActivity(view).getWindowManager()
						.getDefaultDisplay().getWidth()) / 100;
				int scaledHeight = (rawHeight * scaledWidth)
						/ rawWidth;

				bm = Bitmap.createScaledBitmap(
						bitmapResource, scaledWidth, scaledHeight,
						true);
				bitmapResource.recycle();
				FileOutputStream fos = UserInfoView
						.getActivity(view).openFileOutput(iconFileName,
								BaseActivity.MODE_PRIVATE);
				bm.compress(Bitmap.CompressFormat.PNG, 90,
						fos);
				fos.close();
			}
		} catch (Exception e) {
			// Any exception is printed, and bm is returned as it stands: null if decoding or the
			// download failed, or the scaled bitmap if only the file write failed.
			e.printStackTrace();
		}
		return bm;
	}

	/**
	 * 初始化任务
	 * 
	 * @param callView
	 *            关联视图
	 * @param callContext
	 *            上下文
	 * @param callImage
	 *            装载图像
	 */
	public AvatarLoadTask(UserInfoView callView, Context callContext,
			RoundImageView callImage) {
		view = callView;
		context = callContext;
		imageView = callImage;
	}

	/**
	 * 在异步线程中处理图片装载
	 */
	protected Bitmap doInBackground(String... url) {
		return loadIcon(url);
	}

	/**
	 * 在装载完毕后，将其显示到用户界面上
	 */
	protected void onPostExecute(Bitmap result) {
		// A null result leaves the image view unchanged. The corner radius is half the width,
		// which gives the round avatar.
		if (result != null) {
			imageView.setImageBitmap(RoundImageView.toRoundBitmap(
					result, result.getWidth() / 2));
		}
	}
}
