package net.lucode.hackware.magicindicator.abs;

/**
 * Stands in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator, not in the
 * registry): the view a MagicIndicator hosts and forwards page events to.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
