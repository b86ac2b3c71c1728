/*
 * Drives one screen with two lists. The first is a 3-column grid of price ranges, filled by
 * configAdapter from the view model's config data. The second is a paged item list in mAdapter,
 * which the base page-load fragment fills. The sort popup, price-range taps and game filter each
 * write a value into SuperValueViewModel and then call refresh(). A purchase tap stores the row
 * index and asks the view model to check the purchase; the view model's buy event then opens a
 * confirm dialog that starts BuyNowActivity with fields read from that stored row. EventBus is
 * registered in lazyInit and unregistered in onDestroy; login and profile events update the avatar
 * and reload.
 */
package accounttransaction.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.accounttransaction.bean.SuperValueAccountBean;
import com.torvenix.accounttransaction.bean.SuperValueConfigBean;
import com.torvenix.accounttransaction.ui.activity.BuyNowActivity;
import com.torvenix.accounttransaction.ui.activity.GameSearchActivity;
import com.torvenix.accounttransaction.ui.activity.PurchaseRecordActivity;
import com.torvenix.bamenshenqi.accounttransaction.R;
import com.torvenix.bamenshenqi.basecommons.bean.AppEntity;
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity;
import com.torvenix.bamenshenqi.forum.bean.LoginComplete;
import com.torvenix.bamenshenqi.forum.bean.UpdateInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import com.torvenix.accounttransaction.ui.dialog.LoadingDialog;
import com.torvenix.accounttransaction.ui.rvadapter.SuperValueAdapter;
import com.torvenix.accounttransaction.ui.rvadapter.SuperValueConfigAdapter;
import com.torvenix.accounttransaction.viewModel.SuperValueViewModel;
import com.torvenix.base.binding.BR;
import com.torvenix.bamenshenqi.accounttransaction.databinding.FragmentSuperValueBinding;
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig;
import com.torvenix.bamenshenqi.basecommons.base.fragment.BasePageLoadFragment;
import commons.basecommons.utils.DisplayUtils;
import com.torvenix.base.commons.utils.ImageLoaderUtils;
import commons.basecommons.utils.SortPopup;
import commons.basecommons.view.list.item.decoration.GridItemDecoration;
import commons.basecommons.view.list.item.decoration.ListDividerDecoration;
import bamen.common.base.utils.ui.ScreenUtils;
import com.torvenix.base.user.data.UserInfo;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuperValueFragment extends BasePageLoadFragment<SuperValueAccountBean, FragmentSuperValueBinding> {
    /**
     * Keys match the literal extra names that onChoiceGameResult reads from the GameSearchActivity
     * result ("gameName" and "gameId").
     */
    @NotNull
    public static final String gameNameKey = "gameName";
    @NotNull
    public static final String gameIdKey = "gameId";
    /**
     * Holds no state; it only gives the constants a companion holder.
     */
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Adapter index of the row whose purchase button was tapped last. It is written in
     * onPurchaseItemClick before checkPurchase, and read later when the buy-confirm dialog is
     * confirmed, so it must still point at the same row at that time.
     */
    public int mPosition;
    /**
     * Created in the constructor and resolved on first getViewModel() call; until then no view
     * model exists.
     */
    @NotNull
    public final Lazy viewModel$delegate;
    /**
     * Both ids are handed to the base class through the getters below so it can find the refresh
     * container and the paged list in the inflated layout.
     */
    public final int refreshLayoutId;
    public final int recyclerViewId;
    /**
     * Single instance shared by createAdapter(), the list RecyclerView and the buy-confirm
     * callback, so the rows the base class loads are the rows the callback indexes into.
     */
    @NotNull
    public final SuperValueAdapter mAdapter;
    /**
     * Backs the price-range grid; its data is replaced only when loaded config has a non-empty
     * price list.
     */
    @NotNull
    public final SuperValueConfigAdapter configAdapter;
    /**
     * Delivers the game picked in GameSearchActivity to onChoiceGameResult.
     */
    @NotNull
    public final ActivityResultLauncher<Intent> choiceGameLauncher;

    /**
     * Field setup happens here rather than in a lifecycle callback. The view-model lazy is scoped
     * to this fragment: the store, the factory and the default creation extras all come from this
     * fragment itself.
     */
    public SuperValueFragment() {
        // One producer instance is shared by the store supplier and the factory supplier, so both
        // look at the same owner.
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SuperValueViewModel.class),
                new ViewModelStoreSupplier(ownerProducer), this::getDefaultViewModelCreationExtras,
                new ViewModelFactorySupplier(ownerProducer, this));
        refreshLayoutId = R.id.refreshLayout;
        recyclerViewId = R.id.recyclerview;
        mAdapter = new SuperValueAdapter();
        configAdapter = new SuperValueConfigAdapter();
        // Activity-result registration has to happen before the fragment is created, which is why
        // it sits in the constructor and not in a click handler.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onChoiceGameResult$lambda$35(this, result));
        choiceGameLauncher = launcher;
    }

    /**
     * These two static accessors let the buy-confirm callback read the list adapter and the stored
     * row index.
     */
    public static final SuperValueAdapter access$getMAdapter$p(SuperValueFragment fragment) {
        return fragment.mAdapter;
    }

    public static final int access$getMPosition$p(SuperValueFragment fragment) {
        return fragment.mPosition;
    }

    @NotNull
    @Override
    public SuperValueViewModel getViewModel() {
        return (SuperValueViewModel) viewModel$delegate.getValue();
    }

    @NotNull
    @Override
    public SuperValueAdapter createAdapter() {
        return mAdapter;
    }

    @Override
    public int getRefreshLayoutId() {
        return refreshLayoutId;
    }

    @Override
    public int getRecyclerViewId() {
        return recyclerViewId;
    }

    /**
     * Sizes the status-bar spacer view to the real status-bar height with a white background. It
     * does nothing if the fragment has no context yet or the binding is absent.
     */
    private final void setStatusBar() {
        Context context = getContext();
        if (context != null) {
            FragmentSuperValueBinding binding = getBinding();
            if (binding != null) {
                View statusBar = binding.statusBar;
                if (statusBar != null) {
                    statusBar.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                    statusBar.setLayoutParams(getLayoutParams());
                }
            }
        }
    }

    /**
     * The fragment itself is the lifecycle owner here, not the view lifecycle used for config
     * data. The observer therefore stays attached until the fragment is destroyed, and each
     * emission opens a new confirm dialog.
     */
    private final void observeBuyEvent() {
        getViewModel().getBuyEvent().observe(this, it -> onBuyNowClick$lambda$24(this, it));
    }

    /**
     * Unregistering the launcher releases the result callback. EventBus unregistration pairs with
     * the registration done in lazyInit.
     */
    @Override
    public void onDestroy() {
        choiceGameLauncher.unregister();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, a LoginComplete posted before lazyInit registers is
     * delivered right on registration. That means a login that already happened also triggers this
     * reload.
     */
    @Subscribe(sticky = true)
    public final void onEvent(@Nullable LoginComplete event) {
        setUserIcon();
        // The page is reset before loadList so the reload starts from the first page instead of
        // appending to what is already loaded. Config is requested again alongside it.
        getViewModel().resetPage();
        getViewModel().loadList();
        getViewModel().requestConfig();
    }

    @Subscribe
    public final void onUpdateInfoEvent(@NotNull UpdateInfo updateInfo) {
        setUserIcon();
    }

    /**
     * Loads the current user's avatar URL into the round icon, using weidenglu_touxiang as the
     * placeholder. A missing user, a null avatar or an empty avatar shows the header_1 drawable
     * instead.
     */
    private final void setUserIcon() {
        UserInfo userInfo = UserInfo.Companion.getInstance();
        String avatar;
        if (userInfo != null) {
            avatar = userInfo.getAvatar();
        } else {
            avatar = null;
        }
        FragmentSuperValueBinding binding = getBinding();
        if (binding != null) {
            CircleImageView userIcon = binding.ivUserIcon;
            if (userIcon != null) {
                if (avatar != null && avatar.length() > 0) {
                    ImageLoaderUtils.loadImage(getContext(), avatar, userIcon, R.drawable.weidenglu_touxiang);
                } else {
                    userIcon.setImageResource(R.drawable.header_1);
                }
            }
        }
    }

    /**
     * Does the same avatar update as setUserIcon but reads UserInfo twice. If the binding is gone,
     * it passes a null target view to the image loader.
     */
    @Subscribe
    public final void updateUserInfo(@Nullable UpdateInfo event) {
        UserInfo userInfo = UserInfo.Companion.getInstance();
        CircleImageView view = null;
        if (!TextUtils.isEmpty(userInfo != null ? userInfo.getAvatar() : null)) {
            Context context = getContext();
            UserInfo current = UserInfo.Companion.getInstance();
            String avatar = current != null ? current.getAvatar() : null;
            FragmentSuperValueBinding binding = getBinding();
            ImageLoaderUtils.loadImage(context, avatar, binding != null ? binding.ivUserIcon : view,
                    R.drawable.weidenglu_touxiang);
        } else {
            FragmentSuperValueBinding binding = getBinding();
            if (binding != null) {
                CircleImageView userIcon = binding.ivUserIcon;
                if (userIcon != null) {
                    userIcon.setImageResource(R.drawable.header_1);
                }
            }
        }
    }

    /**
     * A width of -1 is MATCH_PARENT; the height is the status-bar height measured from the host
     * activity.
     */
    private final LinearLayoutCompat.LayoutParams getLayoutParams() {
        return new LinearLayoutCompat.LayoutParams(-1, ScreenUtils.getStatusBarHeight(getActivity()));
    }

    @NotNull
    @Override
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), getViewModel());
        config.addBindingParam(BR.viewModel, getViewModel());
        return config;
    }

    @NotNull
    @Override
    public int getLayoutId() {
        return R.layout.fragment_super_value;
    }

    /**
     * Runs super.lazyInit() first so the binding exists before the lists, the listeners and the
     * buy-event observer are attached. It also calls the status-bar and avatar setup.
     */
    @Override
    public void lazyInit() {
        super.lazyInit();
        setStatusBar();
        setUserIcon();
        // The check guards against a second registration, which EventBus rejects with an exception
        // if lazyInit runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        FragmentSuperValueBinding binding = getBinding();
        if (binding != null) {
            RecyclerView priceSpaceList = binding.rvPriceSpace;
            if (priceSpaceList != null) {
                // The decoration is built with the same 3 as the span count, so its spacing lines
                // up with the grid columns.
                priceSpaceList.setLayoutManager(new GridLayoutManager(priceSpaceList.getContext(), 3));
                priceSpaceList.addItemDecoration(new GridItemDecoration(3, DisplayUtils.dp2px(12), DisplayUtils.dp2px(8), false));
                priceSpaceList.setAdapter(configAdapter);
            }
        }
        FragmentSuperValueBinding accountBinding = getBinding();
        if (accountBinding != null) {
            RecyclerView accountList = accountBinding.recyclerview;
            if (accountList != null) {
                accountList.setLayoutManager(new LinearLayoutManager(accountList.getContext()));
                // Divider spacing and colour are given in pixels converted from 12dp and a colour
                // resource.
                accountList.addItemDecoration(new ListDividerDecoration(accountList.getContext(), 0, DisplayUtils.dp2px(12),
                        ContextCompat.getColor(accountList.getContext(), R.color.color_F3F4F5)));
                accountList.setAdapter(mAdapter);
            }
        }
        // A tap on a price-range cell runs onPriceSpaceSelected with the tapped adapter position.
        configAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPriceSpaceSelected$lambda$28(this, adapter, view, position);
        });
        FragmentSuperValueBinding gameFilterBinding = getBinding();
        if (gameFilterBinding != null) {
            TextView gameFilter = gameFilterBinding.tvGameFilter;
            if (gameFilter != null) {
                gameFilter.setOnClickListener(it -> onGameSearchClick$lambda$32(this, it));
            }
        }
        FragmentSuperValueBinding clearGameBinding = getBinding();
        if (clearGameBinding != null) {
            ImageView clearGame = clearGameBinding.ivClearGame;
            if (clearGame != null) {
                clearGame.setOnClickListener(it -> onResetGameClick$lambda$36(this, it));
            }
        }
        FragmentSuperValueBinding sortBinding = getBinding();
        if (sortBinding != null) {
            TextView sort = sortBinding.tvSort;
            if (sort != null) {
                sort.setOnClickListener(it -> onSortClick$lambda$13(this, it));
            }
        }
        FragmentSuperValueBinding helpBinding = getBinding();
        if (helpBinding != null) {
            TextView help = helpBinding.tvHelp;
            if (help != null) {
                help.setOnClickListener(it -> onHelpClick$lambda$19(this, it));
            }
        }
        FragmentSuperValueBinding recordBinding = getBinding();
        if (recordBinding != null) {
            TextView purchaseRecord = recordBinding.tvPurchaseRecord;
            if (purchaseRecord != null) {
                purchaseRecord.setOnClickListener(it -> onPurchaseRecordClick$lambda$20(this, it));
            }
        }
        // Only clicks on the item_purchase child view are forwarded. onPurchaseItemClick checks
        // the id again before acting.
        mAdapter.addChildClickViewIds(new int[]{R.id.item_purchase});
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onPurchaseItemClick$lambda$26(this, adapter, view, position);
        });
        // This is called once per lazyInit, after the list adapter is wired, because the confirm
        // callback indexes into mAdapter.
        observeBuyEvent();
    }

    @Override
    public void initData() {
        super.initData();
        getViewModel().getConfigData().observe(getViewLifecycleOwner(), it -> onConfigLoaded$lambda$22(this, it));
    }

    /**
     * Shows the dimming mask, then opens the shared sort popup anchored on tvSort. The current
     * tvSort text is passed so the popup knows the active choice; a null text becomes the string
     * "null" through String.valueOf. Each of the three option labels is paired, in order, with the
     * handler that sets sort type 0, 1 or 2.
     */
    public static final void onSortClick$lambda$13(SuperValueFragment this$0, View it) {
        Context context = this$0.getContext();
        if (context != null) {
            FragmentSuperValueBinding binding = this$0.getBinding();
            CharSequence sequence = null;
            View sortMask;
            if (binding != null) {
                sortMask = binding.sortMask;
            } else {
                sortMask = null;
            }
            if (sortMask != null) {
                sortMask.setVisibility(View.VISIBLE);
            }
            SortPopup popup = SortPopup.INSTANCE;
            FragmentSuperValueBinding anchorBinding = this$0.getBinding();
            AppCompatTextView anchor = anchorBinding != null ? anchorBinding.tvSort : null;
            FragmentSuperValueBinding textBinding = this$0.getBinding();
            if (textBinding != null) {
                AppCompatTextView sort = textBinding.tvSort;
                if (sort != null) {
                    sequence = sort.getText();
                }
            }
            // The last callback runs when the popup closes without a choice and only hides the
            // mask again.
            popup.show(anchor, context, String.valueOf(sequence), "\u9ed8\u8ba4\u6392\u5e8f", "\u4ef7\u683c\u964d\u5e8f",
                    "\u4ef7\u683c\u5347\u5e8f", text -> selectDefaultSort$lambda$15(this$0, context, text),
                    text -> selectPriceDescSort$lambda$16(this$0, context, text),
                    text -> selectPriceAscSort$lambda$17(this$0, context, text), () -> hideSortIcon$lambda$18(this$0));
        }
    }

    /**
     * Handles the first sort option. It hides the mask, then returns early if the chosen label
     * already equals tvSort's text, so picking the active option causes no reload. Otherwise it
     * stores sort type 0, shows the label in grey with the grey drop-down icon, and calls
     * refresh().
     */
    public static final void selectDefaultSort$lambda$15(SuperValueFragment this$0, Context $context, String it) {
        FragmentSuperValueBinding binding = this$0.getBinding();
        TextView view = null;
        View sortMask;
        if (binding != null) {
            sortMask = binding.sortMask;
        } else {
            sortMask = null;
        }
        if (sortMask != null) {
            // The mask is hidden before the same-label check, so it is cleared even when nothing
            // else changes.
            sortMask.setVisibility(View.GONE);
        }
        FragmentSuperValueBinding currentBinding = this$0.getBinding();
        AppCompatTextView sort;
        CharSequence text;
        String current;
        if (currentBinding != null && (sort = currentBinding.tvSort) != null && (text = sort.getText()) != null) {
            current = text.toString();
        } else {
            current = null;
        }
        // Intrinsics.areEqual treats two nulls as equal and compares with equals(). For example,
        // if tvSort already shows the tapped label, the method stops here.
        if (Intrinsics.areEqual((Object) current, (Object) it)) {
            return;
        }
        // The view model is updated before refresh(), so whatever refresh() starts sees the new
        // sort type.
        this$0.getViewModel().setSortType(0);
        FragmentSuperValueBinding colorBinding = this$0.getBinding();
        if (colorBinding != null) {
            TextView sortText = colorBinding.tvSort;
            if (sortText != null) {
                sortText.setTextColor(ContextCompat.getColor($context, R.color.color_909090));
            }
        }
        FragmentSuperValueBinding textBinding = this$0.getBinding();
        if (textBinding != null) {
            view = textBinding.tvSort;
        }
        if (view != null) {
            view.setText(it);
        }
        FragmentSuperValueBinding iconBinding = this$0.getBinding();
        if (iconBinding != null) {
            AppCompatTextView sortIcon = iconBinding.tvSort;
            if (sortIcon != null) {
                sortIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_drop_down_grey, 0);
            }
        }
        this$0.refresh();
    }

    /**
     * Handles the second sort option. It follows the same steps as the first, but stores sort type
     * 1 and shows the label in black with the icon_drop_down drawable.
     */
    public static final void selectPriceDescSort$lambda$16(SuperValueFragment this$0, Context $context, String it) {
        FragmentSuperValueBinding binding = this$0.getBinding();
        TextView view = null;
        View sortMask;
        if (binding != null) {
            sortMask = binding.sortMask;
        } else {
            sortMask = null;
        }
        if (sortMask != null) {
            sortMask.setVisibility(View.GONE);
        }
        FragmentSuperValueBinding currentBinding = this$0.getBinding();
        AppCompatTextView sort;
        CharSequence text;
        String current;
        if (currentBinding != null && (sort = currentBinding.tvSort) != null && (text = sort.getText()) != null) {
            current = text.toString();
        } else {
            current = null;
        }
        if (Intrinsics.areEqual((Object) current, (Object) it)) {
            return;
        }
        // Sort type 1 is stored before refresh() is called.
        this$0.getViewModel().setSortType(1);
        FragmentSuperValueBinding colorBinding = this$0.getBinding();
        if (colorBinding != null) {
            TextView sortText = colorBinding.tvSort;
            if (sortText != null) {
                sortText.setTextColor(ContextCompat.getColor($context, R.color.black_000000));
            }
        }
        FragmentSuperValueBinding textBinding = this$0.getBinding();
        if (textBinding != null) {
            view = textBinding.tvSort;
        }
        if (view != null) {
            view.setText(it);
        }
        FragmentSuperValueBinding iconBinding = this$0.getBinding();
        if (iconBinding != null) {
            AppCompatTextView sortIcon = iconBinding.tvSort;
            if (sortIcon != null) {
                sortIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_drop_down, 0);
            }
        }
        this$0.refresh();
    }

    /**
     * Handles the third sort option. It matches the second option's look but stores sort type 2,
     * so only the stored value tells the two price orders apart.
     */
    public static final void selectPriceAscSort$lambda$17(SuperValueFragment this$0, Context $context, String it) {
        FragmentSuperValueBinding binding = this$0.getBinding();
        TextView view = null;
        View sortMask;
        if (binding != null) {
            sortMask = binding.sortMask;
        } else {
            sortMask = null;
        }
        if (sortMask != null) {
            sortMask.setVisibility(View.GONE);
        }
        FragmentSuperValueBinding currentBinding = this$0.getBinding();
        AppCompatTextView sort;
        CharSequence text;
        String current;
        if (currentBinding != null && (sort = currentBinding.tvSort) != null && (text = sort.getText()) != null) {
            current = text.toString();
        } else {
            current = null;
        }
        if (Intrinsics.areEqual((Object) current, (Object) it)) {
            return;
        }
        // Sort type 2 is stored before refresh() is called.
        this$0.getViewModel().setSortType(2);
        FragmentSuperValueBinding colorBinding = this$0.getBinding();
        if (colorBinding != null) {
            TextView sortText = colorBinding.tvSort;
            if (sortText != null) {
                sortText.setTextColor(ContextCompat.getColor($context, R.color.black_000000));
            }
        }
        FragmentSuperValueBinding textBinding = this$0.getBinding();
        if (textBinding != null) {
            view = textBinding.tvSort;
        }
        if (view != null) {
            view.setText(it);
        }
        FragmentSuperValueBinding iconBinding = this$0.getBinding();
        if (iconBinding != null) {
            AppCompatTextView sortIcon = iconBinding.tvSort;
            if (sortIcon != null) {
                sortIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_drop_down, 0);
            }
        }
        this$0.refresh();
    }

    /**
     * Dismiss path of the popup: it only hides the mask and leaves the sort text, icon and sort
     * type as they were.
     */
    public static final void hideSortIcon$lambda$18(SuperValueFragment this$0) {
        FragmentSuperValueBinding binding = this$0.getBinding();
        View sortMask;
        if (binding != null) {
            sortMask = binding.sortMask;
        } else {
            sortMask = null;
        }
        if (sortMask != null) {
            sortMask.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a LoadingDialog with mode 4, the same mode the buy-confirm dialog uses. It does
     * nothing without a context.
     */
    public static final void onHelpClick$lambda$19(SuperValueFragment this$0, View it) {
        Context context = this$0.getContext();
        if (context != null) {
            new LoadingDialog(context, 4).show();
        }
    }

    /**
     * It does nothing if the fragment is not attached to a context.
     */
    public static final void onPurchaseRecordClick$lambda$20(SuperValueFragment this$0, View it) {
        Context context = this$0.getContext();
        if (context != null) {
            PurchaseRecordActivity.Companion.startActivity(context);
        }
    }

    /**
     * Applies loaded config. The price grid is replaced only when the price-range list is present
     * and non-empty, so a null or empty list keeps the cells shown before. The top banner loads
     * only when its URL is non-null, with no placeholder (0).
     */
    public static final void onConfigLoaded$lambda$22(SuperValueFragment this$0, SuperValueConfigBean it) {
        AppCompatImageView view = null;
        Collection priceSpaces;
        if (it != null) {
            priceSpaces = it.getPriceSpaces();
        } else {
            priceSpaces = null;
        }
        if (priceSpaces != null && !priceSpaces.isEmpty()) {
            // The list is copied into a new mutable list before being handed to the adapter.
            this$0.configAdapter.setList(CollectionsKt.toMutableList(priceSpaces));
        }
        if (it != null) {
            String topBanner = it.getTopBanner();
            if (topBanner != null) {
                ImageLoaderUtils imageLoader = ImageLoaderUtils.INSTANCE;
                FragmentSuperValueBinding binding = this$0.getBinding();
                imageLoader.loadImage(this$0, topBanner, binding != null ? binding.ivTopBanner : view, 0);
            }
        }
    }

    /**
     * Reacts to each buy event from the view model by showing a confirm dialog. Nothing is started
     * until the user confirms.
     */
    public static final void onBuyNowClick$lambda$24(SuperValueFragment this$0, Unit it) {
        Context context = this$0.getContext();
        if (context != null) {
            LoadingDialog dialog = new LoadingDialog(context, 4);
            dialog.show();
            dialog.setOnConfirmListener(() -> {
                // Reads the row at mPosition from the adapter's current data. A row whose app info
                // or app is null starts nothing.
                SuperValueAccountBean bean = (SuperValueAccountBean) access$getMAdapter$p(this$0).getData()
                        .get(access$getMPosition$p(this$0));
                AppInfoEntity appInfo = bean.getAppInfo();
                if (appInfo != null) {
                    AppEntity app = appInfo.getApp();
                    if (app != null) {
                        BuyNowActivity.Companion buyNow = BuyNowActivity.Companion;
                        Integer id = bean.getId();
                        String accountId;
                        // Null id becomes an empty string; for example id 1024 becomes "1024". The
                        // other null text fields below are likewise passed as "".
                        if (id == null || (accountId = id.toString()) == null) {
                            accountId = "";
                        }
                        String icon = app.getIcon();
                        String iconText = icon == null ? "" : icon;
                        String masterName = app.getMasterName();
                        String masterNameText = masterName == null ? "" : masterName;
                        String totalRecharge = bean.getTotalRecharge();
                        String totalRechargeText = totalRecharge == null ? "" : totalRecharge;
                        String priceStr = bean.getPriceStr();
                        String priceText = priceStr == null ? "" : priceStr;
                        String nameSuffix = app.getNameSuffix();
                        String nameSuffixText = nameSuffix == null ? "" : nameSuffix;
                        // The service text is the game service info, or a fixed fallback label
                        // when it is null, followed by a separator character and the role name.
                        // For example, "S1" and role "R" give "S1" + separator + "R".
                        StringBuilder builder = new StringBuilder();
                        String gameServiceInfo = bean.getGameServiceInfo();
                        buyNow.startActivity(context, accountId, iconText, masterNameText, totalRechargeText, priceText,
                                nameSuffixText,
                                builder.append(gameServiceInfo == null ? "\u65e0" : gameServiceInfo)
                                        .append('\u3001').append(bean.getRoleName()).toString(), true);
                    }
                }
                // The confirm listener returns Unit to satisfy its function type.
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The position is stored before checkPurchase is called, because the buy event it may trigger
     * reads mPosition. Without a context nothing is stored or checked.
     */
    public static final void onPurchaseItemClick$lambda$26(SuperValueFragment this$0, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.item_purchase) {
            Context context = this$0.getContext();
            if (context != null) {
                this$0.mPosition = position;
                this$0.getViewModel().checkPurchase(context);
            }
        }
    }

    /**
     * Marks the tapped range as selected by its label, then stores its bounds in the view model
     * and calls refresh(). A null label leaves the previous selection marked.
     */
    public static final void onPriceSpaceSelected$lambda$28(SuperValueFragment this$0, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SuperValueConfigBean.PriceSpace space = (SuperValueConfigBean.PriceSpace) this$0.configAdapter.getData().get(position);
        String text = space.getText();
        if (text != null) {
            this$0.configAdapter.setSelectedText(text);
        }
        Number startAmount = space.getStartAmount();
        if (startAmount != null) {
            // intValue() drops any fraction: for example a bound of 99.9 is stored as 99. A null
            // start or end bound is stored as 0.
            int intValue = startAmount.intValue();
            this$0.getViewModel().setStartAmount(intValue);
        } else {
            this$0.getViewModel().setStartAmount(0);
        }
        Number endAmount = space.getEndAmount();
        if (endAmount != null) {
            int intValue = endAmount.intValue();
            this$0.getViewModel().setEndAmount(intValue);
        } else {
            this$0.getViewModel().setEndAmount(0);
        }
        this$0.refresh();
    }

    /**
     * Starts the game picker with the "formSuper" flag set to true; the picked game comes back
     * through choiceGameLauncher.
     */
    public static final void onGameSearchClick$lambda$32(SuperValueFragment this$0, View it) {
        Intent intent = new Intent(this$0.getContext(), GameSearchActivity.class);
        intent.putExtra("formSuper", true);
        this$0.choiceGameLauncher.launch(intent);
    }

    /**
     * Applies a picked game only when the result is OK, the result has data, the name is non-empty
     * and the id is non-zero. For example, id 57 with a name shows that name, stores 57, reveals
     * the clear icon and calls refresh(). A zero id or empty name changes nothing.
     */
    public static final void onChoiceGameResult$lambda$35(SuperValueFragment this$0, ActivityResult it) {
        if (it.getResultCode() == Activity.RESULT_OK) {
            Intent intent = it.getData();
            if (intent != null) {
                int intExtra = intent.getIntExtra("gameId", 0);
                CharSequence stringExtra = intent.getStringExtra("gameName");
                if (stringExtra != null && stringExtra.length() > 0 && intExtra != 0) {
                    FragmentSuperValueBinding binding = this$0.getBinding();
                    ImageView view = null;
                    TextView gameFilter;
                    if (binding != null) {
                        gameFilter = binding.tvGameFilter;
                    } else {
                        gameFilter = null;
                    }
                    if (gameFilter != null) {
                        gameFilter.setText(stringExtra);
                    }
                    // A non-zero id is stored; 0 is the value onResetGameClick uses to clear the
                    // filter.
                    this$0.getViewModel().setGameId(intExtra);
                    FragmentSuperValueBinding clearBinding = this$0.getBinding();
                    if (clearBinding != null) {
                        view = clearBinding.ivClearGame;
                    }
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    this$0.refresh();
                }
            }
        }
    }

    /**
     * Restores the filter text to its default label, stores game id 0, hides the clear icon and
     * calls refresh(). This is the inverse of onChoiceGameResult.
     */
    public static final void onResetGameClick$lambda$36(SuperValueFragment this$0, View it) {
        FragmentSuperValueBinding binding = this$0.getBinding();
        ImageView view = null;
        TextView gameFilter;
        if (binding != null) {
            gameFilter = binding.tvGameFilter;
        } else {
            gameFilter = null;
        }
        if (gameFilter != null) {
            gameFilter.setText("\u6e38\u620f\u7b5b\u9009");
        }
        this$0.getViewModel().setGameId(0);
        FragmentSuperValueBinding clearBinding = this$0.getBinding();
        if (clearBinding != null) {
            view = clearBinding.ivClearGame;
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this$0.refresh();
    }

    /**
     * Has no members besides its two constructors; the constructor that takes a marker only calls
     * the no-argument one.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
