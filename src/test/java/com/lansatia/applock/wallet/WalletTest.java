/*
 * Runs every wallet kind through its grid cell, list screen and form, then checks the form rules,
 * using JUnit's Enclosed runner to run the two nested classes. Both extend WalletTest, so each
 * test instance gets the helpers and its own started list. start records every built screen and
 * closeScreens tears them down after each test. EachKind is parameterised over fifteen kinds, each
 * with its grid index, list activity and DAO getter. FormRules uses three of them to check field
 * errors and a cancelled delete. Row counts are read through a DatabaseHelper taken and released
 * around each query.
 */
package com.lansatia.applock.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/** The wallet's jobs through its own screens: each kind's add / edit / delete, then the rules its forms rest on. */
@RunWith(Enclosed.class)
@Config(qualifiers = "h1000dp")
public class WalletTest {
    /**
     * GOOD is a bare host name and EDITED a full https address; fill puts either into every
     * non-email field.
     */
    private static final String GOOD = "rec.example.com", EDITED = "https://new.example.com/edit";
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        // start puts each new controller first, so screens are torn down newest first, the form
        // before its list.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /** One run per kind: grid -> list -> form (add / edit / delete). */
    @RunWith(ParameterizedRobolectricTestRunner.class)
    public static class EachKind extends WalletTest {
        /**
         * name "{0}" labels each run with its kind's grid index.
         */
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        public static Collection<Object[]> kinds() {
            return Arrays.asList(
                    k(0, ViewAtmDetailActivity.class, DatabaseHelper::getAtmIntegerDao),
                    k(1, ViewBankAccountDetailActivity.class, DatabaseHelper::getBankAccountIntegerDao),
                    k(2, ViewCreditCardDetailActivity.class, DatabaseHelper::getCreditCardIntegerDao),
                    k(3, ViewIdCardDetailActivity.class, DatabaseHelper::getIdCardIntegerDao),
                    k(4, ViewLicenseDetailActivity.class, DatabaseHelper::getLicenseIntegerDao),
                    k(5, ViewPassportDetailActivity.class, DatabaseHelper::getPassportIntegerDao),
                    k(6, ViewInsuranceDetailActivity.class, DatabaseHelper::getInsuranceIntegerDao),
                    k(7, ViewEmailAccountDetailActivity.class, DatabaseHelper::getEmailAccountIntegerDao),
                    k(8, ViewSocialNetworkDetailActivity.class, DatabaseHelper::getSocialNetworkIntegerDao),
                    k(9, ViewBusinessCardDetailActivity.class, DatabaseHelper::getBusinessCardIntegerDao),
                    k(10, ViewEcommerceDetailActivity.class, DatabaseHelper::geteCommerceIntegerDao),
                    k(11, ViewWebAccountDetailActivity.class, DatabaseHelper::getWebAccountIntegerDao),
                    k(12, ViewBusinessInfoDetailActivity.class, DatabaseHelper::getBusinessInfoIntegerDao),
                    k(13, ViewGeneralPurposeDetailActivity.class, DatabaseHelper::getGeneralPurposeIntegerDao),
                    k(14, ViewHealthAndHygieneDetailActivity.class, DatabaseHelper::getHealthAndHygieneIntegerDao));
        }

        /**
         * Packs one kind's constructor arguments in the order EachKind's constructor takes them.
         */
        private static Object[] k(int index, Class<? extends Activity> list, Function<DatabaseHelper, Dao<?, Integer>> dao) {
            return new Object[]{index, list, dao};
        }

        private final int index;
        private final Class<? extends Activity> listClass;
        private final Function<DatabaseHelper, Dao<?, Integer>> dao;

        public EachKind(int index, Class<? extends Activity> listClass, Function<DatabaseHelper, Dao<?, Integer>> dao) {
            this.index = index;
            this.listClass = listClass;
            this.dao = dao;
        }

