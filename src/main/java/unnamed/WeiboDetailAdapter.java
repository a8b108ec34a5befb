/*
 * Builds the rows of a detail page's comment list from FeedItem objects, with one layout shared by
 * comment rows and header rows. An item with empty text is a comment: it shows an optional image,
 * title and body of parts, and tapping the image or title runs the comment's action. A HeaderItem
 * with text shows only that text and reloads the page when tapped. Comment rows are recycled,
 * while header rows are inflated anew on each call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class WeiboDetailAdapter extends BaseAdapter {
  final WeiboDetailPageView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * The list is public because the tab updaters add a header item to it after the adapter is
   * built.
   */
  public ArrayList items;

  public WeiboDetailAdapter(WeiboDetailPageView view, BaseActivity activity, ArrayList items) {
    this.view = view;
    this.activity = activity;
    inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.items = items;
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int index) {
    return items.get(index);
  }

  @Override
  public final long getItemId(int index) {
    // Every item reports id 0, so ids cannot tell rows apart.
    return 0;
  }

  @Override
  public final View getView(int position, View row, ViewGroup parent) {
    WeiboDetailRowHolder holder;
    FeedItem item = (FeedItem) items.get(position);
    // A null item, or one with text that is not a HeaderItem, gets no new view, and the passed-in
    // row, possibly null, is returned as it is.
    if (item != null) {
      // Empty text marks a comment and any other text marks a header, so text must be non-null.
      if (item.text.equals("")) {
        // Only rows holding a WeiboDetailRowHolder tag are reused. Header rows set no tag, so they
        // are inflated again as comment rows.
        if (row != null && (row.getTag() != null) && (row.getTag() instanceof WeiboDetailRowHolder)) {
          holder = (WeiboDetailRowHolder) row.getTag();
        } else {
          holder = new WeiboDetailRowHolder(this);
          row = inflater.inflate(R.layout.comment_item_layout, null);
          holder.imageView = (ImageView) row.findViewById(R.id.image_view);
          holder.titleView = (TextView) row.findViewById(R.id.title_view);
          holder.bodyView = (TextView) row.findViewById(R.id.body_view);
          // The shared layout's text view is used only by headers, so comment rows hide it once,
          // when the row is inflated.
          row.findViewById(R.id.text_view).setVisibility(View.GONE);
          row.setTag(holder);
        }
        
        if (!item.content.imageUrl.equals("")) {
          holder.imageView.setVisibility(View.VISIBLE);
          // The image is requested square, with both sides set to 32 dp converted to pixels for
          // this activity.
          int size = DisplayUtil.dipToPx(activity, 32.0F);
          activity.imageLoader.load(
            activity, 
            Api.imageUrl(
              activity, 
              item.content.imageUrl, 
              size, 
              size), 
            holder.imageView, 
            activity.defaultImage, 
            0,
            0,
            null,
            0
          );
          // Listeners are replaced on every bind, since a recycled holder may still carry the
          // previous item's listener.
          holder.imageView.setOnClickListener(new CommentImageClickListener(this, item));
        } else {
          // Image, title and body are each toggled on every bind, because a recycled row keeps the
          // visibility left by the item it showed before.
          holder.imageView.setVisibility(View.GONE);
        }
        
        if (!item.content.title.equals("")) {
          holder.titleView.setVisibility(View.VISIBLE);
          holder.titleView.setText(item.content.title);
          holder.titleView.setOnClickListener(new CommentTextClickListener(this, item));
        } else {
          holder.titleView.setVisibility(View.GONE);
        }
        
        // The body is shown only when parts exist. A null list or an empty one hides it.
        if (item.parts != null && item.parts.size() != 0) {
          holder.bodyView.setVisibility(View.VISIBLE);
          // The page view turns the parts into the body text, where LinkSpan can make pieces of it
          // tappable.
          WeiboDetailPageView.showParts(this.view, item.parts, holder.bodyView);
        } else {
          holder.bodyView.setVisibility(View.GONE);
        }
      } else if (item instanceof HeaderItem) {
        // Header rows get no tag, so the recycling check above never reuses them and they are
        // inflated every time.
        row = inflater.inflate(R.layout.comment_item_layout, null);
        TextView textView = (TextView) row.findViewById(R.id.text_view);
        textView.setTextColor(this.view.getResources().getColor(R.color.read_clr));
        textView.setVisibility(View.VISIBLE);
        row.findViewById(R.id.image_view).setVisibility(View.GONE);
        row.findViewById(R.id.title_view).setVisibility(View.GONE);
        row.findViewById(R.id.body_view).setVisibility(View.GONE);
        textView.setText(item.text);
        row.setOnClickListener(new HeaderReloadClickListener(this));
      }
    }

    return row;
  }
}
