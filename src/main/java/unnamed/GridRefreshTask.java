/*
 * Applies the latest loaded page to the grid view. On a reset it empties the held sections and
 * photos, then sets or updates the header and appends the page's sections, or else its photos.
 * Past page 1 it rebinds the existing adapter, otherwise it installs a new one. It then clears
 * loading, reports the list info to the activity and dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client67308.view.CListGridView;

import java.util.Iterator;

public final class GridRefreshTask implements Runnable {
    private CListGridView listView;

    public GridRefreshTask(CListGridView listView) {
        this.listView = listView;
    }

    public final void run() {
        // Clearing before the emptiness check below makes a reset page take the header-building
        // path.
        if (CListGridView.isReset(listView)) {
            CListGridView.getSections(listView).clear();
            CListGridView.getPhotos(listView).clear();
        }
        // Empty held lists, as on a first or reset page, mean the header is built; otherwise the
        // existing one is updated.
        if (CListGridView.getSections(listView).size() <= 0 && CListGridView.getPhotos(listView).size() <= 0) {
            listView.initHeader(CListGridView.getListInfo(listView).header);
        } else {
            CListGridView.updateHeader(listView, CListGridView.getListInfo(listView).header);
        }
        // Sections take precedence: a page's photos are appended only when it carries no sections.
        if (CListGridView.getListInfo(listView).sections.size() > 0) {
            Iterator it = CListGridView.getListInfo(listView).sections.iterator();
            while (it.hasNext()) {
                CListGridView.getSections(listView).add((Section) it.next());
            }
            // Past page 1 the bound adapter is cast to a section adapter and pointed at the grown
            // list; any exception here is swallowed and the grid keeps its old rows.
            if (CListGridView.getPage(listView) > 1) {
                try {
                    GridSectionAdapter adapter = (GridSectionAdapter) CListGridView.getGridView(listView).getAdapter();
                    adapter.items = CListGridView.getSections(listView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page 1 or lower gets a new adapter, which reads the view's section list in its
                // constructor.
                CListGridView.getGridView(listView).setAdapter(new GridSectionAdapter(listView, CListGridView.getActivity(listView)));
            }
        } else if (CListGridView.getListInfo(listView).photos.size() > 0) {
            Iterator it = CListGridView.getListInfo(listView).photos.iterator();
            while (it.hasNext()) {
                CListGridView.getPhotos(listView).add((Photo) it.next());
            }
            if (CListGridView.getPage(listView) > 1) {
                try {
                    GridTextAdapter adapter = (GridTextAdapter) CListGridView.getGridView(listView).getAdapter();
                    adapter.items = CListGridView.getPhotos(listView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGridView.getGridView(listView).setAdapter(new GridTextAdapter(listView, CListGridView.getActivity(listView)));
            }
        }
        // Reached whether or not the page carried sections or photos.
        CListGridView.setLoading(listView, false);
        CListGridView.getActivity(listView).onListLoaded(CListGridView.getListInfo(listView));
        CListGridView.getProgressDialog(listView).dismiss();
    }
}
