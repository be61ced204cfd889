// Stands for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served here), reduced to
// releaseAllVideos(): it stops every stand-in player that started playing. The app reaches it as
// VideoPlayerManager.releaseAllVideos()/releaseAll() (see the report); playing() is the stand-in
// player's hook.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class GSYVideoManager {

    private static final Set<StandardGSYVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<>());

    public static void playing(StandardGSYVideoPlayer player) {
        PLAYERS.add(player);
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            player.release();
        }
        PLAYERS.clear();
    }
}
