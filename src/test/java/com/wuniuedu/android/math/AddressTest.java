/*
 * Signs a new phone user in on a shared BackendServer before each test and swaps in a fresh Room
 * database for addresses, then drives the address list and the edit form. Results are checked both
 * on screen and in the server's AddressBook for that user's id. The first test covers listing,
 * setting the default and choose mode. The second covers the form's refusals, then add, edit and
 * delete. The third checks that a region picked after a rotation reaches the rebuilt screen. The
 * signed-in user is cleared after every test, and the small helpers below read toasts, rows and
 * text fields.
 */
package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.vallenix.android.wuniu.address.activity.AddressEditActivity;
import com.vallenix.android.wuniu.address.activity.AddressManagerActivity;
import com.vallenix.android.wuniu.address.data.Address;
import com.vallenix.android.wuniu.address.db.AddressDatabase;
import com.wuniuedu.android.math.server.AddressBook;
import com.wuniuedu.android.math.server.Backend;
import com.wuniuedu.android.math.server.BackendServer;
import com.zyyoona7.wheel.WheelView;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AddressApi;
import unnamed.UserManager;

/** The delivery addresses a signed-in user keeps on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressTest {
    /**
     * Started lazily by the first test's signIn rather than in a class-level hook, and stopped
     * after the class.
     */
    private static BackendServer server;
    /**
     * Counts sign-ins so that every test gets its own phone number: the first is 13600000001, the
     * second 13600000002.
     */
    private static int phones;

    /**
     * The signed-in account; its userId selects this user's addresses in the server's book.
     */
    private Backend.Account account;

    @After
    public void forgetUser() {
        // Drops the signed-in user so the next test's sign-in does not find one left behind.
        UserManager.getInstance().user = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Sets up what the app start would, then signs a phone user in the way login ends. */
    @Before
    public void signIn() throws IOException {
        // started once, inside the first test's sandbox (the app's TLS provider is in place by then)
        if (server == null) {
            server = BackendServer.start();
        }
        account = SignInTest.oneClickUser(server, "1360000" + String.format("%04d", ++phones));
        // A new Room database per test, with the app's migration. Main-thread queries are allowed
        // because Room otherwise throws when a query runs on the main thread, where these tests
        // run.
        AddressDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AddressDatabase.class,
                "address.db").addMigrations(AddressDatabase.migration).allowMainThreadQueries().build();
    }

    @Test
    public void listShowsTheAddressesAndSetsTheDefault() throws IOException {
        // Posts two addresses through the API, both marked non-default. The list below still shows
        // the first as the default.
        for (String name : new String[]{"张三", "李四"}) {
            AddressApi.Companion.addAddress(new Address(0, name, "13800138000", "浙江省", "杭州市", "西湖区",
                    "文三路1号", false).toMap()).execute();
        }
        AddressManagerActivity page = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        RecyclerView list = page.findViewById(unnamed.ViewIds2.recycler_view);
        // The list fills once the asynchronous load returns, so the test waits for both rows.
        MainLooper.waitFor(() -> list.getChildCount() == 2);
        assertEquals("张三", text(row(list, 0), unnamed.ViewIds2.name));
        // The address line joins province, city, district and street with single spaces.
        assertEquals("浙江省 杭州市 西湖区 文三路1号", text(row(list, 0), unnamed.ViewIds2.address));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(unnamed.ViewIds2.default_text).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(unnamed.ViewIds2.default_text).getVisibility());

        // Tapping the second row's default icon moves the default there, on screen and on the
        // server.
        Finger.tap(row(list, 1).findViewById(unnamed.ViewIds2.default_icon));
        MainLooper.waitFor(() -> row(list, 1).findViewById(unnamed.ViewIds2.default_text).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 0).findViewById(unnamed.ViewIds2.default_text).getVisibility());
        // The server keeps insertion order, so index 0 is 张三 and index 1 is 李四.
        List<AddressBook.Address> held = server.backend().addressBook().addresses(account.userId);
        assertFalse(held.get(0).defaultAddress);
        assertTrue(held.get(1).defaultAddress);

        // choose mode hands the tapped address back
        AddressManagerActivity choose = Robolectric.buildActivity(AddressManagerActivity.class,
                new Intent().putExtra("mode", "choose")).setup().get();
        // In choose mode, a tap on a row finishes the page with that address's id as the result.
        RecyclerView chooseList = choose.findViewById(unnamed.ViewIds2.recycler_view);
        MainLooper.waitFor(() -> chooseList.getChildCount() == 2);
        row(chooseList, 0).performClick();
        assertTrue(choose.isFinishing());
        // The default of 0 would never match a stored id, so an empty result fails this assertion.
        assertEquals(held.get(0).id, shadowOf(choose).getResultIntent().getLongExtra("selected_address_id", 0));
    }

    @Test
    public void addEditAndDeleteAnAddressWithTheFormsRefusals() {
        // Opened with no address extra, the page is a form for a new address.
        AddressEditActivity add = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        // an address that does not exist yet offers no delete
        assertEquals(View.GONE, add.findViewById(unnamed.ViewIds2.delete).getVisibility());
        // the district list is synced into the place table, then the form is filled
        MainLooper.waitFor(() -> add.findViewById(unnamed.ViewIds2.edit_area).hasOnClickListeners());
        type(add, unnamed.ViewIds2.edit_name, "张三");
        // The phone number has only 10 digits on purpose, so the phone check can be exercised once
        // the rest of the form is complete.
        type(add, unnamed.ViewIds2.edit_phone, "1380013800");
        // an incomplete form hides the save button and refuses a save
        assertEquals(View.GONE, add.findViewById(unnamed.ViewIds2.save).getVisibility());
        // performClick runs the listener even on a hidden button, so the refusal toast can be
        // checked.
        add.findViewById(unnamed.ViewIds2.save).performClick();
        assertEquals("请填写完整的信息", toast());

        add.findViewById(unnamed.ViewIds2.edit_area).performClick();
        // Idles the main looper so that the region picker dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView<?> provinces = picker.findViewById(unnamed.ViewIds2.wheel_province);
        WheelView<?> cities = picker.findViewById(unnamed.ViewIds2.wheel_city);
        // Picking index 1 (广东省) loads 广州市 and 深圳市, and index 1 of those is 深圳市. The district wheel
        // stays on its first entry, 南山区, which gives 广东省深圳市南山区 below.
        assertEquals("[北京市, 广东省, 浙江省]", provinces.getData().toString());
        provinces.setSelectedItemPosition(1);
        assertEquals("[广州市, 深圳市]", cities.getData().toString());
        cities.setSelectedItemPosition(1);
        picker.findViewById(unnamed.ViewIds2.confirm).performClick();
        assertEquals("广东省深圳市南山区", text(add.getWindow().getDecorView(), unnamed.ViewIds2.edit_area));
        type(add, unnamed.ViewIds2.edit_address, "科技园1号");
        // With every field filled the save button shows, but the 10-digit phone is refused with
        // its own toast.
        assertEquals(View.VISIBLE, add.findViewById(unnamed.ViewIds2.save).getVisibility());
        add.findViewById(unnamed.ViewIds2.save).performClick();
        assertEquals("请填写准确的手机号", toast());
        type(add, unnamed.ViewIds2.edit_phone, "13800138000");
        add.findViewById(unnamed.ViewIds2.save).performClick();
        MainLooper.waitFor(add::isFinishing);
        List<AddressBook.Address> held = server.backend().addressBook().addresses(account.userId);
        assertEquals(1, held.size());
        // The stored fields carry no default flag; they hold only these six entries.
        assertEquals("{name=张三, phone=13800138000, province=广东省, city=深圳市, county=南山区, address=科技园1号}",
                held.get(0).fields.toString());

        // The saved address is rebuilt with its server id and marked as the default, then passed
        // as the "address" extra to open the form in edit mode.
        Address saved = new Address(held.get(0).id, "张三", "13800138000", "广东省", "深圳市", "南山区", "科技园1号", true);
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                new Intent().putExtra("address", saved)).setup().get();
        MainLooper.waitFor(() -> edit.findViewById(unnamed.ViewIds2.save).hasOnClickListeners());
        // An edit form that nothing has changed yet keeps the save button hidden.
        assertEquals(View.GONE, edit.findViewById(unnamed.ViewIds2.save).getVisibility());
        Finger.tap(edit.findViewById(unnamed.ViewIds2.default_area));
        // The only address is the default, so turning the default off is refused.
        assertEquals("至少存在一个默认地址", toast());
        type(edit, unnamed.ViewIds2.edit_address, "科技园2号");
        assertEquals(View.VISIBLE, edit.findViewById(unnamed.ViewIds2.save).getVisibility());
        edit.findViewById(unnamed.ViewIds2.save).performClick();
        MainLooper.waitFor(edit::isFinishing);
        // The list fetched before the edit already shows the new street, so it reflects the
        // server's stored entry rather than a copy.
        assertEquals("科技园2号", held.get(0).fields.get("address"));

        AddressEditActivity delete = Robolectric.buildActivity(AddressEditActivity.class,
                new Intent().putExtra("address", saved)).setup().get();
        MainLooper.waitFor(() -> delete.findViewById(unnamed.ViewIds2.delete).hasOnClickListeners());
        delete.findViewById(unnamed.ViewIds2.delete).performClick();
        MainLooper.waitFor(delete::isFinishing);
        // After the delete, the user's book on the server holds nothing.
        assertTrue(server.backend().addressBook().addresses(account.userId).isEmpty());
    }

    @Test
    public void theRegionPickerHandsItsChoiceToTheScreenAfterARotation() {
        ActivityController<AddressEditActivity> controller = Robolectric.buildActivity(AddressEditActivity.class).setup();
        MainLooper.waitFor(() -> controller.get().findViewById(unnamed.ViewIds2.edit_area).hasOnClickListeners());
        controller.get().findViewById(unnamed.ViewIds2.edit_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Destroys and rebuilds the activity as a rotation would, while the picker opened before
        // it is still showing.
        controller.recreate();
        AddressEditActivity turned = controller.get();
        MainLooper.waitFor(() -> turned.findViewById(unnamed.ViewIds2.edit_area).hasOnClickListeners());
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView<?>) picker.findViewById(unnamed.ViewIds2.wheel_province)).setSelectedItemPosition(1);
        ((WheelView<?>) picker.findViewById(unnamed.ViewIds2.wheel_city)).setSelectedItemPosition(1);
        picker.findViewById(unnamed.ViewIds2.confirm).performClick();
        // The choice made in the picker must reach the rebuilt activity, not the one that opened
        // the picker.
        assertEquals("广东省深圳市南山区", text(turned.getWindow().getDecorView(), unnamed.ViewIds2.edit_area));
    }

    /** The text of the last toast (utilcode's toast sets it on the toast's own text view). */
    private static String toast() {
        // Toasts are posted to the main looper, so it is idled before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Reads the toast's own message view when it has one, and otherwise falls back to the text
        // ShadowToast recorded.
        TextView view = toast == null || toast.getView() == null ? null
                : toast.getView().findViewById(android.R.id.message);
        return view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * setText fires the field's text watchers as typing would, and those watchers show or hide the
     * save button.
     */
    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static View row(RecyclerView list, int index) {
        // getChildAt counts only the row views currently attached, so an index matches an address
        // position only while every row is on screen.
        return list.getChildAt(index);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

}
