/*
 * Builds the shop user centre from its layout, wires each filter, request row and the options row
 * to a listener, and registers a result handler with the activity. The user comes from
 * MyApplication.user; if that is null, a new UserInfo(null) is made and only its name is filled
 * from the "login" preferences. The constructor ends with refresh, which shows the loading view,
 * loads the order counts on a new thread and posts the avatar load to the activity's handler.
 * dispatchTouchEvent writes the pull offset into pullState, which getPullState hands out. The
 * listeners and runnables reach the view's private state only through the static accessors.
 */
package cn.zhui.client67308.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.MyApplication;
import cn.zhui.client67308.R;
import cn.zhui.client67308.component.RoundImageView;
import unnamed.ActionHandler;
import unnamed.ActivityResultHandler;
import unnamed.AvatarLoadRunnable;
import unnamed.Filter3ClickListener;
import unnamed.Filter4ClickListener;
import unnamed.Filter5ClickListener;
import unnamed.Filter6ClickListener;
import unnamed.Filter8ClickListener;
import unnamed.OptionListClickListener;
import unnamed.OrderCountRunnable;
import unnamed.PullState;
import unnamed.RequestClickListener;
import unnamed.SlideTouchListener;
import unnamed.UserInfo;

/**
 * The shop user centre: the user with the avatar, the order counts of five filters, each opening
 * the order list, all orders, the addresses, the phone login and the options. Pulling the page down refreshes it.
 */
