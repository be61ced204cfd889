/*
 * Drives one teacher's album session under Robolectric: a logged-in main activity launches the
 * class album in SecondActivity, and each step (opening an album, a photo preview, a dialog or a
 * list) replaces the fragment in fragment_container. For that reason the helpers top, open and
 * page look the current fragment and its binding type up again each time instead of holding on to
 * them. Results are checked on screen, in toasts and in the backend store's albumItems,
 * albumLabels and ossObjects collections. The steps depend on their order, because the photo moved
 * in the middle is the one deleted at the end.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import album.preview.AlbumPhotoFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.base.BaseFragment;
import app.databinding.AvatarBinding;
import app.databinding.RecyclerHandlerBinding;
import app.databinding.RefreshListBinding3;
import app.databinding.ViewPagerActivityBinding;
import backend.MrzyBackend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity;
import com.obvario.mrzy.ui.teacher.classes.entity.LabelUser;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J17: a photo full screen: its tagged students, saved to the phone, moved to another album, deleted. */
@RunWith(RobolectricTestRunner.class)
public class AlbumViewTest {

    @Test
    public void teacherViewsMovesAndDeletesAPhoto() throws Exception {
        MrzyBackend backend = backend();
        // ActivityMain is built from the intent logIn returns, so the album screen is reached as a
        // logged-in teacher reaches it.
        Activity main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        // Granted up front for the later save-to-phone step, which writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SecondActivity.Launcher.startBelreBex(main, 701, "初一1班");
        // Robolectric only records the intent the launcher starts, so the album activity is built
        // by hand from that recorded intent.
        SecondActivity album = Robolectric.buildActivity(SecondActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        BaseFragment<?> tabsPage = top(album);
        // f0 is the tag of the first tab's page fragment, and its list holds the album tiles that
        // open taps by row.
        RecyclerView albums = ((RecyclerHandlerBinding) ((BaseFragment<?>) tabsPage.getChildFragmentManager().findFragmentByTag("f0")).binding).listView;

        // Row 0 of the album list is the create-album tile, so row 1 is the first real album.
        ViewPagerActivityBinding preview = open(album, albums, 1); // 默认相册's photo, with its label
        AvatarBinding photo = page(album);
        assertEquals("运动会", photo.nameView.getText().toString());
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so delayed posts that place the label
            // get to run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the label is placed a moment after the picture
            return photo.layout.getChildCount() == 1 && photo.layout.getChildAt(0).isShown();
        });
        // Tapping the label opens the dialog of tagged students. The wait then finds its title
        // among the activity's views.
        photo.layout.getChildAt(0).performClick();
        waitFor(() -> album.findViewById(R.id.tvTitle) != null);
        View users = dialog(album);
        assertEquals("陈晨等2位同学", ((TextView) users.findViewById(R.id.tvTitle)).getText().toString());
        // The dialog's adapter data holds LabelUser entries, which are mapped to real names in
        // display order.
        List<?> tagged = ((BaseQuickAdapter<?, ?>) ((RecyclerView) users.findViewById(R.id.recycleView)).getAdapter()).getData();
        assertEquals(List.of("陈晨", "刘洋"), tagged.stream().map(u -> ((LabelUser) u).getUserRealName()).collect(Collectors.toList()));
        users.findViewById(R.id.tv_cancel).performClick();
        // Waiting for the title to disappear ensures that later dialog lookups cannot pick up this
        // closed dialog.
        waitFor(() -> album.findViewById(R.id.tvTitle) == null);

        preview.textThird.performClick(); // save to the phone
        // The toast text is the prefix followed by the saved file's path. Converting it with
        // String.valueOf keeps the poll from failing while no toast exists yet.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片保存在:"));
        File saved = new File(ShadowToast.getTextOfLatestToast().replace("图片保存在:", ""));
        // The saved file must equal, byte for byte, the base64 data of the first ossObjects entry
        // in the store.
        assertArrayEquals(Base64.getDecoder().decode(backend.store().list("ossObjects").get(0).getAsJsonObject().get("data").getAsString()),
                Files.readAllBytes(saved.toPath()));

        preview.textSecond.performClick(); // move to 春游: the preview closes with its last photo
        waitFor(() -> dialog(album).findViewById(R.id.recycleView) != null);
        RecyclerView choices = dialog(album).findViewById(R.id.recycleView);
        // The choices list has exactly one child, because the photo's current album is not offered
        // as a target.
        waitFor(() -> choices.getChildCount() == 1);
        choices.getChildAt(0).performClick();
        waitFor(() -> top(album).binding instanceof RefreshListBinding3);
        assertEquals("图片移动成功", ShadowToast.getTextOfLatestToast());
        // The store is checked as well as the toast: the moved albumItems record now carries
        // spaceId 1.
        assertEquals(1, backend.store().find("albumItems", "albumId", "1").get("spaceId").getAsInt());

        // Back leaves the photo grid. open then waits for the album list to show all three tiles
        // again before tapping.
        album.onBackPressed();
        ViewPagerActivityBinding moved = open(album, albums, 2); // 春游: delete it there
        moved.textFirst.performClick();
        waitFor(() -> album.findViewById(R.id.btn_confirm) != null);
        album.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> top(album).binding instanceof RefreshListBinding3);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The sum is 0 only if both collections are empty, so the item and its labels are both
        // removed.
        assertEquals(0, backend.store().list("albumItems").size() + backend.store().list("albumLabels").size());
    }

    /** Opens the album at row of the album list and its first photo full screen. */
    private static ViewPagerActivityBinding open(SecondActivity album, RecyclerView albums, int row) throws InterruptedException {
        // Three tiles means the create tile plus two albums. Waiting for this also covers the list
        // being rebuilt after a back press.
        waitFor(() -> top(album).getChildFragmentManager().findFragmentByTag("f0") != null && albums.getChildCount() == 3);
        albums.getChildAt(row).performClick();
        waitFor(() -> top(album).binding instanceof RefreshListBinding3);
        RecyclerView grid = ((RefreshListBinding3) top(album).binding).recycler;
        // Each album here holds exactly one photo, so the first grid child is the only one.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        waitFor(() -> top(album).binding instanceof ViewPagerActivityBinding);
        return (ViewPagerActivityBinding) top(album).binding;
    }

    /** The photo page the preview on top shows. */
    private static AvatarBinding page(SecondActivity album) throws InterruptedException {
        // The preview's pager adds its page fragments as children. The wait holds until one of
        // them has a view, so its binding exists.
        waitFor(() -> top(album).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlbumPhotoFragment && f.getView() != null));
        return (AvatarBinding) ((AlbumPhotoFragment) top(album).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlbumPhotoFragment).findFirst().get()).binding;
    }

    /** The dialog shown last over host's content. */
    private static View dialog(Activity host) {
        ViewGroup content = host.findViewById(android.R.id.content);
        // Returns the newest view in the content frame. Dialogs are found this way only while they
        // are added as views inside the activity's content.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static BaseFragment<?> top(SecondActivity host) {
        // Every navigation swaps this container's fragment, so callers call this again rather than
        // caching the result.
        return (BaseFragment<?>) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
