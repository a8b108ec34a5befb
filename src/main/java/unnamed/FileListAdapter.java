/*
 * Supplies rows for a file browser list. The names list gives the row count and items, while each
 * row's file details are read from the activity's path list at the same position. Row 0 is drawn
 * as the parent-folder entry. Other rows show a folder or file icon, and files also show a
 * modification time and a size. Rows alternate background colours and get touch and click
 * listeners keyed by their position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.FileListActivity;
import cn.zhui.client67308.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  final FileListActivity activity;
  private int layoutRes;
  /**
   * Its size sets the list length, and getView reads the activity's path list at the same
   * positions, so the two lists must stay the same length.
   */
  private ArrayList names;

  public FileListAdapter(FileListActivity activity, Context context, ArrayList names)
  {
    this.activity = activity;
    this.names = names;
    this.layoutRes = R.layout.file_row;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.names.size();
  }

  public final Object getItem(int position)
  {
    return this.names.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view;
    // Recycled rows are reused, so every view state set below is set on each branch to clear
    // values left from an earlier position.
    if (convertView == null)
      view = this.inflater.inflate(this.layoutRes, parent, false);
    else
      view = convertView;
    String name = (String)this.names.get(position);
    // A null name returns the row as inflated or recycled, with no new content or listeners.
    if (name != null)
    {
      // Odd positions get one colour and even positions the other, which gives a striped list.
      if (position % 2 == 1)
        view.setBackgroundColor(view.getResources().getColor(R.color.file_row_odd));
      else
        view.setBackgroundColor(view.getResources().getColor(R.color.file_row_even));
      view.setOnTouchListener(new FileItemTouchListener(this, position));
      TextView text = (TextView)view.findViewById(R.id.row_text);
      text.setVisibility(View.VISIBLE);
      // position 0 is the entry for the parent folder
      if (position > 0)
      {
        // The path comes from the activity's list, not from names; isDirectory decides between the
        // folder and file display.
        File file = new File(FileListActivity.getFilePaths(this.activity).get(position));
        if (file.isDirectory())
        {
          ((ImageView)view.findViewById(R.id.row_image)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_folder));
          view.findViewById(R.id.row_comment).setVisibility(View.GONE);
        }
        else
        {
          ((ImageView)view.findViewById(R.id.row_image)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_plain));
          TextView comment = (TextView)view.findViewById(R.id.row_comment);
          Calendar calendar = Calendar.getInstance();
          calendar.setTime(new Date(file.lastModified()));
          // Formats the time as year-month-day hour:minute with zero padding. One is added to the
          // month because Calendar counts months from 0.
          String modified = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
          long size = file.length();
          String sizeText;
          // Whole units are shown with truncation. 500 bytes stays in bytes, 1536 bytes shows 1KB,
          // and 3000000 bytes is 2929 KB and so shows 2MB.
          if (size < 1024L)
            sizeText = String.format("%d字节", size);
          else if ((size >= 1024L) && (size < 1048576L))
            sizeText = String.format("%dKB", size / 1024L);
          else if (size >= 1048576L)
            sizeText = String.format("%dMB", size / 1024L / 1024L);
          else
            sizeText = "";
          comment.setText(modified + "    " + sizeText);
          comment.setVisibility(View.VISIBLE);
        }
        text.setText(file.getName());
      }
      else
      {
        ((ImageView)view.findViewById(R.id.row_image)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_up));
        text.setText(R.string.file_up);
        view.findViewById(R.id.row_comment).setVisibility(View.GONE);
      }
      // Every row with a name gets at least two text lines, has its extra field hidden, and gets a
      // click listener for its position.
      text.setMinLines(2);
      view.findViewById(R.id.row_extra).setVisibility(View.GONE);
      view.setOnClickListener(new FileItemClickListener(this, position));
    }
    return view;
  }
}