public class UserInfoView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler;
	private UserInfo userInfo;
	/** The kind of the action last run from here; ActionHandler.ORDER_LIST refreshes on return. */
	private int actionType;
	/**
	 * Reset to 0 on each touch down and rewritten while the body is scrolled to its top; at any
	 * other time it keeps its last value.
	 */
	private PullState pullState = new PullState();
	/**
	 * Y of the last ACTION_DOWN, the base that each later move's offset is measured from.
	 */
	private float downY;
	private View header;
	private View loadingView;
	private ScrollView body;
	private RoundImageView avatarView;
	/**
	 * Five slots filled in the order of countIds, so index 0 is count_3 and index 4 is count_8;
	 * getFirstCountView to getFifthCountView read these indexes.
	 */
	private TextView[] countViews = new TextView[5];

	public UserInfoView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// Shared with the activity, so whatever is posted here runs on the activity's handler
		// thread.
		handler = activity.handler;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.user_centre, this);
		header = findViewById(R.id.centre_header);
		loadingView = findViewById(R.id.centre_loading);
		body = (ScrollView) findViewById(R.id.centre_body);
		body.setOnTouchListener(new SlideTouchListener(this));
		avatarView = (RoundImageView) findViewById(R.id.centre_avatar);
		// The order of these ids fixes which getter returns which count view; reordering them
		// swaps the counts the getters return.
		int[] countIds = { R.id.count_3, R.id.count_4, R.id.count_5, R.id.count_6, R.id.count_8 };
		for (int i = 0; i < 5; i++) {
			countViews[i] = (TextView) findViewById(countIds[i]);
		}
		findViewById(R.id.filter_3).setOnClickListener(new Filter3ClickListener(this));
		findViewById(R.id.filter_4).setOnClickListener(new Filter4ClickListener(this));
		findViewById(R.id.filter_5).setOnClickListener(new Filter5ClickListener(this));
		findViewById(R.id.filter_6).setOnClickListener(new Filter6ClickListener(this));
		findViewById(R.id.filter_8).setOnClickListener(new Filter8ClickListener(this));
		findViewById(R.id.centre_all_orders).setOnClickListener(
				new RequestClickListener(this, ActionHandler.ORDER_LIST));
		findViewById(R.id.centre_addresses).setOnClickListener(
				new RequestClickListener(this, ActionHandler.RECEIVER_LIST));
		findViewById(R.id.centre_phone_login).setOnClickListener(
				new RequestClickListener(this, ActionHandler.PHONE_LOGIN));
		findViewById(R.id.centre_options).setOnClickListener(new OptionListClickListener(this));
		// Registered with the activity so that results of screens opened from this page reach the
		// handler.
		activity.addActivityResultListener(new ActivityResultHandler(this));
		activity.setHeader(activity.getString(R.string.user_centre_title), null);
		userInfo = MyApplication.user;
		if (userInfo == null) {
			// If the preference is absent, the name is the empty string.
			userInfo = new UserInfo(null);
			userInfo.name = activity.getSharedPreferences("login", Context.MODE_PRIVATE)
					.getString("username", "");
		}
		((TextView) findViewById(R.id.centre_name)).setText(userInfo.name);
		// Runs last, because refresh needs loadingView and userInfo to be set.
		refresh(this);
	}

	/** Keeps how far the page is pulled down from its top, for the pull header. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Handled before the children see the event. The offset is downY minus the current y: a
		// touch down at y=200 that moves to y=260 while the body is at its top gives -60, so
		// pulling down gives a negative offset.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pullState.offset = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && body.getScrollY() == 0) {
			pullState.offset = (int) (downY - event.getY());
		}
		// The event still goes on to the children, so the body and its SlideTouchListener see it
		// too.
		return super.dispatchTouchEvent(event);
	}

	/** Loads the order counts again, and the avatar when the user has one. */
	public static void refresh(UserInfoView view) {
		// Made visible here; this method never hides it.
		view.loadingView.setVisibility(VISIBLE);
		// Each call starts its own thread for the counts.
		new Thread(new OrderCountRunnable(view)).start();
		// The avatar is loaded only when avatarUrl is not the empty string. The load is posted, so
		// it runs later on the handler's thread, not inside this call.
		if (!view.userInfo.avatarUrl.equals("")) {
			view.handler.post(new AvatarLoadRunnable(view));
		}
	}

	public static BaseActivity getActivity(UserInfoView view) {
		return view.activity;
	}

	public static int getActionType(UserInfoView view) {
		return view.actionType;
	}

	public static void setActionType(UserInfoView view, int actionType) {
		view.actionType = actionType;
	}

	public static RoundImageView getAvatarView(UserInfoView view) {
		return view.avatarView;
	}

	public static UserInfo getUserInfo(UserInfoView view) {
		return view.userInfo;
	}

	public static String getHideAccount(UserInfoView view) {
		return view.userInfo.hideAccount;
	}

	public static Handler getHandler(UserInfoView view) {
		return view.handler;
	}

	/** Shows the message in a dialog, from any thread. */
	public static void showMessage(UserInfoView view, BaseActivity activity, String message) {
		ActionHandler.showError(activity, message, null);
	}

	public static View getLoadingView(UserInfoView view) {
		return view.loadingView;
	}

	public static TextView getFirstCountView(UserInfoView view) {
		return view.countViews[0];
	}

	public static TextView getSecondCountView(UserInfoView view) {
		return view.countViews[1];
	}

	public static TextView getThirdCountView(UserInfoView view) {
		return view.countViews[2];
	}

	public static TextView getFourthCountView(UserInfoView view) {
		return view.countViews[3];
	}

	public static TextView getFifthCountView(UserInfoView view) {
		return view.countViews[4];
	}

	public static PullState getPullState(UserInfoView view) {
		return view.pullState;
	}

	public static View getHeaderView(UserInfoView view) {
		return view.header;
	}

	/** Moves the pull header's top margin by px, up when px is negative. */
	public static void setHeaderMargin(UserInfoView view, int px) {
		// The cast requires the header's layout params to be LinearLayout ones. For example, a top
		// margin of -100 moved by 30 gives -70.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.header.getLayoutParams();
		params.topMargin += px;
		// Setting the params again is what makes the layout apply the changed margin.
		view.header.setLayoutParams(params);
	}
}
