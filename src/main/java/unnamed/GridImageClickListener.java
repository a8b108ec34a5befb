/*
 * On a photo tap, sets the image-and-text view to page 1 with the photo's id as the request item
 * and marks the next load as a reset. It then shows the progress dialog and starts the view's
 * loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.CListGridImgTxtView;

final class GridImageClickListener implements View.OnClickListener {
    private GridImageAdapter adapter;
    private Photo photo;

    GridImageClickListener(GridImageAdapter adapter, Photo photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    public final void onClick(View v) {
        CListGridImgTxtView.setPage(adapter.view, 1);
        CListGridImgTxtView.getRequest(adapter.view).itemId = photo.id;
        CListGridImgTxtView.setReset(adapter.view, true);
        CListGridImgTxtView.getProgressDialog(adapter.view).show();
        new Thread(CListGridImgTxtView.getLoader(adapter.view)).start();
    }
}