        @Test
        public void addSeeEditDeleteThroughItsOwnScreens() throws Exception {
            Activity list = openListFromGrid();
            // add
            Activity form = openForm(list, list.findViewById(R.id.image_add_item));
            fill(form, GOOD);
            shadowOf(form).clickMenuItem(R.id.done);
            // The list's first row shows GOOD, the value fill put in the form's fields.
            assertEquals(GOOD, returnTo(list, form));
            assertEquals(1, rows(dao));
            // edit: the row opens the form filled from the stored record
            form = openForm(list, row(list));
            assertEquals(GOOD, firstField(form).getText().toString());
            fill(form, EDITED);
            // Saving an edit uses the edit menu item rather than done, and the row count stays at
            // one.
            shadowOf(form).clickMenuItem(R.id.edit);
            assertEquals(EDITED, returnTo(list, form));
            assertEquals(1, rows(dao));
            // delete after the confirmation
            form = openForm(list, row(list));
            shadowOf(form).clickMenuItem(R.id.delete);
            answer(true);
            // null means the list adapter is empty after the delete.
            assertEquals(null, returnTo(list, form));
            assertEquals(0, rows(dao));
            assertEquals(View.VISIBLE, list.findViewById(R.id.wallet_empty).getVisibility());
        }

        private Activity openListFromGrid() throws Exception {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletCategoryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            WalletCategoryActivity grid = (WalletCategoryActivity) start(intent);
            RecyclerView cells = grid.findViewById(R.id.WalletRecycler);
            // Positions of view type 2 are skipped, and the rest are mapped to a wallet index
            // until one equals this run's index. The loop has no bound, so each index 0 to 14 must
            // have a cell.
            int position = 0;
            while (grid.adapter.getItemViewType(position) == 2 || grid.adapter.toWalletIndex(position) != index) position++;
            // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so the
            // target cell must be on screen.
            cells.findViewHolderForAdapterPosition(position).itemView.performClick();
            Intent next = null;
            // Polls up to 50 times, with 100 ms of looper time each, for the list screen to start;
            // if none starts, next stays null and the assertion throws.
            for (int i = 0; i < 50 && next == null; i++) {
                idle();
                next = shadowOf(grid).getNextStartedActivity();
            }
            assertEquals(listClass.getName(), next.getComponent().getClassName());
            // The list screen is built from the grid's own intent, so it gets any extras the grid
            // put in.
            return start(next);
        }
    }

    /** The rules repeat in every form; these kinds cover all three delete dialogs (own layout in either AlertDialog, stock buttons). */
    @RunWith(RobolectricTestRunner.class)
    public static class FormRules extends WalletTest {
        @Test
        public void atmRefusesAnEmptyNameAndAMalformedUrl() throws Exception {
            refusedThenCancelledDeleteKeeps(ViewAtmDetailActivity.class, DatabaseHelper::getAtmIntegerDao,
                    new Object[]{"editText_cardname", "", R.string.err_msg_cardName},
                    new Object[]{"editText_url", "not a url", R.string.err_msg_url});
        }

        @Test
        public void bankAccountRefusesAMalformedEmail() throws Exception {
            refusedThenCancelledDeleteKeeps(ViewBankAccountDetailActivity.class, DatabaseHelper::getBankAccountIntegerDao,
                    new Object[]{"editText_email", "not-an-address", R.string.err_msg_email});
        }

        @Test
        public void emailAccountRefusesAnEmptyTitle() throws Exception {
            refusedThenCancelledDeleteKeeps(ViewEmailAccountDetailActivity.class, DatabaseHelper::getEmailAccountIntegerDao,
                    new Object[]{"editText_title", "", R.string.err_msg_title});
        }

