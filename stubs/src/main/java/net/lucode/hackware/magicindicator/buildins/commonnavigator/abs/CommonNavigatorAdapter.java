/* Stands in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator, not in the registry). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies a CommonNavigator's tab count, title views and indicator. */
public abstract class CommonNavigatorAdapter {
    private Runnable observer;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    /**
     * Keeps a single observer, so each observe call replaces the last one, unlike the library
     * adapter, which registers many observers through a DataSetObservable.
     */
    void setObserver(Runnable observer) {
        this.observer = observer;
    }

    /** Lets the navigator hear notifyDataSetChanged. */
    public static void observe(CommonNavigatorAdapter adapter, Runnable observer) {
        adapter.setObserver(observer);
    }
}
