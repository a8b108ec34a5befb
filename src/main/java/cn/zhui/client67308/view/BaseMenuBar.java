package cn.zhui.client67308.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.MyApplication;
import cn.zhui.client67308.R;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuActionListener;
import unnamed.MenuAdapter;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;

import java.util.ArrayList;

/**
 * The menu bar of a screen: Home, the home menu's actions, Options, the host's own action and
 * Share. It slides up from the bottom over a shade; a tap on the shade slides it away.
 */
public class BaseMenuBar extends FrameLayout {
	private BaseActivity activity;
	private GridView grid;
	private MenuActionListener menuListener;
	private boolean shown;
	private boolean animating;
	/** Whether a swipe on the screen may open the bar. */
	private boolean touchable = true;

	public BaseMenuBar(BaseActivity activity, MenuActionListener listener) {
		super(activity);
		this.activity = activity;
		menuListener = listener;
		inflate(activity, R.layout.menu_bar_view, this);
		findViewById(R.id.menu_shade).setOnClickListener(new MenuBarClickListener(this));
		grid = (GridView) findViewById(R.id.menu_bar_grid);
		ArrayList items = new ArrayList();
		items.add(entry(100));
		items.addAll(MyApplication.menuItems);
		items.add(entry(101));
		items.add(entry(102));
		items.add(entry(105));
		grid.setAdapter(new MenuAdapter(this, activity, items, String.valueOf(activity.getTitle())));
		setVisibility(GONE);
	}

	private static ActionItem entry(int menuType) {
		ActionItem item = new ActionItem();
		item.menuType = menuType;
		return item;
	}

	/** Shows the bar if hidden, else hides it. */
	public void toggle() {
		if (shown) {
			hide();
		} else if (!animating) {
			setVisibility(VISIBLE);
			slide(1, 0, new MenuBarShowAnimationListener(this));
		}
	}

	/** Whether a swipe on the screen may open the bar; a page that scrolls sideways says no. */
	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	/** A swipe to the right on the screen opens the bar, if it takes swipes. */
	public void swipe() {
		if (touchable && !shown) {
			toggle();
		}
	}

	public void hide() {
		if (shown && !animating) {
			slide(0, 1, new MenuBarHideAnimationListener(this));
		}
	}

	/** Moves the grid between its place (0) and one height below it (1). */
	private void slide(float from, float to, Animation.AnimationListener listener) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, from,
				Animation.RELATIVE_TO_SELF, to);
		animation.setDuration(250);
		animation.setAnimationListener(listener);
		grid.startAnimation(animation);
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.activity.imageLoader;
	}

	public static MenuActionListener getMenuListener(BaseMenuBar bar) {
		return bar.menuListener;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	/** Set at the end of a slide; a hidden bar goes. */
	public static void setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
		if (!shown) {
			bar.setVisibility(GONE);
		}
	}
}
