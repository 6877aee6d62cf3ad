/*
 * Drives the search screen against the stub test server, across both its goods tab and its shop
 * tab. setUp resets the server, opens the main activity, taps its search box and builds the search
 * activity from the intent that tap started. searchFor types a query and submits it with an Enter
 * key press. Results arrive asynchronously, so the checks after a search wait on the adapter count
 * through Wait.until. pullUp drags a refresh layout upward to load the next page. pullUpOffline
 * makes that same drag fail first, so a later successful drag shows that a failed load leaves
 * paging usable.
 */
package cn.melbelia.springblowing.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.mall.ProductDetailsActivity;
import cn.melbelia.springblowing.ui.mall.SearchListActivity;
import cn.melbelia.springblowing.ui.mall.ShopDetailActivity;

import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopState;

/** The search screen, opened from the home page's search box: goods (the first tab) and shops. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Built in setUp for each test from the intent the main screen's search box started, rather
     * than launched directly.
     */
    private SearchListActivity searchList;
    private EditText search;

    @Before
    public void setUp() {
        TestServer.fresh();
        // Stored before MainActivity is built, so the activity's setup already finds this key set
        // to false.
        Hawk.put("first_in", false);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.search).performClick();
        // getNextStartedActivity hands over the recorded intent, and the assertion checks that the
        // tap really targeted the search screen before that intent is used to build it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), intent.getComponent().getClassName());
        searchList = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
        search = (EditText) searchList.findViewById(R.id.search);
    }


    /**
     * Sends a whole Enter press, key down then key up, so the query is submitted whichever of the
     * two events the field reacts to; an empty string is a valid query, used below to list
     * everything.
     */
    private void searchFor(String text) {
        search.setText(text);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** A finger dragging up over the middle of a pull-to-refresh layout. */
    private static void pullUp(View layout) {
        // The drag starts at the centre of the layout. For a layout 800 pixels high, y is 400, and
        // the drag passes points 50 and 400 pixels above it, ending at the top edge.
        float y = layout.getHeight() / 2f;
        Screens.drag(layout, layout.getWidth() / 2f, y, y - 50, y - 400);
    }

    /** Pulls up with the network down: the spinner stops, as the failed request's toast shows. */
    private static void pullUpOffline(RefreshLayout layout) {
        // The server goes down before the drag, so the page request fails. The test waits for the
        // failure toast and then requires that the layout has stopped refreshing.
        TestServer.offline();
        pullUp(layout);
        Wait.until(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(layout.isRefreshing());
        TestServer.get(); // back online
    }

    private static String title(GridView grid, int position) {
        // Builds a fresh item view through the adapter instead of reading a grid child, so
        // positions that are not laid out on screen can still be read.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void searchingGoodsFindsThemPageByPage() {
        final GridView goods = (GridView) searchList.findViewById(R.id.gridview);
        searchFor("苹果");
        // The query 苹果 matches exactly three goods, with the 1斤 apple listed first.
        Wait.until(() -> goods.getAdapter().getCount() > 0);
        assertEquals(3, goods.getAdapter().getCount());
        assertEquals("红富士苹果 1斤", title(goods, 0));

        // An empty query lists all goods, and they come one page of 10 at a time.
        searchFor("");
        Wait.until(() -> goods.getAdapter().getCount() == 10);
        // Selecting the last loaded item and idling the main looper brings the end of the grid
        // into view before the pull-up.
        goods.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // A failed load comes first. The following online pull must still add the second page,
        // taking the count from 10 to 12, and the unchanged first title shows that the page was
        // appended rather than replacing the list.
        pullUpOffline((RefreshLayout) searchList.findViewById(R.id.ref_layout1));
        pullUp(searchList.findViewById(R.id.ref_layout1));
        Wait.until(() -> goods.getAdapter().getCount() == 12);
        assertEquals("红富士苹果 1斤", title(goods, 0));

        // Position 11 is the twelfth goods, from the second page, and its tap must start the
        // product screen with goodId 12.
        goods.performItemClick(null, 11, 11);
        Intent product = shadowOf(searchList).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(12, product.getIntExtra("goodId", 0));
    }

    @Test
    public void searchingShopsOnTheirTab() {
        // Switching to the shop tab shows ref_layout2, which holds the shop list, and hides the
        // goods layout completely.
        searchList.findViewById(R.id.souShop).performClick();
        assertEquals(View.VISIBLE, searchList.findViewById(R.id.ref_layout2).getVisibility());
        assertEquals(View.GONE, searchList.findViewById(R.id.ref_layout1).getVisibility());
        final ListView shops = (ListView) searchList.findViewById(R.id.listView);
        searchFor("果");
        Wait.until(() -> shops.getAdapter().getCount() > 0);
        assertEquals(1, shops.getAdapter().getCount());
        View row = shops.getAdapter().getView(0, null, shops);
        assertEquals("鲜果坊", ((TextView) row.findViewById(R.id.shopname)).getText().toString());

        // ShopId travels as an int, but CateId is a string, so the two extras are read with
        // different getters.
        shops.performItemClick(row, 0, 0);
        Intent shop = shadowOf(searchList).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("ShopId", 0));
        assertEquals("2", shop.getStringExtra("CateId"));
    }

    @Test
    public void eachTabPagesOnItsOwn() {
        // Adds nine shops, ids 4 to 12. With these, an empty shop search lists 12 in all: 10 on
        // the first page and 2 on the second.
        for (int id = 4; id <= 12; id++) {
            ShopState.Agent shop = new ShopState.Agent();
            shop.id = id;
            shop.agent_name = "小店" + id;
            shop.category_id = "1";
            TestServer.get().state().agents.add(shop);
        }
        final ListView shops = (ListView) searchList.findViewById(R.id.listView);
        final GridView goods = (GridView) searchList.findViewById(R.id.gridview);
        searchList.findViewById(R.id.souShop).performClick();
        // Each tab runs its own search, shops first and then goods, and each gets its own first
        // page of 10.
        searchFor("");
        Wait.until(() -> shops.getAdapter().getCount() == 10);
        searchList.findViewById(R.id.souGood).performClick();
        searchFor("");
        Wait.until(() -> goods.getAdapter().getCount() == 10);
        goods.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the goods tab loads its second page here. The shop list, still at 10, is paged
        // separately after switching back.
        pullUp(searchList.findViewById(R.id.ref_layout1));
        Wait.until(() -> goods.getAdapter().getCount() == 12);

        searchList.findViewById(R.id.souShop).performClick();
        shops.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // The same offline-then-online pull is repeated on the shop layout, so a failed load on
        // this tab must also leave its paging working.
        pullUpOffline((RefreshLayout) searchList.findViewById(R.id.ref_layout2));
        pullUp(searchList.findViewById(R.id.ref_layout2));
        Wait.until(() -> shops.getAdapter().getCount() == 12);
        // Position 11 is the last of the 12 and must be the added shop 小店12, which came in with
        // the second page.
        View last = shops.getAdapter().getView(11, null, shops);
        assertEquals("小店12", ((TextView) last.findViewById(R.id.shopname)).getText().toString());
    }
}
