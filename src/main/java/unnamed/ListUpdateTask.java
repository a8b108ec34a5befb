/*
 * Applies a loaded page to the plain list view. It hides the loading view, clears the held
 * sections and photos on a reset, or else in list mode 1 rebinds the adapter when the held list
 * ends in a footer or text entry. It then sets or updates the header and appends the page's
 * sections, or else its photos. Past page 1 it rebinds the existing adapter, otherwise it installs
 * a new one. Finally it clears loading and reports the list info to the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.CListView;

import java.util.Iterator;

public final class ListUpdateTask implements Runnable {
    private CListView listView;

    public ListUpdateTask(CListView listView) {
        this.listView = listView;
    }

    public final void run() {
        // The loading indicator leaves the layout before rows are rebuilt.
        CListView.getLoadingView(listView).setVisibility(View.GONE);
        if (CListView.isReset(listView)) {
            CListView.getSections(listView).clear();
            CListView.getPhotos(listView).clear();
        } else {
            // When not resetting, a held section list ending in a FooterSection in list mode 1 has
            // the bound adapter, cast to a section adapter, reattached to the view's list and
            // notified.
            if (CListView.getSections(listView).size() > 0 && (CListView.getSections(listView).get(CListView.getSections(listView).size() - 1) instanceof FooterSection) && CListView.getListMode(listView) == 1) {
                // The bound adapter is stored back on the view, so later steps and the view use
                // the same instance.
                CListView.setListAdapter(listView, (SectionListAdapter) CListView.getListView(listView).getAdapter());
                CListView.getListAdapter(listView).items = CListView.getSections(listView);
                CListView.getListAdapter(listView).notifyDataSetChanged();
            }
            // Same step for photos ending in a TextSection; the cast assumes the bound adapter is
            // a PhotoListAdapter.
            if (CListView.getPhotos(listView).size() > 0 && (CListView.getPhotos(listView).get(CListView.getPhotos(listView).size() - 1) instanceof TextSection) && CListView.getListMode(listView) == 1) {
                PhotoListAdapter adapter = (PhotoListAdapter) CListView.getListView(listView).getAdapter();
                adapter.items = CListView.getPhotos(listView);
                adapter.notifyDataSetChanged();
            }
        }
        // Empty held lists, as after a reset, mean the header is built fresh; otherwise it is
        // updated.
        if (CListView.getSections(listView).size() <= 0 && CListView.getPhotos(listView).size() <= 0) {
            listView.initHeader(CListView.getListInfo(listView).header);
        } else {
            CListView.updateHeader(listView, CListView.getListInfo(listView).header);
        }
        // Sections take precedence: a page's photos are appended only when it carries no sections.
        if (CListView.getListInfo(listView).sections.size() > 0) {
            Iterator it = CListView.getListInfo(listView).sections.iterator();
            while (it.hasNext()) {
                CListView.getSections(listView).add((Section) it.next());
            }
            // Past page 1 the bound adapter is cast, stored on the view and pointed at the grown
            // list. Any exception, such as a failed cast, is swallowed and the shown rows stay as
            // they were.
            if (CListView.getPage(listView) > 1) {
                try {
                    CListView.setListAdapter(listView, (SectionListAdapter) CListView.getListView(listView).getAdapter());
                    CListView.getListAdapter(listView).items = CListView.getSections(listView);
                    CListView.getListAdapter(listView).notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page 1 or lower builds a new section adapter over the held list with the view's
                // display style, stores it and binds it.
                CListView.setListAdapter(listView, new SectionListAdapter(listView, CListView.getActivity(listView), CListView.getDisplayStyle(listView), CListView.getSections(listView)));
                CListView.getListView(listView).setAdapter(CListView.getListAdapter(listView));
            }
        } else if (CListView.getListInfo(listView).photos.size() > 0) {
            Iterator it = CListView.getListInfo(listView).photos.iterator();
            while (it.hasNext()) {
                CListView.getPhotos(listView).add((Photo) it.next());
            }
            if (CListView.getPage(listView) > 1) {
                try {
                    PhotoListAdapter adapter = (PhotoListAdapter) CListView.getListView(listView).getAdapter();
                    adapter.items = CListView.getPhotos(listView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Unlike the section adapter, the new photo adapter is bound directly and not
                // stored as the view's list adapter.
                CListView.getListView(listView).setAdapter(new PhotoListAdapter(listView, CListView.getActivity(listView), CListView.getDisplayStyle(listView), CListView.getPhotos(listView)));
            }
        }
        // Reached whether or not the page carried sections or photos.
        CListView.setLoading(listView, false);
        CListView.getActivity(listView).onListLoaded(CListView.getListInfo(listView));
    }
}