        /** Each {field, value, message} is refused with the message and saves nothing; then a saved record survives a cancelled delete. */
        private void refusedThenCancelledDeleteKeeps(Class<? extends Activity> listClass,
                Function<DatabaseHelper, Dao<?, Integer>> dao, Object[]... refused) throws Exception {
            Activity list = start(new Intent(RuntimeEnvironment.getApplication(), listClass));
            for (Object[] rule : refused) {
                Activity form = openForm(list, list.findViewById(R.id.image_add_item));
                fill(form, GOOD);
                // The field is found by its resource entry name, so each rule names an id as it
                // appears in the layout.
                EditText field = form.findViewById(form.getResources().getIdentifier((String) rule[0], "id", form.getPackageName()));
                field.setText((String) rule[1]);
                shadowOf(form).clickMenuItem(R.id.done);
                // String.valueOf turns a missing error into "null", which then fails the
                // comparison rather than throwing.
                assertEquals(form.getString((Integer) rule[2]), String.valueOf(field.getError()));
                assertFalse(form.isFinishing());
                // The form stays open and no row is written for any refused field.
                assertEquals(0, rows(dao));
            }
            // A valid record is saved and reopened, and the delete is cancelled; the form stays
            // open and the row remains.
            Activity form = openForm(list, list.findViewById(R.id.image_add_item));
            fill(form, GOOD);
            shadowOf(form).clickMenuItem(R.id.done);
            returnTo(list, form);
            form = openForm(list, row(list));
            shadowOf(form).clickMenuItem(R.id.delete);
            answer(false);
            assertFalse(form.isFinishing());
            assertEquals(1, rows(dao));
        }
    }

    /**
     * The tap starts the form for a result; the recorded intent is used to build the form screen.
     */
    Activity openForm(Activity list, View tapped) throws Exception {
        tapped.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(list).getNextStartedActivityForResult();
        return start(sent.intent);
    }

    /** Hands the form's result back to the list as the system would; returns the title the list shows. */
    String returnTo(Activity list, Activity form) {
        // The form must have finished, with its result set, before it is handed back.
        assertTrue(form.isFinishing());
        Intent sent = form.getIntent();
        // The form's starting intent lets the shadow match it to the list's earlier
        // startActivityForResult call and so deliver the result under the right request code.
        shadowOf(list).receiveResult(sent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        idle();
        RecyclerView items = list.findViewById(R.id.item_detail_recycler);
        // An empty adapter gives null, which the delete check relies on.
        if (items.getAdapter().getItemCount() == 0) return null;
        return ((TextView) row(list).findViewById(R.id.text_view_title)).getText().toString();
    }

    View row(Activity list) {
        RecyclerView items = list.findViewById(R.id.item_detail_recycler);
        // Measuring and laying the list out at 1000 by 2000 pixels creates its child views, so
        // child 0 is the first row; it is null when the list has none.
        items.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1000, 2000);
        return items.getChildAt(0);
    }

    /** Fills every field of the form; email fields get an address, the rest the value, a domain or a web address (the url rule). */
    private static void fill(Activity form, String value) {
        for (EditText field : fields(form.getWindow().getDecorView(), new ArrayList<>())) {
            // Only a field whose id entry name is editText_email gets the address;
            // getResourceEntryName throws for a view without an id, so every EditText in the form
            // must have one.
            boolean email = form.getResources().getResourceEntryName(field.getId()).equals("editText_email");
            field.setText(email ? "someone@example.com" : value);
        }
    }

    private static EditText firstField(Activity form) {
        return fields(form.getWindow().getDecorView(), new ArrayList<>()).get(0);
    }

    /**
     * Walks the view tree depth first, children in order, adding each EditText; firstField
     * therefore takes the first field in layout order.
     */
    private static List<EditText> fields(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fields(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Answers the delete confirmation: the app's own dialog (text_ok / text_close) or the stock one. */
    private static void answer(boolean yes) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The app's own dialog is recognised by text_ok or text_close; when it has neither, the
        // dialog is taken to be an AndroidX AlertDialog and its stock buttons are used.
        View own = dialog.findViewById(yes ? R.id.text_ok : R.id.text_close);
        if (own != null) {
            own.performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        idle();
        // Either way, the answer must have dismissed the dialog.
        assertFalse(dialog.isShowing());
    }

    private static long rows(Function<DatabaseHelper, Dao<?, Integer>> dao) throws Exception {
        // getHelper and releaseHelper are paired in finally, keeping OpenHelperManager's use count
        // balanced even when countOf throws.
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        try {
            return dao.apply(helper).countOf();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    Activity start(Intent intent) throws Exception {
        // The activity class is loaded by the name in the intent's component, so the intent must
        // name an explicit component.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(0, controller);
        idle();
        return controller.get();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
