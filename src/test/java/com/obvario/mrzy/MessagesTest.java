/*
 * Plays one long chat scenario on a shared backend, then checks it from the partner's side. The
 * teacher logged in with 13800000002 removes one conversation, finds 王丽 by initials and opens the
 * chat. There the teacher sends a text, an emoji, a sticker and a picture, loads older messages
 * and opens the report page. A restart through the splash checks the list order, and a login as
 * 13800000001 checks the unread count. messagesTab opens the tab, row forces a full layout so any
 * row can be read, rows turns the list into a comparable string, and item reads the chat adapter's
 * data.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.firstStart;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.BottomTabsBinding;
import app.databinding.EmojiChatBinding;
import app.databinding.SearchBinding;
import backend.MrzyBackend;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvario.mrzy.common_ui.login.ActivitySplash;
import com.obvario.mrzy.common_ui.message.activity.ConversationSearchActivity;
import com.obvario.mrzy.common_ui.message.activity.MessageActivity;
import com.obvario.mrzy.common_ui.message.activity.SettingUserActivity;
import com.obvario.mrzy.common_ui.message.entity.GifMessage;
import com.obvario.mrzy.common_ui.message.entity.ImageMessage;
import com.obvario.mrzy.common_ui.message.entity.MessageContent;
import com.obvario.mrzy.common_ui.message.entity.TextMessage;
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import message.MessageFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import teacher.home.TeacherTabFragment;

/** J21: a teacher's conversations, the pinyin search, a chat (text, emoji, image, older messages), and the partner's unread count. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void teacherChatsAndThePartnerSeesItUnread() throws Exception {
        MrzyBackend backend = backend();
        SystemClock.setCurrentTimeMillis(1748736000000L); // the device's clock: 2025-06-01
        firstStart();
        // The controller is kept so the screen can be destroyed before the restart.
        ActivityController<ActivityMain> first = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000002")).setup();
        ActivityMain main = first.get();
        RecyclerView list = messagesTab(main).list;
        // rows() writes each row as name, a space, then the badge; 赵敏 has no badge, so her entry
        // ends in a space.
        waitFor(() -> rows(list).equals("赵敏 |陈晨妈妈 2|王丽 1"));

        row(list, 0).findViewById(R.id.iv_del).performClick(); // 赵敏's conversation removed, for 李强 only
        waitFor(() -> rows(list).equals("陈晨妈妈 2|王丽 1"));
        // The removed conversation is session s6 in the store, and it must still be there.
        assertNotNull(backend.store().find("sessions", "code", "s6")); // 赵敏's side of it stays

        messagesTab(main).search.performClick();
        ConversationSearchActivity search = Robolectric.buildActivity(ConversationSearchActivity.class, started(main, ConversationSearchActivity.class)).setup().get();
        RecyclerView found = search.mBinding.recyclerView;
        search.mBinding.searchInput.setText("wl"); // 王丽's initials
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // In search rows binding_1 holds the name; in conversation rows it holds the last message.
        assertEquals("王丽", ((TextView) row(found, 0).findViewById(R.id.binding_1)).getText().toString());
        row(found, 0).performClick();

        ActivityController<MessageActivity> chatScreen = Robolectric.buildActivity(MessageActivity.class, started(search, MessageActivity.class)).setup();
        EmojiChatBinding chat = chatScreen.get().binding;
        RecyclerView.Adapter<?> messages = chat.messageList.getAdapter();
        // Twenty items, the first page, before anything is sent.
        waitFor(() -> messages.getItemCount() == 20); // the latest page
        waitFor(() -> backend.store().find("sessions", "code", "s1").get("unreadCount").getAsInt() == 0); // read

        // The stored count before sending, used to prove that the next send adds exactly one
        // message.
        int stored = backend.store().list("messages").size();
        chat.sendVoiceButton.performClick(); // nothing typed: nothing sent
        // The send button stays disabled while the input is empty.
        assertFalse(chat.sendVoiceButton.isEnabled());
        chat.inputText.setText("明天见");
        chat.sendVoiceButton.performClick();
        // New messages go at the end: the 21st item, at index 20.
        waitFor(() -> messages.getItemCount() == 21);
        assertEquals("明天见", ((TextMessage) item(messages, 20)).getText());
        assertEquals(stored + 1, backend.store().list("messages").size());

        chat.addImageButton.performClick(); // the emoji panel
        // Lets the panel open on the looper's clock before its rows are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView emoji = chat.emotionLayout.recyclerView;
        // The emoji goes into the input and still needs the send tap; the sticker below is sent by
        // its tap alone.
        row(emoji, 0).findViewById(R.id.iv_emoji).performClick();
        chat.sendVoiceButton.performClick();
        waitFor(() -> messages.getItemCount() == 22);
        assertEquals("😀", ((TextMessage) item(messages, 21)).getText());
        chat.emotionLayout.tabContainer.getChildAt(1).performClick(); // the sticker pack
        row(emoji, 0).performClick();
        waitFor(() -> messages.getItemCount() == 23);
        // The sticker message carries a width of 64.
        assertEquals(64, ((GifMessage) item(messages, 22)).getWidth());
        ImageView sticker = row(chat.messageList, 22).findViewById(R.id.image_gif); // shown, from the sticker host
        waitFor(() -> AlbumUploadTest.loaded(sticker));

        // The permission is granted up front; the test then takes the setting of
        // PictureSelectionConfig.listener as the sign that the picker is open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.addFileButton.performClick();
        waitFor(() -> PictureSelectionConfig.listener != null);
        // A real 40 by 30 PNG is written, so the upload has bytes to compare.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Calls the picker's listener directly, as if this file had been chosen.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
        waitFor(() -> messages.getItemCount() == 24);
        String url = ((ImageMessage) item(messages, 23)).getRemoteUrl();
        byte[] kept = new URL(backend.baseUrl() + "/mrzy-oss/" + url.replace("https://ossimg.example/", "")).openStream().readAllBytes();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), kept);

        chat.refreshLayout.autoRefresh(); // pulled down: the older messages
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // 24 items plus 2 older ones; the older ones come first, so index 0 is the earliest
        // message.
        waitFor(() -> messages.getItemCount() == 26);
        assertEquals("王老师好，下周的教研活动定了吗", ((TextMessage) item(messages, 0)).getText());

        // The toolbar's end action is invoked directly rather than through a tap on a view.
        chatScreen.get().binding.toolbar.getEndOnClick().invoke(); // the partner's page: report
        Activity partner = Robolectric.buildActivity(SettingUserActivity.class, started(chatScreen.get(), SettingUserActivity.class)).setup().get();
        partner.findViewById(R.id.reportUser).performClick();
        assertEquals("o-t-wang", started(partner, SecondActivity.class).getStringExtra("param_open_id"));
        // Both screens are destroyed so the restart below builds fresh ones.
        chatScreen.pause().stop().destroy();
        first.pause().stop().destroy();

        // A restart: the removed conversation stays gone; 王丽's is on top, read.
        ActivityController<ActivityMain> later = Robolectric.buildActivity(ActivityMain.class, started(Robolectric.buildActivity(ActivitySplash.class).setup().get(), ActivityMain.class)).setup();
        // With the token still saved, the splash starts the main screen directly.
        RecyclerView again = messagesTab(later.get()).list;
        // Now 王丽's conversation is first with no badge, and 赵敏's is gone.
        waitFor(() -> rows(again).equals("王丽 |陈晨妈妈 2"));

        // 王丽's list shows the four messages unread.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // the SMS resend countdown ends
        later.pause().stop().destroy();
        shadowOf(main).clearNextStartedActivities(); // the gallery the chat opened
        ShadowToast.reset(); // the login waits for its own "验证码已发送"
        // The same phone that LoginBySmsTest logs in as openId o-t-wang, the chat partner checked
        // on the report page above.
        ActivityMain wang = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        RecyclerView hers = messagesTab(wang).list;
        // Four unread from 李强: the text, the emoji, the sticker and the picture sent above.
        waitFor(() -> rows(hers).equals("李强 4"));
        // The last of them is the picture, so its preview reads [图片].
        assertEquals("[图片]", ((TextView) row(hers, 0).findViewById(R.id.binding_1)).getText().toString());
    }

    /** Opens the Messages tab of the teacher's main screen and returns its binding. */
    private static SearchBinding messagesTab(ActivityMain main) throws InterruptedException {
        TeacherTabFragment tabs = (TeacherTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        ((BottomTabsBinding) tabs.binding).bottomNavigation.setSelectedItemId(R.id.tabMessage);
        waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("f2") instanceof MessageFragment);
        // Page f2 is the Messages tab, at the third position.
        return (SearchBinding) ((MessageFragment) tabs.getChildFragmentManager().findFragmentByTag("f2")).binding;
    }

    private static MessageContent item(RecyclerView.Adapter<?> adapter, int index) {
        // Reads the adapter's data list, so the index follows data order whatever is laid out.
        return (MessageContent) ((BaseProviderMultiAdapter<?>) adapter).getData().get(index);
    }

    /** The row at index, with every row laid out (the window shows only the first few). */
    private static View row(RecyclerView list, int index) {
        // The width is fixed at 1080 and the height is unbounded, so the list lays out every row
        // and getChildAt can reach any index; past the last row it returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getChildAt(index);
    }

    /** Each conversation as its name and its unread badge (empty when hidden). */
    private static String rows(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        // The loop stops at the first null row, so an empty list gives an empty string.
        for (int i = 0; row(list, i) != null; i++) {
            TextView badge = list.getChildAt(i).findViewById(R.id.binding_2);
            // binding_3 holds the name and binding_2 the badge, whose text counts only while it is
            // visible.
            s.append(i == 0 ? "" : "|").append(((TextView) list.getChildAt(i).findViewById(R.id.binding_3)).getText())
                    .append(' ').append(badge.getVisibility() == View.VISIBLE ? badge.getText() : "");
        }
        return s.toString();
    }
}
