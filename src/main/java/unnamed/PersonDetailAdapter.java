/*
 * Binds a list of person items to list rows. Each row reuses the holder cached in a recycled
 * view's tag when there is one, and inflates a new row otherwise. It then shows or hides the
 * avatar, name, text, either a posted image or a shared-content block, and a date, depending on
 * which fields are non-empty. Images are loaded through the activity's image loader at sizes
 * converted from dp. Tapping the posted image or the share image opens the image viewer; tapping
 * the row runs the item's action through ItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * 用于处理个人详情的Adapter
 */
public final class PersonDetailAdapter extends BaseAdapter {
    /**
     * 列表项
     */
    private ArrayList items;

    /**
     * 顶层Activity
     */
    BaseActivity activity;

    /**
     * 布局控制器
     */
    private LayoutInflater inflater;

    /**
     * 初始化个人详情Adapter
     *
     * @param view         顶层视图
     * @param activity     父Activity
     * @param items        数据列表
     */
    public PersonDetailAdapter(PersonDetailPageView view,
                        BaseActivity activity, ArrayList items) {
        // The list is held by reference, so later changes to it show up on the next getCount or
        // getView call.
        this.items = items;
        this.activity = activity;
        // The inflater is fetched once here and used for every new row.
        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 获取列表项数目
     */
    public final int getCount() {
        return items.size();
    }

    /**
     * 获取某索引项
     */
    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * 获取某索引项ID
     */
    public final long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than items.
        return position;
    }

