/*
 * Holds the four views of one logistic row; it is stored as the row's tag so reused rows skip the
 * lookups.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.view.WeShopLogisticView;

public final class LogisticViewHolder {

    LogisticViewHolder(final WeShopLogisticView view) {
    }

    TextView header;
    TextView time;
    TextView detail;
    RelativeLayout background;
}
