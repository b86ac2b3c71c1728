/*
 * Binds a list of RewardEntity items to newer_welfare_item rows, each showing an icon, a
 * name-and-count label and an optional corner marker. BaseQuickAdapter calls convert once per row,
 * and convert reads the flag set through setShowAll to decide each marker. Load-more support comes
 * from LoadMoreModule.
 */
package app.welfare.adapter;

import android.widget.ImageView;

import com.torvenix.base.commons.utils.ImageLoaderUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.bamenshenqi.basecommons.bean.RewardEntity;
import com.torvenix.heitie.R;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 新人福利奖励Adapter
 */
public final class NewerWelfareRewardAdapter extends BaseQuickAdapter<RewardEntity, BaseViewHolder> implements LoadMoreModule {

    public NewerWelfareRewardAdapter(@Nullable List<RewardEntity> list) {
        super(R.layout.newer_welfare_item, list);
    }


    /** Whether every row shows its count marker (some reward comes more than once). */
    private boolean showAll;

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull RewardEntity rewardEntity) {
        ImageLoaderUtils.displayImage(getContext(), rewardEntity.getIcon(), (ImageView) baseViewHolder.getViewOrNull(R.id.iv_coupon_icon));
        // The label joins the name, a literal X and grantNum, so name Coupon with grantNum 3 reads
        // CouponX3.
        baseViewHolder.setText(R.id.tv_coupon_content, rewardEntity.getName() + "X" + rewardEntity.getGrantNum());
        // The marker needs both showAll and a positive grantNum: with grantNum 3 it reads x3,
        // while a grantNum of 0 hides it even when showAll is on.
        if (showAll && rewardEntity.getGrantNum() > 0) {
            baseViewHolder.setVisible(R.id.tv_corner_marker, true);
            baseViewHolder.setText(R.id.tv_corner_marker, "x" + rewardEntity.getGrantNum());
        } else {
            // Hiding explicitly matters because a recycled holder would otherwise keep a marker
            // from an earlier row.
            baseViewHolder.setVisible(R.id.tv_corner_marker, false);
        }
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns the module that LoadMoreModule's default implementation builds for this adapter.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
