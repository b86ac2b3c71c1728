/*
 * Implements the app details binding by mapping the inflated tree into 17 slots and passing all
 * binding work on to the three included layouts. sIncludes places the bottom include at slot 4
 * under the root (slot 0), and the recommend and welfare includes at slots 2 and 3 under
 * linearComefrom (slot 1); sViewsWithIds maps view ids to slots 5 to 16. mDirtyFlags, always
 * touched under synchronized(this), records pending rebinds and is set by invalidateAll and by
 * onFieldChange when an include reports a whole-object change. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding and then recommend,
 * relativeWelfare and relativeInstallApp.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppDetailVM;

import com.torvenix.base.binding.BR;

public class ActivityAppDetailsBindingImpl extends ActivityAppDetailsBinding  {

  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  // bit flags of pending rebinds: 0x1 bottom, 0x2 welfare, 0x4 recommend, 0x10 full invalidation
  public long mDirtyFlags = -1L;

  static {
    // 17 is the total slot count: the root and linearComefrom take 0 and 1, the includes take 2 to
    // 4, and the id-mapped views take 5 to 16. It must equal the count passed to mapBindings.
    sIncludes = new IncludedLayouts(17);
    // The first argument is the slot of the view that contains the include. The arrays give, index
    // by index, the include's layout name, its target slot and its layout resource.
    sIncludes.setIncludes(0, 
            new String[] {"include_app_detail_bottom"},
            new int[] {4},
            new int[] {R.layout.include_app_detail_bottom});
    sIncludes.setIncludes(1, 
            new String[] {"include_app_detail_recommend","include_detail_welfare_task"},
            new int[] {2,3},
            new int[] {R.layout.include_app_detail_recommend,
                    R.layout.include_detail_welfare_task});

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinator, 5);
    sViewsWithIds.put(R.id.detail_appbar, 6);
    sViewsWithIds.put(R.id.toolbar_layout, 7);
    sViewsWithIds.put(R.id.dk_player, 8);
    sViewsWithIds.put(R.id.app_details_head_view, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.app_detail_title, 11);
    sViewsWithIds.put(R.id.app_details_magic, 12);
    sViewsWithIds.put(R.id.app_detail_vp, 13);
    sViewsWithIds.put(R.id.app_detail_hint, 14);
    sViewsWithIds.put(R.id.relative_reminder, 15);
    sViewsWithIds.put(R.id.view_line, 16);
  }

  public ActivityAppDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks root and fills an Object[17] from sIncludes and sViewsWithIds; the
      // three-argument constructor then casts each slot to its view type.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public ActivityAppDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example,
    // bindings[14] becomes appDetailHint and bindings[0], the root, becomes relativeComefrom.
    super(bindingComponent, root, 3
        , (android.widget.LinearLayout) bindings[14]
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenDetailActionBar) bindings[11]
        , (androidx.viewpager.widget.ViewPager) bindings[13]
        , (com.torvenix.bamenshenqi.appcenter.ui.view.AppDetailsHeaderView) bindings[9]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[12]
        , (com.torvenix.bamenshenqi.basecommons.view.BmCoordinatorLayout) bindings[5]
        , (com.google.android.material.appbar.AppBarLayout) bindings[6]
        , (com.dueeeke.videoplayer.player.VideoView) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (com.torvenix.bamenshenqi.appcenter.databinding.IncludeAppDetailRecommendBinding) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.torvenix.bamenshenqi.appcenter.databinding.IncludeAppDetailBottomBinding) bindings[4]
        , (android.widget.RelativeLayout) bindings[15]
        , (com.torvenix.bamenshenqi.appcenter.databinding.IncludeDetailWelfareTaskBinding) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[10]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
        , (android.view.View) bindings[16]
        );
    // Clears the tags that mapBindings used to locate these two views, which leaves the tags free
    // for other code.
    this.linearComefrom.setTag(null);
    this.relativeComefrom.setTag(null);
    // Stores this binding on the root view so that later bind calls on that view can find it.
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind, including the rebinds of all three
    // includes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x10 instead of OR-ing it drops any pending include bits, because a full
        // rebind covers them.
        mDirtyFlags = 0x10L;
    }
    recommend.invalidateAll();
    relativeWelfare.invalidateAll();
    relativeInstallApp.invalidateAll();
    // Schedules a pending rebind, which later runs executeBindings, instead of binding
    // immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are checked under the lock first, then each include in turn; the method
        // returns true at the first pending one and false only when all four are clean.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (recommend.hasPendingBindings()) {
        return true;
    }
    if (relativeWelfare.hasPendingBindings()) {
        return true;
    }
    if (relativeInstallApp.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Any other id is ignored and reported as not set.
    if (BR.viewModel == variableId) {
      setViewModel((AppDetailVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setViewModel(@Nullable AppDetailVM ViewModel) {
        this.mViewModel = ViewModel;
    }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each include gets the same owner, so its scheduled rebinds follow this screen's lifecycle
    // too.
    super.setLifecycleOwner(lifecycleOwner);
    recommend.setLifecycleOwner(lifecycleOwner);
    relativeWelfare.setLifecycleOwner(lifecycleOwner);
    relativeInstallApp.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot registered for each include: 0 is the bottom, 1 the welfare and 2
    // the recommend include. Any other id returns false, meaning nothing was marked dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeRelativeInstallApp((com.torvenix.bamenshenqi.appcenter.databinding.IncludeAppDetailBottomBinding) object, fieldId);
      case 1 :
        return onChangeRelativeWelfare((com.torvenix.bamenshenqi.appcenter.databinding.IncludeDetailWelfareTaskBinding) object, fieldId);
      case 2 :
        return onChangeRecommend((com.torvenix.bamenshenqi.appcenter.databinding.IncludeAppDetailRecommendBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRelativeInstallApp(com.torvenix.bamenshenqi.appcenter.databinding.IncludeAppDetailBottomBinding RelativeInstallApp, int fieldId) {
    // Only a whole-object change (BR._all) sets the bit and returns true. A change of a single
    // property returns false, so this binding schedules no rebind for it.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRelativeWelfare(com.torvenix.bamenshenqi.appcenter.databinding.IncludeDetailWelfareTaskBinding RelativeWelfare, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecommend(com.torvenix.bamenshenqi.appcenter.databinding.IncludeAppDetailRecommendBinding Recommend, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the includes run, so a change reported during their execution
        // sets a fresh bit that hasPendingBindings will still see.
        mDirtyFlags = 0;
    }
    // executeBindingsOn runs each include's pending bindings. This method writes no view property
    // itself, so the includes' work is all that happens here.
    executeBindingsOn(recommend);
    executeBindingsOn(relativeWelfare);
    executeBindingsOn(relativeInstallApp);
  }
}
