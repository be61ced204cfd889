/*
 * Drives a teacher's class album from start to finish under Robolectric. Two picked photos are
 * uploaded with captions, and two students are tagged on the first. The test then uploads a video
 * and takes a photo through CameraActivity, and finally checks the teacher's own album and two
 * students' growth albums. Every step is asynchronous, so each one polls with waitFor before it
 * touches a view. Helpers do the repeated work: pick feeds files through the picker's result
 * listener, top and child reach the fragments on screen, loaded tells a decoded picture from a
 * placeholder, and captions flattens a growth album.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.base.BaseFragment;
import app.databinding.ItemAlbumPhotoBinding;
import app.databinding.MainScaffoldBinding;
import app.databinding.MainTabsBinding;
import app.databinding.MultiStateListBinding;
import app.databinding.RecyclerHandlerBinding;
import app.databinding.RefreshListBinding2;
import app.databinding.RefreshListBinding3;
import app.databinding.TabPagerBinding3;
import app.databinding.VideoPlayerBinding;
import backend.MrzyBackend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvario.mrzy.ui.teacher.classes.activity.CameraActivity;
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity;
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPersonal;
import databinding.SearchListBinding;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import pager.PageFragmentAdapter;

/** J16: photos picked, captioned, two students tagged and uploaded to the default album through OSS; a video; a photo taken. */
@RunWith(RobolectricTestRunner.class)
public class AlbumUploadTest {

