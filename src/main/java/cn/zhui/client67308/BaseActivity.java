package cn.zhui.client67308;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.component.LayoutRelative;
import cn.zhui.client67308.view.ActionView;
import cn.zhui.client67308.view.BaseMenuBar;
import cn.zhui.client67308.view.CListFullView;
import cn.zhui.client67308.view.CListGridImgTxtView;
import cn.zhui.client67308.view.CListGridView;
import cn.zhui.client67308.view.CListMapView;
import cn.zhui.client67308.view.CListView;
import cn.zhui.client67308.view.CShakeView;
import cn.zhui.client67308.view.PersonDetailPageView;
import cn.zhui.client67308.view.WeShopCommentListView;
import cn.zhui.client67308.view.WeShopMessageHistroyListView;
import cn.zhui.client67308.view.WeShopMessageLastListView;
import cn.zhui.client67308.view.WeiboDetailPageView;
import cn.zhui.client67308.view.ContentShowView;
import cn.zhui.client67308.view.InnerWebView;
import cn.zhui.client67308.view.PicPickerView;
import cn.zhui.client67308.view.ModulePageView;
import cn.zhui.client67308.view.UserInfoView;
import cn.zhui.client67308.view.WeShopAlbumCoverView;
import cn.zhui.client67308.view.WeShopDetailPageView;
import cn.zhui.client67308.view.WeShopEvaluationView;
import cn.zhui.client67308.view.WeShopFinishView;
import cn.zhui.client67308.view.WeShopLogisticView;
import cn.zhui.client67308.view.WeShopReceiverAddressDetailView;
import cn.zhui.client67308.view.WeShopReceiverAddressMgtView;
import cn.zhui.client67308.view.WeShopLoginView;
import cn.zhui.client67308.view.WeShopMyOrderView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BatchProgressTask;
import unnamed.CListMapPauser;
import unnamed.CListMapRestorer;
import unnamed.Callback;
import unnamed.CloseListener;
import unnamed.DisplayUtil;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.MenuActionListener;
import unnamed.MessageListResult;
import unnamed.OrderListResult;
import unnamed.ShareResult;
import unnamed.ModulePage;
import unnamed.StatusLayout;
import unnamed.TabClickListener;

import java.util.ArrayList;

/**
 * The generic screen: a header and a container, filled from the extras it gets. An "InnerItem"
 * with a group shows the group's items as tabs; a "ModulePage" shows that page, a "ListInfo"
 * the list of the "ActionItem", and an "OrderList" the user's orders; a FORM action shows its form
 * (a share's comes with it as "ApiFormShowList"),
 * and the user centre and phone login actions their screens. Over these a loading strip shows
 * until the screen has loaded (hideStatus), then slides away. The menu key opens the content
 * reader's options menu; elsewhere it, or a swipe to the right while the bar takes swipes, shows
 * the menu bar, whose host action goes back.
 */
