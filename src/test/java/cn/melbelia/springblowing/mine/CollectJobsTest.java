/*
 * Checks the collection screen against the stub server for a logged-in user whose collection holds
 * goods 9 and 5. setUp opens the screen and waits until both grid items are laid out. One test
 * taps an item to open its product page. The other switches to edit mode, ticks goods 5, removes
 * it, and then reads the server's collection to confirm that only 9 is left.
 */
package cn.melbelia.springblowing.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.mall.ProductDetailsActivity;
import cn.melbelia.springblowing.ui.mine.MyCollectActivity;


import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My collection (U17): opening a goods, and removal in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class CollectJobsTest {

    private MyCollectActivity collect;
    private GridView grid;

    @Before
    public void setUp() {
        TestServer.fresh();
        TestServer.logIn();
        collect = Robolectric.setupActivity(MyCollectActivity.class);
        grid = (GridView) collect.findViewById(R.id.gridview);
        Wait.until(() -> grid.getChildCount() == 2); // goods 9 and 5, newest first
    }

    @Test
    public void aTapOpensTheCollectedGoods() {
        // Position 0 holds goods 9, so its tap opens the product screen with goodId 9.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent started = shadowOf(collect).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(9, started.getIntExtra("goodId", 0));
    }

    @Test
    public void removingTheTickedGoodsUncollectsThemAndReloads() {
        Button edit = (Button) collect.findViewById(R.id.right_btn);
        // The same right button switches on edit mode. Its label becomes 完成, and the delete button
        // and every item's checkbox appear.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        View deleteBtn = collect.findViewById(R.id.deleteBtn);
        assertEquals(View.VISIBLE, deleteBtn.getVisibility());
        // In edit mode a tap ticks an item instead of opening it. Position 1 is goods 5.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Wait.until(() -> ((CheckBox) grid.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.checkbox).getVisibility());

        deleteBtn.performClick();
        // Confirming the dialog removes the ticked goods on the server, and the grid then reloads
        // with a single item.
        ShadowDialog.getLatestDialog().findViewById(R.id.hint_confirm).performClick();
        Wait.until(() -> grid.getAdapter().getCount() == 1);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(9), TestServer.user().collect);
    }
}