    @Test
    public void teacherUploadsPhotosAndAVideo() throws Exception {
        MrzyBackend backend = backend();
        Activity main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        // Robolectric reports permissions as denied until they are granted on the shadow
        // application, so write access is granted before any picking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SecondActivity.Launcher.startBelreBex(main, 701, "初一1班"); // as the Classes tab opens it
        // The launcher only records an intent on main; the album screen exists once that intent is
        // built into an activity.
        SecondActivity album = Robolectric.buildActivity(SecondActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        BaseFragment<?> tabsPage = top(album);
        RecyclerView albums = ((RecyclerHandlerBinding) child(tabsPage, 0).binding).listView;
        // The album list has three rows, and the default album is the second, at index 1.
        waitFor(() -> albums.getChildCount() == 3);
        albums.getChildAt(1).performClick(); // 默认相册
        waitFor(() -> top(album).binding instanceof RefreshListBinding3);
        RefreshListBinding3 grid = (RefreshListBinding3) top(album).binding;
        // The grid holds one item before any upload, which the later counts of 3 and 4 build on.
        waitFor(() -> grid.recycler.getAdapter().getItemCount() == 1);

        SecondActivity edit = pick(album, grid, "image/jpeg", "a.jpg", "b.jpg");
        TabPagerBinding3 pages = (TabPagerBinding3) top(edit).binding;
        List<Fragment> photos = ((PageFragmentAdapter) pages.pager.getAdapter()).getFragments();
        // Captions are typed only once every page has a view and its icon shows a decoded bitmap.
        waitFor(() -> photos.stream().allMatch(p -> p.getView() != null && loaded(((VideoPlayerBinding) ((BaseFragment<?>) p).binding).icon)));
        ((VideoPlayerBinding) ((BaseFragment<?>) photos.get(0)).binding).input.setText("升旗仪式");
        ((VideoPlayerBinding) ((BaseFragment<?>) photos.get(1)).binding).input.setText("课间操");
        pages.tabThree.performClick(); // 标记学生: both students on the first photo
        waitFor(() -> top(edit).binding instanceof SearchListBinding);
        SearchListBinding students = (SearchListBinding) top(edit).binding;
        // The adapter has four items, but the wait also needs more than one row laid out so that
        // children 0 and 1 can be clicked.
        waitFor(() -> students.recyclerView.getAdapter().getItemCount() == 4 && students.recyclerView.getChildCount() > 1); // 陈晨, 刘洋, parents
        students.recyclerView.getChildAt(0).findViewById(R.id.rb_preview).performClick();
        students.recyclerView.getChildAt(1).findViewById(R.id.rb_preview).performClick();
        // The confirm button's text counts the selection: two students tagged gives the label with
        // 2.
        assertEquals("(已选择2人)确定", students.emptyText.getText().toString());
        students.emptyText.performClick();
        // The edit page is back on top when the current fragment's binding is the pager binding
        // again. By then the first photo's container must hold exactly one child for the tags.
        waitFor(() -> top(edit).binding == pages && ((VideoPlayerBinding) ((BaseFragment<?>) photos.get(0)).binding).container.getChildCount() == 1);
        pages.tabOne.performClick(); // 上传
        waitFor(edit::isFinishing);
        // One seeded item plus two photos gives 3.
        waitFor(() -> grid.recycler.getAdapter().getItemCount() == 3);
        // Index 1 is the label this upload added, since the seed holds index 0.
        JsonObject label = backend.store().list("albumLabels").get(1).getAsJsonObject(); // the seed has the first
        assertEquals("陈晨等2位同学 [\"o-s-chen\",\"o-s-liu\"]", label.get("coverLabel").getAsString() + " " + label.get("openIds"));
        assertEquals("升旗仪式", backend.store().find("albumItems", "albumId", label.get("albumId").getAsString()).get("content").getAsString());

        // Robolectric cannot decode video, so the grid's frame for the video is the PICTURE
        // written by pick.
        SecondActivity video = pick(album, grid, "video/mp4", "c.mp4"); // a video: its first frame in the grid
        ((TabPagerBinding3) top(video).binding).tabOne.performClick();
        waitFor(video::isFinishing);
        // Four items: the earlier 3 plus the video. Waiting for four laid-out children makes sure
        // child 0 exists before it is inspected.
        waitFor(() -> grid.recycler.getAdapter().getItemCount() == 4 && grid.recycler.getChildCount() == 4);
        ItemAlbumPhotoBinding first = (ItemAlbumPhotoBinding) DataBindingUtil.getBinding(grid.recycler.getChildAt(0));
        assertEquals(View.VISIBLE, first.imageView.getVisibility());
        waitFor(() -> loaded(first.image));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // a photo taken
        grid.button.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_camera).performClick();
        // The camera is opened for a result; clearing the queue afterwards leaves only later
        // starts to be seen.
        waitFor(() -> shadowOf(album).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult shot = shadowOf(album).getNextStartedActivityForResult();
        shadowOf(album).clearNextStartedActivities();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shot.intent).setup().get();
        ((ViewGroup) camera.findViewById(R.id.cameraView)).getChildAt(0).performClick(); // the shutter
        // The camera's result is handed back to the album by hand, as the system would deliver it.
        shadowOf(album).receiveResult(shot.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        waitFor(() -> shadowOf(album).peekNextStartedActivity() != null);
        // The album's next screen must receive exactly one photo: the camera's param_url.
        assertEquals(List.of(shadowOf(camera).getResultIntent().getStringExtra("param_url")),
                shadowOf(album).getNextStartedActivity().getStringArrayListExtra("param_photo_list"));

        // Going back returns to the album's tabs page, which the loop below waits for.
        album.onBackPressed(); // "mine" and the growth albums
        MainTabsBinding tabs = (MainTabsBinding) tabsPage.binding;
        tabs.tabSecond.getTabAt(2).select();
        waitFor(() -> child(tabsPage, 2).getView() != null);
        RecyclerView mine = ((RefreshListBinding2) child(tabsPage, 2).binding).recycler;
        // The tab at position 2 must list four items.
        waitFor(() -> mine.getAdapter().getItemCount() == 4);
        tabs.tabSecond.getTabAt(1).select();
        RecyclerView classmates = ((MultiStateListBinding) child(tabsPage, 1).binding).itemList;
        for (int i = 0; i < 2; i++) {
            // A lambda needs an effectively final copy of the loop index.
            int row = i;
            // Each pass waits until the tabs page is on top again and the child at row really
            // holds adapter position row, so the click lands on the intended student.
            waitFor(() -> top(album) == tabsPage && classmates.getChildCount() > 1 && classmates.getChildAdapterPosition(classmates.getChildAt(row)) == row);
            classmates.getChildAt(row).findViewById(R.id.tv_preview).performClick();
            waitFor(() -> top(album).binding instanceof MainScaffoldBinding);
            BaseQuickAdapter<?, ?> growth = (BaseQuickAdapter<?, ?>) ((MainScaffoldBinding) top(album).binding).listView.getAdapter();
            // Each tagged student's growth album must list exactly these two captions, in this
            // order.
            waitFor(() -> captions(growth).equals(List.of("升旗仪式", "运动会")));
            album.onBackPressed();
        }
    }

    /** Taps upload, then "从相册选择", and hands the picker's result: files of type mime; returns the edit page it opens. */
    private static SecondActivity pick(Activity album, RefreshListBinding3 grid, String mime, String... names) throws Exception {
        // The listener is cleared so that the wait below sees only the listener this call
        // registers.
        PictureSelectionConfig.listener = null;
        Thread.sleep(1000); // as a user: the picker drops a call within 800 ms of its last (by the wall clock) as a double tap
        grid.button.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_album).performClick();
        waitFor(() -> PictureSelectionConfig.listener != null);
        shadowOf(album).clearNextStartedActivities(); // the picker's own screen, which the test stands in for
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), PICTURE); // Robolectric decodes no video: a video's frames are this picture
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setMimeType(mime);
            picked.add(media);
        }
        // The files are delivered straight to the listener, as the picker would on finishing.
        PictureSelectionConfig.listener.onResult(picked);
        waitFor(() -> shadowOf(album).peekNextStartedActivity() != null);
        SecondActivity edit = Robolectric.buildActivity(SecondActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        // Until the edit screen adds its first fragment, top returns null.
        waitFor(() -> top(edit) != null);
        return edit;
    }

    /** A 2x2 PNG. */
    private static final byte[] PICTURE = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGPwWR8ARAwQCgAkMgUtvSk6ngAAAABJRU5ErkJggg==");

    /** True once an image view shows a picture it loaded, not its placeholder. */
    static boolean loaded(ImageView view) {
        // Robolectric bitmaps carry a description, and a placeholder's description contains
        // "placeholder"; any other drawable type counts as not loaded.
        return view.getDrawable() instanceof BitmapDrawable
                && !shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription().contains("placeholder");
    }

    private static BaseFragment<?> top(SecondActivity host) {
        // The current page is the fragment in fragment_container; it is null before the first one
        // is added.
        return (BaseFragment<?>) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The page of the album's tabs at position. */
    private static BaseFragment<?> child(BaseFragment<?> tabsPage, int position) {
        // ViewPager2's FragmentStateAdapter tags a page "f" plus its item id, which here equals
        // the position. A page not yet created returns null.
        return (BaseFragment<?>) tabsPage.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** The captions a growth album shows, newest first. */
    private static List<String> captions(BaseQuickAdapter<?, ?> growth) {
        // Each adapter item is one day holding a list of entries; flattening keeps both the day
        // order and the entry order.
        return growth.getData().stream().flatMap(day -> ((List<?>) day).stream())
                .map(p -> ((BelreBexPersonal) p).getDesc()).collect(Collectors.toList());
    }
}