public class BaseActivity extends Activity implements MenuActionListener, View.OnClickListener {
	public Handler handler;
	/** Told when a screen started from this one closes. */
	public CloseListener closeListener;
	public ImageLoader imageLoader = new ImageLoader();
	/** Shown until an image has loaded. */
	public Bitmap defaultImage;
	private ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
	private LinearLayout header;
	private TextView headerTitle;
	private LinearLayout tabs;
	private LayoutRelative container;
	private StatusLayout status;
	/** The menu bar; setTouchable says whether a swipe may open it. */
	public BaseMenuBar slidingLayout;
	/** Gives the screen's own title back when the header is tapped after setPageTitle. */
	private Callback titleCallback;
	private float swipeX;
	/** The view of a screen that loads itself, or null. */
	private View screen;
	/** The loading strip is sliding away. */
	private boolean animating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.item_icon);
		setContentView(R.layout.base_activity);
		header = (LinearLayout) findViewById(R.id.header);
		headerTitle = (TextView) findViewById(R.id.header_title);
		tabs = (LinearLayout) findViewById(R.id.tabs);
		container = (LayoutRelative) findViewById(R.id.container);
		status = new StatusLayout(this, this);
		status.label.setText(R.string.status_loading);
		status.setVisibility(View.GONE);
		ViewGroup root = (ViewGroup) container.getParent();
		root.addView(status, root.indexOfChild(container));
		headerTitle.setOnClickListener(this);
		slidingLayout = new BaseMenuBar(this, this);
		addContentView(slidingLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		Intent intent = getIntent();
		ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
		InnerItem inner = (InnerItem) intent.getSerializableExtra("InnerItem");
		if (inner != null && inner.inner && inner.group != null) {
			for (Object each : inner.group.list) {
				TextView tab = new TextView(this);
				tab.setText(((ActionItem) each).title);
				tab.setPadding(24, 16, 24, 16);
				tab.setOnClickListener(new TabClickListener(this, inner, (ActionItem) each));
				tabs.addView(tab);
			}
			tabs.setVisibility(View.VISIBLE);
			selectTab(this, tabs.getChildAt(0));
		}
		ModulePage page = (ModulePage) intent.getSerializableExtra("ModulePage");
		if (page != null) {
			status.setVisibility(View.VISIBLE);
			ModulePageView view = new ModulePageView(this);
			view.showPage(this, item, page);
			container.addView(view, new LayoutRelative.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			setHeader(page.title, null);
		}
		ListInfo list = (ListInfo) intent.getSerializableExtra("ListInfo");
		if (list != null) {
			status.setVisibility(View.VISIBLE);
			switch (item.actionType) {
			case ActionHandler.GRID:
				CListGridView grid = new CListGridView(this);
				container.addView(grid, new LayoutRelative.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				grid.setData(this, item, list);
				break;
			case ActionHandler.IMAGE_TEXT_GRID:
				CListGridImgTxtView imgTxt = new CListGridImgTxtView(this);
				container.addView(imgTxt, new LayoutRelative.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				imgTxt.setData(this, item, list);
				break;
			case ActionHandler.MAP_LIST:
				CListMapView map = new CListMapView(this);
				container.addView(map, new LayoutRelative.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				map.setData(this, item, list);
				break;
			case ActionHandler.FULL_LIST:
				CListFullView full = new CListFullView(this);
				container.addView(full, new LayoutRelative.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				full.setData(this, item, list);
				break;
			default:
				CListView view = new CListView(this);
				container.addView(view, new LayoutRelative.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				view.setData(this, item, list);
			}
		}
		screen = item == null || this instanceof ShareActivity ? null : screenView(this, item);
		if (screen != null) {
			container.addView(screen, new LayoutRelative.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
		}
		OrderListResult orders = (OrderListResult) intent.getSerializableExtra("OrderList");
		if (orders != null) {
			WeShopMyOrderView view = new WeShopMyOrderView(this);
			container.addView(view, new LayoutRelative.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			view.setData(this, orders);
		}
		MessageListResult messages = (MessageListResult) intent.getSerializableExtra("LastMsgItemInfo");
		if (messages != null) {
			WeShopMessageLastListView view = new WeShopMessageLastListView(this);
			container.addView(view, new LayoutRelative.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			view.setData(this, messages);
		}
		if (item != null && item.actionType == ActionHandler.FORM) {
			status.setVisibility(View.VISIBLE);
			ActionView form = new ActionView(this);
			container.addView(form, new LayoutRelative.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			ShareResult shared = (ShareResult) intent.getSerializableExtra("ApiFormShowList");
			try {
				if (shared != null) {
					form.setForm(this, item, shared.form());
				} else {
					form.setData(this, item);
				}
			} catch (Exception e) {
				ActionHandler.showError(this, e.getMessage(), null);
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (screen instanceof ContentShowView) {
				openOptionsMenu();
			} else {
				slidingLayout.toggle();
			}
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			swipeX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP
				&& event.getX() - swipeX > DisplayUtil.dipToPx(this, 120)) {
			slidingLayout.swipe();
		}
		return super.dispatchTouchEvent(event);
	}

	/** The content reader offers its display options. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (screen instanceof ContentShowView) {
			((ContentShowView) screen).addMenu(menu);
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	/** The view of an action kind whose screen loads itself, or null. */
	public static View screenView(BaseActivity activity, ActionItem item) {
		switch (item.actionType) {
		case ActionHandler.USER_CENTRE:
			return new UserInfoView(activity);
		case ActionHandler.PHONE_LOGIN:
			return new WeShopLoginView(activity);
		case ActionHandler.WEB_PAGE:
			return new InnerWebView(activity, item);
		case ActionHandler.CONTENT:
			return new ContentShowView(activity, item);
		case ActionHandler.ITEM_DETAIL:
			return new WeShopDetailPageView(activity, item);
		case ActionHandler.SHOP_ALBUMS:
			return new WeShopAlbumCoverView(activity, item);
		case ActionHandler.AFTER_PAY:
			return new WeShopFinishView(activity);
		case ActionHandler.ORDER_LOGISTICS:
			return new WeShopLogisticView(activity, item);
		case ActionHandler.RECEIVER_LIST:
			return new WeShopReceiverAddressMgtView(activity);
		case ActionHandler.RECEIVER_DETAIL:
			return new WeShopReceiverAddressDetailView(activity);
		case ActionHandler.ORDER_EVALUATE:
			return new WeShopEvaluationView(activity, item);
		case ActionHandler.PICK_PICTURES:
			return new PicPickerView(activity);
		case ActionHandler.TO_USER:
			return new WeShopMessageHistroyListView(activity, item);
		case ActionHandler.WEIBO_DETAIL:
			return new WeiboDetailPageView(activity, item);
		case ActionHandler.COMMENT_LIST:
			return new WeShopCommentListView(activity, item);
		case ActionHandler.PERSON_DETAIL:
			return new PersonDetailPageView(activity, item);
		case ActionHandler.SHAKE:
			return new CShakeView(activity, item);
		default:
			return null;
		}
	}

	/** Shows a page's title in the header; a tap on it runs restore, which may be null. */
	public void setPageTitle(String title, Callback restore) {
		headerTitle.setText(title);
		titleCallback = restore;
	}

	/** A tap on the header's title. */
	public void onClick(View view) {
		if (titleCallback != null) {
			titleCallback.call();
		}
	}

	/** The menu bar's host action: back to the screen before. */
	public void onAction() {
		finish();
	}

	/** A page of the shown list has arrived: its title becomes the header's. */
	public void onListLoaded(ListInfo info) {
		setHeader(info.header.title, null);
		hideStatus(this);
	}

	/** The screen has loaded: the loading strip slides up out of sight, then goes. */
	public static void hideStatus(BaseActivity activity) {
		if (activity.status.getVisibility() == View.VISIBLE && !activity.animating) {
			new BatchProgressTask(activity).execute(activity.status.getHeight(), -12);
		}
	}

	/** Set while the loading strip slides; at the end of the slide the strip goes. */
	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
		if (!animating) {
			activity.status.setVisibility(View.GONE);
		}
	}

	/** Moves the loading strip by px, up when px is negative. */
	public static void animateStep(BaseActivity activity, int px) {
		activity.status.setTranslationY(activity.status.getTranslationY() + px);
	}

	/** Adds a listener that is told the results of the screens this one starts. */
	public void addActivityResultListener(ActivityResultListener listener) {
		resultListeners.add(listener);
	}

	/** Sets the header's title; a given view goes to the header's right. */
	public void setHeader(String title, View right) {
		headerTitle.setText(title);
		if (right != null) {
			header.addView(right);
		}
	}

	public static LayoutRelative getContainer(BaseActivity activity) {
		return activity.container;
	}

	/** Marks the tab as the chosen one and empties the container for its page. */
	public static void selectTab(BaseActivity activity, View tab) {
		for (int i = 0; i < activity.tabs.getChildCount(); i++) {
			TextView each = (TextView) activity.tabs.getChildAt(i);
			each.setBackgroundColor(each == tab ? 0xFF2E7D32 : 0xFFE0E0E0);
			each.setTextColor(each == tab ? 0xFFFFFFFF : 0xFF222222);
		}
		activity.container.removeAllViews();
	}

	/** A map list's map pauses with its screen. */
	@Override
	protected void onPause() {
		super.onPause();
		if (container.getChildAt(0) instanceof CListMapView) {
			new CListMapPauser((CListMapView) container.getChildAt(0)).pause();
		}
	}

	/** A map list's map takes back its state with its screen. */
	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		if (container.getChildAt(0) instanceof CListMapView) {
			new CListMapRestorer((CListMapView) container.getChildAt(0)).restoreState(state);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (closeListener != null) {
			closeListener.onClose();
		}
		for (ActivityResultListener listener : resultListeners) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}
}
