/*
 * Backs the evaluation screen's picture grid with a list of PicEntry objects. A cell shows either
 * the add-picture button, wired to AddPicClickListener, or a picture with its upload progress and
 * an optional delete button. PicUploadTask and UploadFailRunnable change an entry's progress and
 * deletable fields and call notifyDataSetChanged, and getView redraws the cell from them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicAdapter extends BaseAdapter {
	final WeShopEvaluationView view;
	/**
	 * The constructor replaces this list with its argument, and getItems returns the list itself,
	 * so changes made through it appear after notifyDataSetChanged.
	 */
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public final PicEntry getPic(int position) {
		return (PicEntry) this.items.get(position);
	}

	public final ArrayList getItems() {
		return this.items;
	}

	public PicAdapter(WeShopEvaluationView view,
			ArrayList items) {
		super();

		this.view = view;
		this.items = items;
		this.inflater = LayoutInflater
				.from(WeShopEvaluationView.getActivity(view));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final Object getItem(int position) {
		return getPic(position);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PicEntry entry = (PicEntry) this.items.get(position);

		PicViewHolder holder = null;

		if (entry == null) {
			return convertView;
		} else if (entry.type == 3) {
			// Type 3 is the add-picture cell.
			convertView = this.inflater.inflate(R.layout.weshop_evaluation_gridaddpic, null);

			ImageView addButton = (ImageView) convertView.findViewById(R.id.add_pic_button);
			addButton.setImageResource(R.drawable.theme_service);
			addButton.setOnClickListener(new AddPicClickListener(this));

			return convertView;
		} else {
			// The add-picture cell is inflated without a tag, so a recycled view is reused only
			// when its tag is a PicViewHolder; anything else gets a fresh picture layout.
			if ((convertView != null) && (convertView.getTag() != null)
					&& ((convertView.getTag() instanceof PicViewHolder))) {
				holder = (PicViewHolder) convertView.getTag();
			} else {
				holder = new PicViewHolder(this);
				convertView = this.inflater.inflate(
						R.layout.weshop_evaluation_gridpic, null);
				holder.picView = ((ImageView) convertView.findViewById(R.id.grid_pic));
				holder.progressText = ((TextView) convertView
						.findViewById(R.id.grid_progress));
				holder.maskView = convertView.findViewById(R.id.grid_remainder);
				holder.deleteButton = ((ImageView) convertView.findViewById(R.id.grid_delete));
				convertView.setTag(holder);
			}

			// Only entries of type 1 load their source into the picture view.
			if (entry.type == 1) {
				WeShopEvaluationView.getActivity(this.view).imageLoader.load(
						WeShopEvaluationView.getActivity(this.view),
						"" + entry.source, holder.picView, null, 0, 0,
						null, 5);
			}

			// Any progress other than 100 shows the percentage and the mask. For progress 40 and a
			// picture height of 200, the mask height is (100 - 40) * 200 / 100 = 120; multiplying
			// before dividing keeps integer precision.
			if (entry.progress != 100) {
				holder.progressText.setVisibility(View.VISIBLE);
				holder.maskView.setVisibility(View.VISIBLE);
				holder.progressText.setText(entry.progress + "%");
				try {
					// The mask covers the part of the picture not yet uploaded.
					holder.maskView.getLayoutParams().height = ((100 - entry.progress)
							* holder.picView.getLayoutParams().height / 100);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				holder.progressText.setVisibility(View.GONE);
				holder.maskView.setVisibility(View.GONE);
			}

			// PicUploadTask sets deletable to 0 while uploading, which hides the button. Each
			// shown button gets a listener bound to the cell's current position.
			if (entry.deletable != 0) {
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setOnClickListener(new DeletePicClickListener(this, position));
			} else {
				holder.deleteButton.setVisibility(View.GONE);
			}
		}

		return convertView;
	}
}
