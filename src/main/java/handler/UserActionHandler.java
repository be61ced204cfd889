/*
 * Callbacks the student profile layout's click bindings call, each taking the context, views or
 * presenter it acts on as arguments.
 */
package handler;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import presenter.UserPresenter;

/**
 * What the student profile layout (fragment_info_student) sends its clicks to.
 */
public interface UserActionHandler {
    /**
     * The layout passes the presenter, the avatar view and the current avatar url together.
     */
    void changeAvatar(UserPresenter presenter, ImageView avatar, String avatarUrl);

    void openHelp(Context context);

    void onIconClick(View icon);

    void logout(Context context);

    void showGradeInfo(Context context, ConstraintLayout root);
}
