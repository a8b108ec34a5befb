package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.FileListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  final FileListActivity activity;
  private int layoutRes;
  private ArrayList files;

  public FileListAdapter(FileListActivity paramFileListActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramFileListActivity;
    this.files = paramArrayList;
    this.layoutRes = 2130903077;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.files.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.files.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    int i = this.layoutRes;
    View localView;
    if (paramView == null)
      localView = this.inflater.inflate(i, paramViewGroup, false);
    else
      localView = paramView;
    String str1 = (String)this.files.get(paramInt);
    if (str1 != null)
    {
      if (paramInt % 2 == 1)
        localView.setBackgroundColor(localView.getResources().getColor(2131230752));
      else
        localView.setBackgroundColor(localView.getResources().getColor(2131230753));
      localView.setOnTouchListener(new FileItemTouchListener(this, paramInt));
      TextView localTextView = (TextView)localView.findViewById(2131296445);
      localTextView.setVisibility(0);
      // position 0 is the entry for the parent folder
      if (paramInt > 0)
      {
        File localFile = new File((String)FileListActivity.getFilePaths(this.activity).get(paramInt));
        if (localFile.isDirectory())
        {
          ((ImageView)localView.findViewById(2131296469)).setImageDrawable(localView.getResources().getDrawable(2130837668));
          localView.findViewById(2131296472).setVisibility(8);
        }
        else
        {
          ((ImageView)localView.findViewById(2131296469)).setImageDrawable(localView.getResources().getDrawable(2130837672));
          TextView localTextView2 = (TextView)localView.findViewById(2131296472);
          Date localDate = new Date(localFile.lastModified());
          Calendar localCalendar = Calendar.getInstance();
          localCalendar.setTime(localDate);
          String str2 = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", new Object[] { Integer.valueOf(localCalendar.get(1)), Integer.valueOf(localCalendar.get(2) + 1), Integer.valueOf(localCalendar.get(5)), Integer.valueOf(localCalendar.get(11)), Integer.valueOf(localCalendar.get(12)) });
          long l = localFile.length();
          String str3;
          if (l < 1024L)
            str3 = String.format("%d字节", new Object[] { Long.valueOf(l) });
          else if ((l >= 1024L) && (l < 1048576L))
            str3 = String.format("%dKB", new Object[] { Long.valueOf(l / 1024L) });
          else if (l >= 1048576L)
            str3 = String.format("%dMB", new Object[] { Long.valueOf(l / 1024L / 1024L) });
          else
            str3 = "";
          localTextView2.setText(str2 + "    " + str3);
          localTextView2.setVisibility(0);
        }
        localTextView.setText(localFile.getName());
      }
      else
      {
        ((ImageView)localView.findViewById(2131296469)).setImageDrawable(localView.getResources().getDrawable(2130837669));
        localTextView.setText(2131165330);
        localView.findViewById(2131296472).setVisibility(8);
      }
      localTextView.setMinLines(2);
      localView.findViewById(2131296470).setVisibility(8);
      localView.setOnClickListener(new FileItemClickListener(this, paramInt));
    }
    return localView;
  }
}
