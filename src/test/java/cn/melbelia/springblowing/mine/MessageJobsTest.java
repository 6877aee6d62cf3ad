/*
 * Opens the messages screen for a logged-in user and checks the two rows from the stub server: an
 * order message first, then a system message. The order row's layout has no creatTime view, so
 * findViewById returns null for it. The system row shows its timestamp formatted by DateUtil.
 */
package cn.melbelia.springblowing.mine;

import static cn.melbelia.springblowing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.mine.MessageActivity;

import com.library.utils.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Messages (U23). */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() {
        TestServer.fresh();
        TestServer.logIn();
    }

    @Test
    public void messagesShowOrderAndSystemRowsNewestFirst() {
        MessageActivity messages = Robolectric.setupActivity(MessageActivity.class);
        final RecyclerView list = (RecyclerView) messages.findViewById(R.id.listView);
        Wait.until(() -> list.getChildCount() == 2);
        View order = list.getChildAt(0);
        assertEquals("订单消息", text(order, R.id.title));
        assertEquals("您的订单SB202406100003已发货", text(order, R.id.content));
        assertNull(order.findViewById(R.id.creatTime));
        View system = list.getChildAt(1);
        assertEquals("欢迎", text(system, R.id.title));
        assertEquals("欢迎来到商城", text(system, R.id.content));
        // The expected text is built with the same DateUtil call, so both sides use the same time
        // zone and the check does not depend on the machine's zone.
        assertEquals(DateUtil.parseToyyyymmddhhmm(1717000000L), text(system, R.id.creatTime));
    }
}
