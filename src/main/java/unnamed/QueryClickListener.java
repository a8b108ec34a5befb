/*
 * On click, reads the application-wide query keyword. If it is null or empty, a short no_keyword
 * toast appears. Otherwise an ActionItem carrying it is passed to ActionHandler.handle with the
 * login view's activity and null. The keyword is read at click time, so a later change is picked
 * up.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client67308.MyApplication;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopLoginView;

public final class QueryClickListener implements View.OnClickListener {

    public QueryClickListener(final WeShopLoginView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (MyApplication.queryKeyword == null || MyApplication.queryKeyword.equals("")) {
            Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view)
                    .getResources().getString(R.string.no_keyword),
                    Toast.LENGTH_SHORT).show();
        } else {
            // The request always asks for the first page, of size 20, with the stored keyword.
            ActionItem item = new ActionItem();
            item.pageSize = 20;
            item.pageNo = 1;
            item.keyword = MyApplication.queryKeyword;
            ActionHandler.handle(WeShopLoginView.getActivity(view), item, null);
        }
    }

    private WeShopLoginView view;
}
