/*
 * Lists the identities on one phone, a teacher and a parent, deletes the parent, recovers it and
 * switches to it. The list is reached from the teacher's Me tab. Deleting and recovering both ask
 * for confirmation in a TipDeleteIdentityDialog, which confirm() taps and then waits to close. The
 * recover screen's result is handed back to the list by hand, after which the list must show three
 * rows again, and switching to the parent must bring up the student home.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.BottomTabsBinding;
import app.databinding.RefreshListBinding;
import app.databinding.TeacherListBinding;
import app.databinding.ToolbarListBinding2;
import app.dialog.TipDeleteIdentityDialog;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import backend.MrzyBackend;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;
import com.obvario.mrzy.common_ui.occupation.ui.ActivityOccupationList;
import com.obvario.mrzy.common_ui.occupation.ui.RecoverIdentityActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import teacher.TeacherInfoFragment;
import teacher.home.TeacherTabFragment;
import ui.studenthome.StudentHomeFragment;

/** J7: the identities of one phone (a teacher and a parent): delete one, recover it, switch to it. */
@RunWith(RobolectricTestRunner.class)
public class IdentitiesTest {

    @Test
    public void identityListDeletesRecoversAndSwitches() throws Exception {
        MrzyBackend backend = backend();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000003", 0)).setup().get();
        // The login opens on the teacher tabs, so the home container holds TeacherTabFragment.
        TeacherTabFragment tabs = (TeacherTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        ((BottomTabsBinding) tabs.binding).bottomNavigation.setSelectedItemId(R.id.tabMe);
        // The Me tab's page is tagged "f3" and is waited for, since selecting the tab builds it
        // later.
        waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("f3") instanceof TeacherInfoFragment);
        // Its backButton starts the identity list, which is built next from that intent.
        TeacherInfoFragment me = (TeacherInfoFragment) tabs.getChildFragmentManager().findFragmentByTag("f3");
        ((TeacherListBinding) me.binding).backButton.performClick();

        ActivityOccupationList list = Robolectric.buildActivity(ActivityOccupationList.class, started(main, ActivityOccupationList.class)).setup().get();
        RecyclerView rows = ((RefreshListBinding) list.binding).recyclerView;
        waitFor(() -> rows.getAdapter().getItemCount() == 3); // two identities and the footer
        // Row 1 is the parent identity.
        assertEquals("孙悦妈妈", name(rows, 1));
        click(rows, 1, R.id.identityDelete);
        confirm(list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Deleting marks the user as deleted in the store rather than removing the record.
        assertTrue(backend.store().find("users", "openId", "o-p-sun").get("deleted").getAsBoolean());

        // After the delete, row 1 is the footer, whose recover view starts the recover screen.
        click(rows, 1, R.id.recover);
        Intent recoverIntent = started(list, RecoverIdentityActivity.class);
        RecoverIdentityActivity recover = Robolectric.buildActivity(RecoverIdentityActivity.class, recoverIntent).setup().get();
        RecyclerView deleted = ((ToolbarListBinding2) recover.binding).listView;
        // The adapter is null until the deleted identities load, so it is checked before its
        // count.
        waitFor(() -> deleted.getAdapter() != null && deleted.getAdapter().getItemCount() == 1);
        click(deleted, 0, R.id.recoverIdentity);
        confirm(recover);
        // The recovered identity leaves the list of deleted ones.
        waitFor(() -> deleted.getAdapter().getItemCount() == 0);
        recover.onBackPressed();
        // Robolectric does not route the recover screen's result to the list, so it is passed in
        // by hand with RESULT_CANCELED and whatever result intent the screen set; the list then
        // reloads.
        shadowOf(list).receiveResult(recoverIntent, Activity.RESULT_CANCELED, shadowOf(recover).getResultIntent());
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        assertEquals("孙悦妈妈", name(rows, 1));
        // The switch view starts a new main screen for the parent, which must show
        // StudentHomeFragment.
        click(rows, 1, R.id.identityUserSwitch);
        ActivityMain parentMain = Robolectric.buildActivity(ActivityMain.class, started(list, ActivityMain.class)).setup().get();
        assertTrue(parentMain.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof StudentHomeFragment);
    }

    /** Taps the view id of the row at position, once the list shows that row. */
    private static void click(RecyclerView rows, int position, int id) throws InterruptedException {
        // Both the row's holder and the view with that id inside it must exist before the tap.
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null
                && rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    private static String name(RecyclerView rows, int position) {
        // Reads the name from the adapter's data, not the row view, so the row need not be laid
        // out; the item at that position must be a UserEntity or the cast fails.
        return ((UserEntity) ((BaseProviderMultiAdapter<?>) rows.getAdapter()).getData().get(position)).getUserRealName();
    }

    /** Taps the confirming button of the TipDeleteIdentityDialog on screen. */
    private static void confirm(FragmentActivity screen) throws InterruptedException {
        // The dialog's view exists only after the fragment is added, so both are waited for.
        waitFor(() -> dialog(screen) != null && dialog(screen).getView() != null);
        dialog(screen).getView().findViewById(R.id.delete).performClick();
        // Waiting for the dialog to go keeps the next step from running while it is still open.
        waitFor(() -> dialog(screen) == null);
    }

    private static DialogFragment dialog(FragmentActivity screen) {
        // Returns the first TipDeleteIdentityDialog among the screen's fragments, or null when
        // there is none.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TipDeleteIdentityDialog) return (DialogFragment) f;
        }
        return null;
    }
}
