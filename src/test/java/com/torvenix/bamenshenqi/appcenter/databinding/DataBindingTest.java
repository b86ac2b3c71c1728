/*
 * Checks the generated data-binding classes under Robolectric. The first test binds a grade entity
 * into the recharge rebate row and reads back texts and visibilities. The second shows that
 * DataBindingUtil finds bindings through the mapper by the root view's layout tag and refuses
 * views whose tag it does not accept.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.basecommons.bean.RechargeRebateGradeEntity;
import com.torvenix.bamenshenqi.basecommons.databinding.IncludeViewSearchBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.base.binding.BindingVariables;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gradeSetOnRechargeRebateRowReachesItsViews() {
        View root = LayoutInflater.from(context).inflate(R.layout.item_recharge_rebate, null, false);
        // Building the Impl directly over an inflated root registers it on that root, so
        // getBinding returns this very instance.
        ItemRechargeRebateBinding binding = new ItemRechargeRebateBindingImpl(null, root);
        assertSame(binding, DataBindingUtil.getBinding(root));

        // setVariable returns true only when the layout declares the variable. Of the entity's
        // values, the first and last reach rechargeAmount and festivalRebateRate. The weekend rate
        // and its divider must end GONE while the festival divider stays visible.
        assertTrue(binding.setVariable(BindingVariables.item,
                new RechargeRebateGradeEntity("100元", "5%", "", "8%")));
        shadowOf(Looper.getMainLooper()).idle(); // the rebind requested by the setter runs on the main thread

        assertEquals("100元", binding.rechargeAmount.getText().toString());
        assertEquals("8%", binding.festivalRebateRate.getText().toString());
        assertEquals(View.GONE, binding.weekendRebateRate.getVisibility());
        assertEquals(View.GONE, binding.weekendDivider.getVisibility());
        assertEquals(View.VISIBLE, binding.festivalDivider.getVisibility());
    }

    @Test
    public void layoutsBindThroughTheAppMapperByRootTag() {
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent true the inflated root becomes the parent's only child, and its
        // binding can be found again from that root.
        IncludeViewSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                com.torvenix.bamenshenqi.basecommons.R.layout.include_view_search, parent, true);
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertSame(binding, DataBindingUtil.<ViewDataBinding>findBinding(binding.getRoot()));

        View untagged = new View(context);
        // A view with no layout tag has no binder to map to, so bind throws instead of returning
        // null.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(untagged));
        // Even tagged, the mapper refuses a tag it does not accept for include_view_search, so
        // mapping goes by the exact root tag.
        untagged.setTag("layout/include_view_search_1");
        assertThrows(IllegalArgumentException.class, () -> new com.torvenix.bamenshenqi.basecommons.DataBinderMapperImpl()
                .getDataBinder(null, untagged, com.torvenix.bamenshenqi.basecommons.R.layout.include_view_search));
    }
}
