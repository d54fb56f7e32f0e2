/*
 * Robolectric tests for the chain of permission gates: the launcher MainActivity asks for
 * READ_CONTACTS, CheckPhoneStateActivity for READ_PHONE_STATE, and CheckCallPermissionActivity for
 * CALL_PHONE, which routes to PickTelNumActivity when no TelNum is saved and to CallActivity when
 * one is. Each gate is checked when already granted, when granted on request, and when refused,
 * where assertRefusalDialog covers the dialog; CheckActivity is tested as a separate router.
 */
package com.dalretra.favoritecontacts;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** The permission gates and the route that TelNum picks after them. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGatesTest {

    /**
     * The application whose permissions the shadow grants and denies for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null when nothing was started, so a test can assert that a gate stopped.
     */
    private static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : TestSupport.classOf(intent);
    }

    private static void answer(Activity activity, String permission, int result) {
        // The request must name exactly the one permission; a gate asking for several at once
        // fails here.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        // The system's answer comes back as the result of its permission screen.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // This who string marks the result as a permission answer, which Activity hands to its
        // permission callback instead of onActivityResult; the request code ties it to the pending
        // request.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, answer);
    }

    /** Refused: the dialog shows; OK asks again, Cancel only closes it. */
    private static void assertRefusalDialog(Activity activity, String permission) {
        answer(activity, permission, PERMISSION_DENIED);
        // Clears starts queued before the refusal, so the next check sees only what the OK button
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You need to allow access permissions",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK must open the system permission screen again, seen as a REQUEST_PERMISSIONS intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());

        answer(activity, permission, PERMISSION_DENIED);
        Dialog second = ShadowDialog.getLatestDialog();
        ((AlertDialog) second).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        // After Cancel nothing starts: the gate stops there.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the manifest's launcher entry is MainActivity, so launch exercises the
        // real entry point.
        assertEquals(MainActivity.class, TestSupport.classOf(launcher));
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private void saveTelNum() {
        TestSupport.prefs().edit().putString("TelNum", "5550100").commit();
    }

    @Test
    public void launcherAsksForContactsBeforeMovingOn() {
        shadowOf(app).grantPermissions(READ_CONTACTS);
        assertEquals(CheckPhoneStateActivity.class, next(launch()));

        shadowOf(app).denyPermissions(READ_CONTACTS);
        MainActivity asked = launch();
        answer(asked, READ_CONTACTS, PERMISSION_GRANTED);
        assertEquals(CheckPhoneStateActivity.class, next(asked));

        assertRefusalDialog(launch(), READ_CONTACTS);
    }

    @Test
    public void phoneStateGateLeadsToTheCallGate() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        assertEquals(CheckCallPermissionActivity.class, next(Robolectric.setupActivity(CheckPhoneStateActivity.class)));

        // Granted on request, it still passes the CALL_PHONE gate before any call.
        shadowOf(app).denyPermissions(READ_PHONE_STATE);
        // TelNum is saved so a skipped gate could jump to CallActivity; the test still expects
        // CheckCallPermissionActivity next.
        saveTelNum();
        CheckPhoneStateActivity asked = Robolectric.setupActivity(CheckPhoneStateActivity.class);
        answer(asked, READ_PHONE_STATE, PERMISSION_GRANTED);
        assertEquals(CheckCallPermissionActivity.class, next(asked));

        assertRefusalDialog(Robolectric.setupActivity(CheckPhoneStateActivity.class), READ_PHONE_STATE);
    }

    @Test
    public void callGateRoutesByTelNum() {
        shadowOf(app).grantPermissions(CALL_PHONE);
        // With CALL_PHONE granted and no TelNum the gate goes to picking a number; once TelNum is
        // saved it goes to the call.
        assertEquals(PickTelNumActivity.class, next(Robolectric.setupActivity(CheckCallPermissionActivity.class)));
        saveTelNum();
        assertEquals(CallActivity.class, next(Robolectric.setupActivity(CheckCallPermissionActivity.class)));

        shadowOf(app).denyPermissions(CALL_PHONE);
        assertRefusalDialog(Robolectric.setupActivity(CheckCallPermissionActivity.class), CALL_PHONE);
    }

    @Test
    public void checkActivityRoutesWhenEitherPermissionIsGranted() {
        // With no permission granted CheckActivity starts nothing.
        assertNull(next(Robolectric.setupActivity(CheckActivity.class)));

        shadowOf(app).grantPermissions(READ_CONTACTS);
        // READ_CONTACTS alone leads to FirstActivity.
        assertEquals(FirstActivity.class, next(Robolectric.setupActivity(CheckActivity.class)));

        shadowOf(app).denyPermissions(READ_CONTACTS);
        // READ_PHONE_STATE without READ_CONTACTS, with TelNum saved, leads to CallActivity
        // instead.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        saveTelNum();
        assertEquals(CallActivity.class, next(Robolectric.setupActivity(CheckActivity.class)));
    }
}