    /**
     * 获取列表项视图
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Entries must be PersonItem instances. A null entry returns convertView unchanged, which
        // is null when no recycled row is offered.
        PersonItem item = (PersonItem) items.get(position);
        if (item == null) {
            return convertView;
        }
        final ItemViewHolder holder;
        View returnView = convertView;
        // A recycled row is reused only if its tag holds an ItemViewHolder; any other tag leads to
        // a freshly inflated row.
        if (convertView != null && convertView.getTag() != null
                && convertView.getTag() instanceof ItemViewHolder) {
            holder = (ItemViewHolder) convertView.getTag();
        } else {
            holder = new ItemViewHolder(this);
            // Inflating with a null parent means the layout root is not sized against the list's
            // layout parameters.
            returnView = inflater.inflate(R.layout.person_item, null);
            holder.iconView = (ImageView) returnView.findViewById(R.id.user_icon);
            holder.nameView = (TextView) returnView.findViewById(R.id.user_name);
            holder.textView = (TextView) returnView.findViewById(R.id.words);
            holder.imageView = (ImageView) returnView.findViewById(R.id.words_image);
            holder.shareLayout = (RelativeLayout) returnView
                    .findViewById(R.id.share_item_blk);
            holder.shareWordsView = (TextView) returnView.findViewById(R.id.share_words);
            holder.shareTitleView = (TextView) returnView.findViewById(R.id.share_title);
            holder.shareImageView = (ImageView) returnView.findViewById(R.id.share_image);
            holder.dateView = (TextView) returnView.findViewById(R.id.date);
            holder.placeView = (TextView) returnView.findViewById(R.id.place);// 地点
            holder.priceView = (TextView) returnView.findViewById(R.id.price);// 价格
            // Storing the holder in the tag lets later binds of this row skip every findViewById
            // lookup.
            returnView.setTag(holder);
        }
        // 装载头像
        if (!item.iconUrl.equals("")) {
            // Each field sets its visibility in both branches because rows are recycled; otherwise
            // a field from the item shown earlier could stay visible. Every string field read with
            // equals must be non-null, or the bind throws.
            holder.iconView.setVisibility(View.VISIBLE);
            // The avatar is requested at a 32 dp square converted to pixels for this device.
            int displayDim = DisplayUtil.dipToPx(activity, 32.0F);
            activity.imageLoader.load(activity,
                    (Api.imageUrl(activity, item.iconUrl,
                            displayDim, displayDim)), holder.iconView, activity.defaultImage, 0, 0,
                    null, 0);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        // 装载用户名
        if (!item.userName.equals("")) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(item.userName);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        // 装载文本
        if (!item.text.equals("")) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(item.text);
        } else {
            holder.textView.setVisibility(View.GONE);
        }
        // 装载图像
        if (!item.imageUrl.equals("")) {
            // A posted image takes precedence: the share block is hidden even when shareInfo is
            // present.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.shareLayout.setVisibility(View.GONE);
            int displayDim = DisplayUtil.dipToPx(activity, 150.0F);
            activity.imageLoader.load(activity, Api.imageUrl(
                    activity, item.imageUrl, displayDim, displayDim), holder.imageView,
                    activity.defaultImage, 0, 0, null, 0);
            // 设置图片点击监听器
            holder.imageView.setOnClickListener(new ImageClickListener(this, item));
        } else {
            // The share block is shown only when there is no posted image and shareInfo is
            // non-null. Its words, title and image follow the same empty-string rule as the main
            // fields.
            if (item.shareInfo != null) {
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
                if (item.shareInfo != null) {
                    PersonInfo personInfo = item.shareInfo;
                    // 装载分享文字
                    if (!personInfo.words.equals("")) {// 判断数据
                        holder.shareWordsView.setVisibility(View.VISIBLE);
                        holder.shareWordsView.setText(personInfo.words);
                    } else {
                        holder.shareWordsView.setVisibility(View.GONE);
                    }
                    // 装载分享标题
                    if (!personInfo.title.equals("")) {// 判断数据
                        holder.shareTitleView.setVisibility(View.VISIBLE);
                        holder.shareTitleView.setText(personInfo.title);
                    } else {
                        holder.shareTitleView.setVisibility(View.GONE);
                    }
                    // 装载图像
                    if (!personInfo.imageUrl.equals("")) {
                        // The share image opens the viewer through ShareImageClickListener,
                        // because shareInfo is a PersonInfo rather than a PersonItem.
                        holder.shareImageView.setVisibility(View.VISIBLE);
                        int displayDim = DisplayUtil.dipToPx(activity, 150.0F);
                        activity.imageLoader.load(activity, Api.imageUrl(activity, personInfo.imageUrl,
                                displayDim, displayDim), holder.shareImageView, activity.defaultImage,
                                0, 0, null, 0);
                        // The share image opens its own URL through ShareImageClickListener,
                        // because shareInfo is a PersonInfo rather than a PersonItem.
                        holder.shareImageView.setOnClickListener(new ShareImageClickListener(
                                this, personInfo));
                    } else {
                        holder.shareImageView.setVisibility(View.GONE);
                    }
                    // 地点
                    holder.placeView.setText(activity
                            .getString(R.string.personWspotName)
                            + personInfo.place);
                    // 价格
                    holder.priceView.setText(activity
                            .getString(R.string.personWspotPrice)
                            + personInfo.price);
                }
            } else {
                // With neither a posted image nor shareInfo, both the image and the share block
                // are hidden.
                holder.shareLayout.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
            }
        }
        // 装载日期
        if (!item.date.equals("")) {
            // The date uses the same rule: it is shown only when non-empty.
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(item.date);
        } else {
            holder.dateView.setVisibility(View.GONE);
        }
        // 装载子项目监听器
        returnView.setOnTouchListener(new ItemTouchListener(this));
        // The touch listener, background and click listener are set again on every bind, which
        // replaces whatever a recycled row carried from its earlier item.
        returnView.setBackgroundColor(returnView.getResources().getColor(
                R.color.list_selected));
        returnView.setClickable(true);
        // A new ItemClickListener bound to this item makes a tap run this item's action, not the
        // action of the item the row showed before.
        returnView.setOnClickListener(new ItemClickListener(this, item));
        return returnView;
    }
}
