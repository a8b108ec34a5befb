/*
 * Builds and shows the advert on the UI thread. It installs the gap's content root and creates a
 * full-screen, centred, vertical LinearLayout in the advert background colour. When touchToClose
 * is set, the layout closes on touch. For advert types 0 and 1 it adds an ImageView to the layout
 * and attaches the layout to the root, and AdvImageLoadTask loads advInfo.imageUrl into that
 * ImageView in the background.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client67308.PhoneGap;

final class AdvShowRunnable implements Runnable {
	final AdvPopupTask parent;

	AdvShowRunnable(AdvPopupTask advPopupTask) {
		this.parent = advPopupTask;
	}

	@SuppressWarnings("deprecation")
	public final void run() {
		// The root is installed first because the advert layout is attached to it further down.
		this.parent.gap.setContentView(PhoneGap.rootForContent(this.parent.gap));
		PhoneGap.setAdvLayout(parent.gap, new LinearLayout(this.parent.gap));
		PhoneGap.getAdvLayout(this.parent.gap).setLayoutParams(
				new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT));
		PhoneGap.getAdvLayout(this.parent.gap).setGravity(Gravity.CENTER);
		PhoneGap.getAdvLayout(this.parent.gap).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.getAdvLayout(this.parent.gap).setBackgroundColor(this.parent.gap.advInfo.backgroundColor);
		if (this.parent.gap.advInfo.touchToClose) {
			// AdvTouchListener hides the layout and releases the done latch, which lets
			// AdvPopupTask go on to load the URL.
			PhoneGap.getAdvLayout(this.parent.gap).setOnTouchListener(new AdvTouchListener(this));
		}
		// For any other type value no view is added, so the layout is built but not attached to
		// the root.
		switch (this.parent.gap.advInfo.type) {
		case 0:
		case 1:
			PhoneGap.setAdvImage(this.parent.gap, new ImageView(this.parent.gap));
			PhoneGap.getAdvImage(this.parent.gap).setLayoutParams(
					new LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
			PhoneGap.getAdvLayout(this.parent.gap).addView(
					PhoneGap.getAdvImage(this.parent.gap));
			PhoneGap.rootForContent(this.parent.gap).addView(
					PhoneGap.getAdvLayout(this.parent.gap));
			new AdvImageLoadTask(this.parent.gap, this.parent.gap,
					PhoneGap.getAdvImage(this.parent.gap),
					this.parent.gap.advInfo.links).execute(new String[] { this.parent.gap.advInfo.imageUrl });
			return;
		}
	}
}
