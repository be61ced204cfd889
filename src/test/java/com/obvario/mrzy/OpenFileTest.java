/*
 * Opens the four files of class 702 in turn and checks that each one lands in the screen for its
 * type: image preview, document viewer, audio player and video player. Each tap on the file list
 * starts an activity, and the test builds that activity from the started intent. Loading and
 * downloading complete asynchronously, so every check is a wait. The bytes, URLs and titles are
 * compared with what the backend serves under /files.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import app.base.BaseFragment;
import app.databinding.AbstractToolbarBinding;
import app.databinding.PlaybackBinding;
import app.databinding.RefreshListBinding4;
import app.databinding.VideoBaseBinding;
import app.storage.StoragePaths;
import backend.MrzyBackend;
import com.obvario.mrzy.common_ui.activity.ViewPreviewActivity;
import com.obvario.mrzy.common_ui.activity.X5TbsFileActivity;
import com.obvario.mrzy.ui.teacher.classes.activity.AudioActivity;
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity;
import com.obvario.mrzy.ui.teacher.classes.activity.VideoActivity;
import com.obvario.mrzy.ui.teacher.classes.service.MediaService;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** J19: an image, a PDF, an mp3 and an mp4 of a class open in their screens with the files the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {

    @Test
    public void eachFileOpensInItsScreen() throws Exception {
        MrzyBackend backend = backend();
        Activity main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        shadowOf(main).clearNextStartedActivities();
        // Opens the file list of class 702; main's started activities were cleared just before, so
        // this launch is the only one pending.
        SecondActivity.Launcher.startClassFile(main, 702);
        SecondActivity files = Robolectric.buildActivity(SecondActivity.class, started(main, SecondActivity.class)).setup().get();
        // The list is the recycler of the fragment in fragment_container; rows 0 to 3 are the
        // image, the PDF, the mp3 and the mp4.
        RecyclerView list = ((RefreshListBinding4) ((BaseFragment<?>) files.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).binding).recyclerView;

        // The image: the preview shows the picture (64x48) it loaded from the stand-in.
        tap(list, 0);
        ViewPreviewActivity image = Robolectric.buildActivity(ViewPreviewActivity.class, started(files, ViewPreviewActivity.class)).setup().get();
        // The preview's pager has no children until the image loads, so `picture` returns null
        // until then.
        waitFor(() -> picture(image) != null);
        Drawable shown = picture(image);
        // Checks a 4:3 aspect ratio without fixing the scale. For 64x48, 64*3 = 192 and 48*4 =
        // 192.
        assertEquals(shown.getIntrinsicWidth() * 3, shown.getIntrinsicHeight() * 4);

        // The PDF: downloaded under its name, then handed to the document view.
        tap(list, 1);
        X5TbsFileActivity pdf = Robolectric.buildActivity(X5TbsFileActivity.class, started(files, X5TbsFileActivity.class)).setup().get();
        // The download is expected in the app's download path under the file's display name.
        File downloaded = new File(StoragePaths.INSTANCE.downloadPath(), "古诗默写.pdf");
        // The viewer logs the path it opens under the tag TBSFileView; the wait ends once the
        // logged path is the downloaded file.
        waitFor(() -> ShadowLog.getLogsForTag("TBSFileView").stream().anyMatch(l -> l.msg.equals("paramString:" + downloaded)));
        // The saved file must equal the sample resource byte for byte.
        assertArrayEquals(sample("sample.pdf"), Files.readAllBytes(downloaded.toPath()));
        assertEquals("古诗默写.pdf", ((AbstractToolbarBinding) pdf.binding).titleView.getText().toString());

        // The mp3: the screen's service plays the stand-in's file (the host binds the service, as Android does).
        tap(list, 2);
        // This is the intent AudioActivity was started with; its param_url extra is passed on to
        // the service.
        Intent audio = started(files, AudioActivity.class);
        String mp3 = backend.baseUrl() + "/files/sample.mp3";
        // ShadowMediaPlayer only prepares data sources it knows about. This registers the mp3 URL
        // with a 1080 ms duration and no prepare delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(1080, 0));
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), MediaService.class).putExtra("param_url", audio.getStringExtra("param_url"));
        // Robolectric does not bind services by itself, so the binder of a freshly created
        // MediaService is registered for this intent before the activity binds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                bind.getComponent(), Robolectric.buildService(MediaService.class, bind).create().get().onBind(bind));
        ActivityController<AudioActivity> player = Robolectric.buildActivity(AudioActivity.class, audio).setup();
        PlaybackBinding playing = (PlaybackBinding) player.get().binding;
        // The music controller appears only after the service connection completes.
        waitFor(() -> player.get().getMusicController() != null);
        // Tapping the animated background starts playback.
        playing.animBackground.performClick();
        // The 1080 ms duration registered above is shown as 00:01, which proves the player read
        // that media info.
        waitFor(() -> "00:01".contentEquals(playing.totalTimeText.getText()));
        assertTrue(player.get().isPlaying());
        assertEquals("课文朗读.mp3", playing.titleText.getText().toString());
        // Takes the audio screen through the rest of its lifecycle before the next file is opened.
        player.pause().stop().destroy();

        // The mp4: the player plays the stand-in's file once its start button is tapped.
        tap(list, 3);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, started(files, VideoActivity.class)).setup().get();
        VideoBaseBinding screen = (VideoBaseBinding) video.binding;
        // In this player, child 2 is the start button and child 0 is the VideoView it drives.
        screen.videoPlayer.getChildAt(2).performClick();
        VideoView view = (VideoView) screen.videoPlayer.getChildAt(0);
        // The VideoView must be playing the backend's mp4 URL.
        assertEquals(backend.baseUrl() + "/files/sample.mp4", shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());
        assertEquals("实验演示.mp4", screen.videoPlayer.getTitleTextView().getText().toString());
    }

    /** Scrolls the list to the row at index and taps it. */
    private static void tap(RecyclerView list, int index) throws InterruptedException {
        // Scrolling first gives the row at index a view holder; the wait covers the layout pass
        // that follows.
        list.scrollToPosition(index);
        waitFor(() -> list.findViewHolderForAdapterPosition(index) != null);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    private static Drawable picture(ViewPreviewActivity image) {
        RecyclerView pages = image.findViewById(R.id.imageRecycler);
        // Returns the drawable of the first image in the first page, or null while the pager has
        // no pages.
        return pages.getChildCount() == 0 ? null : ((ImageView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0)).getDrawable();
    }

    private static byte[] sample(String name) throws Exception {
        // Reads the expected bytes from the test resources under /backend/files.
        // getResourceAsStream returns null for an unknown name, so a wrong name fails here with a
        // NullPointerException.
        return OpenFileTest.class.getResourceAsStream("/backend/files/" + name).readAllBytes();
    }
}
