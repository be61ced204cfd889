/*
 * Builds the files screen and recreates it at once, as a rotation does. It then opens the default
 * folder from the restored folder page and checks that the folder container becomes visible.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.PlainRecyclerBinding;
import app.databinding.TabToolbarBinding;
import app.base.BaseFragment;
import com.obvario.mrzy.ui.teacher.me.activity.GradeFileActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18: the system rebuilds the files screen (a rotation); its folder page comes back without the host's callback. */
@RunWith(RobolectricTestRunner.class)
public class FolderPageRestoreTest {

    @Test
    public void rebuiltFolderPageStillOpensAFolder() throws Exception {
        // recreate() destroys the activity and builds a new one from its saved state, so the
        // fragment manager restores the pager's pages rather than making fresh ones.
        GradeFileActivity files = Robolectric.buildActivity(GradeFileActivity.class).setup().recreate().get();
        waitFor(() -> files.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView folders = ((PlainRecyclerBinding) ((BaseFragment<?>) files.getSupportFragmentManager().findFragmentByTag("f0")).binding).recyclerView;
        // Row 1 is the default folder; waiting for its holder means the folder list has loaded.
        waitFor(() -> folders.findViewHolderForAdapterPosition(1) != null);
        folders.findViewHolderForAdapterPosition(1).itemView.performClick(); // the default folder
        // The container turning visible shows that the restored page can still open a folder.
        waitFor(() -> ((TabToolbarBinding) files.binding).fragmentContainer.getVisibility() == View.VISIBLE);
    }
}
