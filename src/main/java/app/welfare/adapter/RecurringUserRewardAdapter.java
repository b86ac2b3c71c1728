/*
 * Binds RewardEntity items to recurring_user_item rows, each with an icon, an optional validity
 * line and a name-and-count label. BaseQuickAdapter calls convert once per row. Load-more support
 * comes from LoadMoreModule's default implementation.
 */
package app.welfare.adapter;

import android.text.TextUtils;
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
 * 回归用户领券专区Adapter
 */
public final class RecurringUserRewardAdapter extends BaseQuickAdapter<RewardEntity, BaseViewHolder>
        implements LoadMoreModule {

    public RecurringUserRewardAdapter(@Nullable List<RewardEntity> list) {
        super(R.layout.recurring_user_item, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull RewardEntity rewardEntity) {
        ImageLoaderUtils.displayImage(getContext(), rewardEntity.getIcon(), (ImageView) baseViewHolder.getView(R.id.iv_coupon_icon));
        // TextUtils.isEmpty treats null and empty tips alike, so the validity line shows only when
        // the tips hold at least one character.
        if (!TextUtils.isEmpty(rewardEntity.getValidTips())) {
            baseViewHolder.setText(R.id.tv_coupon_validity, rewardEntity.getValidTips());
            baseViewHolder.setVisible(R.id.tv_coupon_validity, true);
        } else {
            // Hiding in this branch keeps a recycled row from showing tips left by the entity it
            // bound before.
            baseViewHolder.setVisible(R.id.tv_coupon_validity, false);
        }
        // The count comes from getNum, not grantNum, so name Coupon with num 2 reads CouponX2.
        baseViewHolder.setText(R.id.tv_recurring_content, rewardEntity.getName() + "X" + rewardEntity.getNum());
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
