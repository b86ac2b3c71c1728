/* Stands in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator, not in the registry). */
package net.lucode.hackware.magicindicator;

/** Moves a MagicIndicator to the page chosen when fragments are switched by hand, without a ViewPager. */
public class FragmentContainerHelper {
    private final MagicIndicator indicator;
    private int lastSelectedIndex;

    public FragmentContainerHelper(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == lastSelectedIndex) {
            return;
        }
        lastSelectedIndex = selectedIndex;
        // Jumps straight to the page, unlike the library helper, which animates the move and
        // reports scroll states on the way.
        indicator.onPageSelected(selectedIndex);
        indicator.onPageScrolled(selectedIndex, 0f, 0);
    }
}
