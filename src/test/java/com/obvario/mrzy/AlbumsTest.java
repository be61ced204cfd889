/*
 * Checks the class-album screen opened directly with the firstFragment extra class_album. Its tabs
 * page shows one tab per class, and the first tab's page holds a tile list whose first tile
 * creates albums. names reads the tv_name text of each laid-out tile, so list comparisons are in
 * screen order. nameAlbum drives the shared name dialog used for both creating and renaming. Each
 * change is checked on screen and, where it matters, against the albums collection in the backend
 * store.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.base.BaseFragment;
import app.databinding.MainTabsBinding;
import app.databinding.RecyclerHandlerBinding;
import backend.MrzyBackend;
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15: the class album opened from the home's quick menu: a tab per class, albums created, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    @Test
    public void teacherManagesAlbums() throws Exception {
        MrzyBackend backend = backend();
        Activity main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        SecondActivity album = Robolectric.buildActivity(SecondActivity.class,
                new Intent(main, SecondActivity.class).putExtra("firstFragment", "class_album")).setup().get();
        BaseFragment<?> page = (BaseFragment<?>) album.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        MainTabsBinding tabs = (MainTabsBinding) page.binding;
        // The wait covers both the two class tabs and the first tab's page fragment, because the
        // list is fetched from that fragment next.
        waitFor(() -> tabs.tabFirst.getTabCount() == 2 && page.getChildFragmentManager().findFragmentByTag("f0") != null);
        assertEquals("初一1班", tabs.tabFirst.getTabAt(0).getText().toString());
        RecyclerView list = ((RecyclerHandlerBinding) ((BaseFragment<?>) page.getChildFragmentManager().findFragmentByTag("f0")).binding).listView;
        // The first tile is the create-album tile, not an album.
        waitFor(() -> names(list).equals(List.of("新建相册", "默认相册", "春游")));

        // nameAlbum waits for any open name dialog to close before tapping a tile, so refusing the
        // empty name has to leave no input field on screen before the second attempt.
        nameAlbum(album, list.getChildAt(0), ""); // an empty name is refused, then one is created
        nameAlbum(album, list.getChildAt(0), "秋游");
        waitFor(() -> names(list).equals(List.of("新建相册", "默认相册", "春游", "秋游")));
        // This counts stored album records, not tiles, so it is not the same number as the four
        // tiles shown.
        assertEquals(2, backend.store().list("albums").size());

        // The more icon shows a mask over the tile with the edit and delete actions. The wait on
        // the mask prevents tapping them before they are visible.
        list.getChildAt(3).findViewById(R.id.icon_more).performClick();
        waitFor(() -> list.getChildAt(3).findViewById(R.id.mask).isShown());
        list.getChildAt(3).findViewById(R.id.tv_edit).performClick();
        // No tile is passed, because the edit action has already opened the name dialog.
        nameAlbum(album, null, "秋季运动会");
        waitFor(() -> names(list).get(3).equals("秋季运动会"));
        // The album just created is the record with id 2 in the store, and the rename is written
        // to its spaceName.
        assertEquals("秋季运动会", backend.store().find("albums", "id", "2").get("spaceName").getAsString());

        list.getChildAt(3).findViewById(R.id.icon_more).performClick();
        waitFor(() -> list.getChildAt(3).findViewById(R.id.mask).isShown());
        list.getChildAt(3).findViewById(R.id.tv_del).performClick();
        waitFor(() -> album.findViewById(R.id.btn_confirm) != null);
        album.findViewById(R.id.btn_confirm).performClick();
        // The delete must remove both the tile and the stored record, leaving one album in the
        // store.
        waitFor(() -> names(list).size() == 3 && backend.store().list("albums").size() == 1);

        // The same list object is read afterwards, so selecting the other tab must reload that
        // first page's list with the other class's albums.
        tabs.tabFirst.getTabAt(1).select(); // another class: its albums
        waitFor(() -> names(list).equals(List.of("新建相册", "默认相册")));
    }

    /** Taps tile (when given), types name into the name dialog and confirms. */
    private static void nameAlbum(Activity host, View tile, String name) throws InterruptedException {
        if (tile != null) {
            // Waiting for the previous dialog to close first ensures that the later wait finds the
            // new dialog rather than the old one.
            waitFor(() -> host.findViewById(R.id.et_input) == null);
            tile.performClick();
        }
        waitFor(() -> host.findViewById(R.id.et_input) != null);
        ((TextView) host.findViewById(R.id.et_input)).setText(name);
        // The confirm button is looked up after the text is set, so the dialog reads the typed
        // name.
        host.findViewById(R.id.tv_confirm).performClick();
    }

    /** The names of the album tiles shown. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only tiles laid out as children of the RecyclerView are read, not every item in the
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        return names;
    }
}
