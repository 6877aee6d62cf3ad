/*
 * Robolectric tests for the profile screen: editing nickname, sex, birthday and region; setting
 * the avatar from the album or the camera; and changing the bound phone. setUp opens
 * UserInfoActivity the way the Mine tab does and keeps it in profile for every test. Screens
 * started for a result are built from the captured intent, and their results are fed back by hand.
 * Clicks go through tap, which runs the main looper first. Each test ends by checking the user
 * record on TestServer.
 */
package cn.melbelia.springblowing.mine;

import static cn.melbelia.springblowing.Screens.text;
import static cn.melbelia.springblowing.TestServer.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.mine.UpdateNickNameActivity;
import cn.melbelia.springblowing.ui.mine.UpdatePhoneFirstActivity;
import cn.melbelia.springblowing.ui.mine.UpdatePhoneNextActivity;
import cn.melbelia.springblowing.ui.mine.UserInfoActivity;

import com.library.utils.SdCardUtil;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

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

/** Editing the profile (U24), the avatar from the album or the camera (U25), the bound phone (U26). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The profile screen under test, built fresh in setUp before every test.
     */
    private UserInfoActivity profile;

    /** The profile as the Mine tab opens it: a tap on the avatar once the header has loaded. */
    @Before
    public void setUp() {
        TestServer.fresh();
        TestServer.logIn();
        Hawk.put("first_in", false);
        // The profile is reached through MainActivity so the intent is the one the avatar tap
        // really starts. The tap waits for the header nickname, which comes from the server.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        final TextView header = (TextView) main.findViewById(R.id.nickName);
        Wait.until(() -> "小明".equals(header.getText().toString()));
        main.findViewById(R.id.headImage).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UserInfoActivity.class.getName(), started.getComponent().getClassName());
        profile = Robolectric.buildActivity(UserInfoActivity.class, started).setup().get();
    }

    /** ButterKnife's listeners (the screen's and the sheet's) ignore a click until the main looper has run. */
    private static void tap(View view) {
        // Without this idle the click is dropped, because the listeners have not yet been bound on
        // the looper.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private void click(int id) {
        tap(profile.findViewById(id));
    }

    private static void tapInSheet(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }


    /**
     * Checks both the request code and the target class before building, so a screen started with
     * the wrong code fails here.
     */
    private static <T extends Activity> T open(Class<T> type, ShadowActivity.IntentForResult started, int requestCode) {
        assertEquals(requestCode, started.requestCode);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    @Test
    public void editingNicknameSexBirthdayAndRegionSavesThemAll() {
        assertEquals("男", text(profile, R.id.sex));
        assertEquals("1990-05-20", text(profile, R.id.birthday));
        assertEquals("广东省广州", text(profile, R.id.address));
        // Fields stay disabled until right_btn switches the screen into edit mode, after which its
        // label shows the done text.
        assertFalse(profile.findViewById(R.id.UpdateSexLayout).isEnabled());
        click(R.id.right_btn);
        assertEquals("完成", text(profile, R.id.right_btn));
        assertTrue(profile.findViewById(R.id.UpdateSexLayout).isEnabled());

        click(R.id.updateNickNameLayout);
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        // The nickname screen is started for a result with code 11111 and is prefilled with the
        // current name.
        UpdateNickNameActivity nick = open(UpdateNickNameActivity.class, started, 11111);
        EditText name = (EditText) nick.findViewById(R.id.editName);
        assertEquals("小明", name.getText().toString());
        name.setText("小亮");
        nick.findViewById(R.id.right_btn).performClick();
        // The nickname screen's result is delivered by hand. The profile shows the new name at
        // once, but the server copy changes only when the edit is saved.
        shadowOf(profile).receiveResult(started.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("小亮", text(profile, R.id.nickName));

        click(R.id.UpdateSexLayout);
        // In the sex sheet the option with id xiangce picks the second value. The server later
        // stores it as sex 2.
        tapInSheet(R.id.xiangce);
        assertEquals("女", text(profile, R.id.sex));

        click(R.id.UpdateBirLayout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (1995, 2, 8) is 8 March 1995 and displays as
        // "1995-03-08".
        date.updateDate(1995, 2, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1995-03-08", text(profile, R.id.birthday));

        click(R.id.UpdateAddLayout);
        Dialog regions = ShadowDialog.getLatestDialog();
        ListView levels = (ListView) regions.findViewById(R.id.listView);
        // Each tap moves the region dialog down one level after a short delay, so the looper is
        // run 200 ms per tap. Province 1 then city 0 is enough: with no district level the dialog
        // closes on the city.
        for (int position : new int[]{1, 0}) { // 浙江省, 杭州: the profile stops at the city
            levels.performItemClick(null, position, position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertFalse(regions.isShowing());
        assertEquals("浙江省杭州", text(profile, R.id.address));
        // Reopening the dialog shows the city list of the province chosen before, so a single tap
        // on position 1 changes only the city.
        click(R.id.UpdateAddLayout); // shown again on the cities
        levels.performItemClick(null, 1, 1); // 宁波
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("浙江省宁波", text(profile, R.id.address));

        click(R.id.right_btn);
        // Saving sends every edit to the server. The button returning to the edit label marks the
        // save as done and the fields as locked again.
        Wait.until(() -> "编辑".equals(text(profile, R.id.right_btn)));
        assertFalse(profile.findViewById(R.id.UpdateSexLayout).isEnabled());
        ShopState.User user = user();
        assertEquals("小亮", user.nickname);
        assertEquals(2, user.sex);
        assertEquals("1995-03-08", user.birthday);
        // The region is stored as province and city codes. The final pick, the second city of the
        // chosen province, gives 330000/330200.
        assertEquals("330000/330200", user.province + "/" + user.city);
    }

    /** The crop request made for a picture, answered as the system cropper does; returns the cropped file. */
    private String crop(Uri picture) {
        // The cropper is started with request code 444 on the picture's uri and writes to the
        // EXTRA_OUTPUT file. The reply is RESULT_OK with no data, because the result is that file.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(444, crop.requestCode);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picture, crop.intent.getData());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The cropped file's path is what the profile uploads, and it later appears as the user's
        // headimgurl.
        return new File(output.getPath()).getPath();
    }

    @Test
    public void anAlbumPictureIsCroppedAndBecomesTheAvatar() {
        click(R.id.headImage);
        tapInSheet(R.id.xiangce);
        ShadowActivity.IntentForResult album = shadowOf(profile).getNextStartedActivityForResult();
        // The album picker is started with code 666. It answers with the chosen paths under
        // "select_result", and the first one is cropped.
        assertEquals(666, album.requestCode);
        assertEquals(MultiImageSelectorActivity.class.getName(), album.intent.getComponent().getClassName());
        String picked = "/sdcard/Pictures/cat.jpg";
        shadowOf(profile).receiveResult(album.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picked))));

        final String cropped = crop(Uri.fromFile(new File(picked)));
        // The avatar upload completes after the crop result, so the test waits for the server's
        // headimgurl to equal the cropped path.
        Wait.until(() -> cropped.equals(user().headimgurl));
    }

    /**
     * The system's media store, which the host lacks: for an app of target SDK 23 the platform
     * hands the camera a content uri it gets from MediaStore.scanFile in place of the file uri.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aCameraPictureIsCroppedAndBecomesTheAvatar() {
        // The provider must be registered under MediaStore's authority before the tap, and CAMERA
        // granted. Otherwise the profile asks for permission instead of starting the camera.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.headImage);
        tapInSheet(R.id.paizhao);
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(1001, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera answers RESULT_OK with no data, because it writes to SdCardUtil.TEMP. That
        // file's uri is then what the cropper must receive.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);

        final String cropped = crop(Uri.fromFile(new File(SdCardUtil.TEMP)));
        Wait.until(() -> cropped.equals(user().headimgurl));
    }

    @Test
    public void aRefusedCameraPermissionOpensNoCamera() {
        click(R.id.headImage);
        tapInSheet(R.id.paizhao);
        // Without a grant the tap requests CAMERA with code 4. Robolectric also records the
        // request as a started activity with that code, which the next line consumes.
        assertEquals(4, shadowOf(profile).getLastRequestedPermission().requestCode);
        assertEquals(4, shadowOf(profile).getNextStartedActivityForResult().requestCode); // the system's question
        profile.onRequestPermissionsResult(4, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权失败，请前往授权管理进行授权", ShadowToast.getTextOfLatestToast());
        // After a denial only a toast appears, and no camera activity follows.
        assertNull(shadowOf(profile).getNextStartedActivityForResult());
    }

    /**
     * The phone-check request is kept so its final result can be handed back to the profile after
     * the new phone is bound.
     */
    private ShadowActivity.IntentForResult phoneCheck;

    private UpdatePhoneFirstActivity openPhoneCheck() {
        click(R.id.updatePhone);
        phoneCheck = shadowOf(profile).getNextStartedActivityForResult();
        // The old-phone check is started with code 6666. Its hint names the currently bound phone,
        // 13800138000.
        UpdatePhoneFirstActivity first = open(UpdatePhoneFirstActivity.class, phoneCheck, 6666);
        assertEquals("请输入手机13800138000收到的验证码", text(first, R.id.phone));
        return first;
    }

    @Test
    public void changingThePhoneChecksTheOldOneThenBindsTheNewOne() {
        final UpdatePhoneFirstActivity first = openPhoneCheck();
        TestServer.typeTextedCode(first, TestServer.PHONE, 2);
        first.findViewById(R.id.nextBtn).performClick();
        // Checking the code needs a server round trip. peek waits without consuming the intent,
        // and the get on the next line takes it.
        Wait.until(() -> shadowOf(first).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(first).getNextStartedActivityForResult();
        final UpdatePhoneNextActivity next = open(UpdatePhoneNextActivity.class, started, 1001);

        ((EditText) next.findViewById(R.id.editPhone)).setText("13700137000");
        TestServer.typeTextedCode(next, "13700137000", 2);
        next.findViewById(R.id.nextBtn).performClick();
        Wait.until(next::isFinishing);
        // The server binds the new number to user 1 before the second screen finishes.
        assertEquals("13700137000", TestServer.get().state().user(1).phone);

        // Results pass back by hand: the second screen's result to the first, which then finishes,
        // and the first's result to the profile, which then shows the new number.
        shadowOf(first).receiveResult(started.intent, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
        assertTrue(first.isFinishing());
        shadowOf(profile).receiveResult(phoneCheck.intent, shadowOf(first).getResultCode(), shadowOf(first).getResultIntent());
        assertEquals("13700137000", text(profile, R.id.phone));
    }

    @Test
    public void aWrongCodeForTheOldPhoneGoesNoFurther() {
        UpdatePhoneFirstActivity first = openPhoneCheck();
        ((EditText) first.findViewById(R.id.editCode)).setText("123456");
        first.findViewById(R.id.nextBtn).performClick();
        Wait.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(first).getNextStartedActivityForResult());
        assertEquals(TestServer.PHONE, TestServer.get().state().user(1).phone);
    }
}
