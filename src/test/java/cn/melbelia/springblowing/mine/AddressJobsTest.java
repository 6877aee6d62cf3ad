/*
 * Exercises the address book and its edit screen against the stub server. It checks both the list
 * on screen and the addresses the server holds for the logged-in user. setUp resets the server and
 * logs in. Each test then builds the book through openBook, because the type extra changes
 * behaviour: with FROM_INTEGER_GOOD a row tap returns the tapped address, while with FROM_MYBOOK
 * it does not. openBook also stores the list field that the checks read. Adding and editing go
 * through openEditor, which takes the intent the book started for request 1001, and through save,
 * which submits the form and then hands the editor's result to the book, since the two activities
 * are built separately.
 */
package cn.melbelia.springblowing.mine;

import static cn.melbelia.springblowing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.bean.MyAddressBookBean;
import cn.melbelia.springblowing.ui.mine.EditAddressActivity;
import cn.melbelia.springblowing.ui.mine.MyAddressBookActivity;


import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopState;

/** The address book (U12), adding (U13), editing (U14), deleting (U15) and the default (U16). */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Set by openBook and read by the tests after that call; it stays null until openBook runs.
     */
    private ListView list;

    @Before
    public void setUp() {
        TestServer.fresh();
        TestServer.logIn();
    }

    /** The book as its caller opens it (type 1 from the Mine tab, 2 from a redemption), once loaded. */
    private MyAddressBookActivity openBook(int type, final int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAddressBookActivity.class)
                .putExtra("type", type);
        MyAddressBookActivity book = Robolectric.buildActivity(MyAddressBookActivity.class, intent).setup().get();
        list = (ListView) book.findViewById(R.id.listView);
        // Waits until both the adapter count and the laid-out children reach rows, because the
        // tests read rows through getChildAt.
        Wait.until(() -> list.getAdapter().getCount() == rows && list.getChildCount() == rows);
        return book;
    }

    private static List<ShopState.Address> serverAddresses() {
        // Reads the server's own copy of the user's addresses, so the tests check what was stored
        // and not only what the screen shows.
        return TestServer.user().addresses;
    }

    private static void confirmHint() {
        // Deleting an address and setting the default both ask for confirmation first; this
        // presses confirm on the latest hint dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.hint_confirm).performClick();
    }

    /** Opens the edit screen the book started for result 1001. */
    private static EditAddressActivity openEditor(Activity book) {
        // Takes the book's next start-for-result and checks the code 1001. The editor is then
        // built from that same intent, so the extras the book put in reach it.
        ShadowActivity.IntentForResult started = shadowOf(book).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);
        assertEquals(EditAddressActivity.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditAddressActivity.class, started.intent).setup().get();
    }

    /** Saves, waits for the screen to close, and hands its result back to the book. */
    private static void save(EditAddressActivity editor, Activity book) {
        editor.findViewById(R.id.right_btn).performClick();
        // Saving is asynchronous, and the editor finishes itself only after the save completes,
        // with RESULT_OK.
        Wait.until(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's result is delivered to the book here by hand. The book's reload, which the
        // tests wait for, happens after this call.
        shadowOf(book).receiveResult(new Intent(book, EditAddressActivity.class), Activity.RESULT_OK, null);
    }

    @Test
    public void theBookListsTheAddressesAndHandsTheTappedOneToAPicker() {
        MyAddressBookActivity book = openBook(MyAddressBookActivity.FROM_INTEGER_GOOD, 2);
        View first = list.getChildAt(0);
        assertEquals("小明", text(first, R.id.receiverName));
        assertEquals("13800138000", text(first, R.id.receiverPhone));
        assertEquals("广东省广州天河区\n体育西路1号", text(first, R.id.receiverAddress));
        assertEquals("浙江省杭州西湖区\n文三路100号", text(list.getChildAt(1), R.id.receiverAddress));
        int mainColor = book.getResources().getColor(R.color.mainColor);
        // The first address is the default, so its marker text is drawn in mainColor, while the
        // second uses #666666.
        assertEquals(mainColor, ((TextView) first.findViewById(R.id.setDefuText)).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"),
                ((TextView) list.getChildAt(1).findViewById(R.id.setDefuText)).getCurrentTextColor());
        assertEquals(View.VISIBLE, book.findViewById(R.id.right_btn).getVisibility());
        // While the book has addresses, the top-right button shows and the bottom ComitBtn is
        // gone. An empty book swaps the two.
        assertEquals(View.GONE, book.findViewById(R.id.ComitBtn).getVisibility());

        // With the redemption type, tapping row 1 finishes the book with RESULT_OK and puts the
        // address with id 2 into the consigneeListBean extra.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(book.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        MyAddressBookBean.ConsigneeListBean picked = (MyAddressBookBean.ConsigneeListBean)
                shadowOf(book).getResultIntent().getSerializableExtra("consigneeListBean");
        assertEquals(2, picked.getId());
        assertEquals("文三路100号", picked.getAddress());
    }

    @Test
    public void addingAnAddressWithThePickedRegionSavesItAndReloadsTheBook() {
        MyAddressBookActivity book = openBook(MyAddressBookActivity.FROM_MYBOOK, 2);
        book.findViewById(R.id.right_btn).performClick();
        EditAddressActivity editor = openEditor(book);
        ((EditText) editor.findViewById(R.id.editName)).setText("小红");
        ((EditText) editor.findViewById(R.id.editPhone)).setText("13700137000");
        ((EditText) editor.findViewById(R.id.shopping_particular)).setText("中山路8号");

        // The region picker is one dialog whose list is reused for each level. Each tap picks
        // position 1 and then idles 200 ms, so the next level is in place before the next tap.
        editor.findViewById(R.id.address_rl).performClick();
        Dialog regions = ShadowDialog.getLatestDialog();
        ListView levels = (ListView) regions.findViewById(R.id.listView);
        for (int position : new int[]{1, 1, 1}) { // 浙江省, 宁波, 江北区
            levels.performItemClick(null, position, position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Choosing the third level closes the dialog and writes the three names into PCCAddress.
        assertFalse(regions.isShowing());
        assertEquals("浙江省宁波江北区", text(editor, R.id.PCCAddress));

        save(editor, book);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new address is stored as the third server entry. Its region is saved as three codes
        // joined here with slashes, and it is not the default (default_addr 0).
        ShopState.Address added = serverAddresses().get(2);
        assertEquals("小红", added.consignee);
        assertEquals("13700137000", added.telphone);
        assertEquals("330000/330200/330205", added.province + "/" + added.city + "/" + added.county);
        assertEquals(0, added.default_addr);
        Wait.until(() -> list.getAdapter().getCount() == 3);
        // Read through getView, so the check does not depend on the third row being laid out as a
        // child.
        assertEquals("浙江省宁波江北区\n中山路8号", text(list.getAdapter().getView(2, null, list), R.id.receiverAddress));
    }

    @Test
    public void editingAnAddressKeepsItsRegionUnlessRepicked() {
        MyAddressBookActivity book = openBook(MyAddressBookActivity.FROM_MYBOOK, 2);
        // The edit link on row 0 opens the editor with the first address already filled in.
        list.getChildAt(0).findViewById(R.id.editLayout).performClick();
        EditAddressActivity editor = openEditor(book);
        EditText street = (EditText) editor.findViewById(R.id.shopping_particular);
        assertEquals("体育西路1号", street.getText().toString());
        assertEquals("广东省广州天河区", text(editor, R.id.PCCAddress));
        street.setText("体育东路2号");

        save(editor, book);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        ShopState.Address edited = serverAddresses().get(0);
        assertEquals("体育东路2号", edited.address);
        // Only the street changed, so the region codes stored are the first address's own
        // 440000/440100/440106, kept without picking the region again.
        assertEquals("440000/440100/440106", edited.province + "/" + edited.city + "/" + edited.county);
        Wait.until(() -> text(list.getChildAt(0), R.id.receiverAddress).endsWith("体育东路2号"));
    }

    @Test
    public void deletingAddressesEmptiesTheBookAndBringsUpTheBottomButton() {
        MyAddressBookActivity book = openBook(MyAddressBookActivity.FROM_MYBOOK, 2);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        confirmHint();
        Wait.until(() -> list.getChildCount() == 1);
        assertEquals(1, serverAddresses().size());
        assertEquals(2, serverAddresses().get(0).id);
        // Deleting the first address, which was the default, leaves address 2 as the only one, and
        // the server now marks it as the default (1).
        assertEquals(1, serverAddresses().get(0).default_addr);
        assertEquals("浙江省杭州西湖区\n文三路100号", text(list.getChildAt(0), R.id.receiverAddress));

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        confirmHint();
        // After the second delete the list is empty on the server and on screen, and the bottom
        // button replaces the top-right one.
        Wait.until(() -> list.getAdapter().getCount() == 0);
        assertTrue(serverAddresses().isEmpty());
        assertEquals(View.VISIBLE, book.findViewById(R.id.ComitBtn).getVisibility());
        assertEquals(View.GONE, book.findViewById(R.id.right_btn).getVisibility());
        book.findViewById(R.id.ComitBtn).performClick();
        assertEquals(EditAddressActivity.class.getName(),
                shadowOf(book).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void settingTheDefaultMovesTheMarkerAndARowTapFromMineReturnsNothing() {
        final MyAddressBookActivity book = openBook(MyAddressBookActivity.FROM_MYBOOK, 2);
        final int mainColor = book.getResources().getColor(R.color.mainColor);
        // Makes the second address the default after confirming. Its marker turns mainColor, the
        // first one's turns #666666, and the server's flags become 0 and 1.
        list.getChildAt(1).findViewById(R.id.setDefuLayout).performClick();
        confirmHint();
        Wait.until(() -> ((TextView) list.getChildAt(1).findViewById(R.id.setDefuText))
                .getCurrentTextColor() == mainColor);
        assertEquals(Color.parseColor("#666666"),
                ((TextView) list.getChildAt(0).findViewById(R.id.setDefuText)).getCurrentTextColor());
        assertEquals(0, serverAddresses().get(0).default_addr);
        assertEquals(1, serverAddresses().get(1).default_addr);

        // With the Mine type, a row tap neither returns an address nor closes the book.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(book.isFinishing());
    }
}
