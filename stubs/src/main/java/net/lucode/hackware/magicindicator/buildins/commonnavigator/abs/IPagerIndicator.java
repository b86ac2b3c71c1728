/* Stands in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, not in the registry). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark under the selected title. */
public interface IPagerIndicator {
    /**
     * Only selection reaches the indicator here, unlike the library interface, which also passes
     * scroll offsets, scroll states and title positions.
     */
    void onPageSelected(int position);
}
